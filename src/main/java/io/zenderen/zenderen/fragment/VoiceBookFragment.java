/*
 * Lists the voices of one voice book and plays them. onCreateView wires back, filter, artist and
 * play buttons, and onViewCreated asks trackViewModel for the book and sends each result to
 * ObserverDispatch kind 26. showVoices picks all voices or the favourites by filterType and
 * publishes that list as the static playQueue. It then builds one row per voice, and a row click
 * loads just that voice through AppUtils.loadVoiceDetails with VoiceBookConsumer kind 2.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import app.listeners.BaseFragment;
import app.listeners.VoiceBookClickListener;
import app.listeners.VoiceBookConsumer;
import app.observer.ObserverDispatch;
import app.util.AppUtils;
import databinding.VoiceBookBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.VoiceBook;
import io.zenderen.zenderen.models.VoiceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A voice book (argument "bookNo", else "artistNo"): its voices, all or the favourites, played
 * as a list (ObserverDispatch kind 26).
 */
public class VoiceBookFragment extends BaseFragment {
    /**
     * FILTER_TYPES and FILTER_LABELS are paired by index, so the two lists must keep the same
     * order and length.
     */
    public static final List<String> FILTER_TYPES = Arrays.asList("ALL", "FAVORITE");
    public static final List<String> FILTER_LABELS = Arrays.asList("전체 보기", "즐겨찾기");
    /**
     * playQueue is static, so it is shared by every instance and outlives the fragment. showVoices
     * points it at the current list itself, not a copy.
     */
    public static ArrayList playQueue = new ArrayList();
    public VoiceBookBinding binding;
    public String filterType = "ALL";
    public VoiceBook book;
    public String coverUrl = "";
    public String title = "";
    public ArrayList voices = new ArrayList();
    public final ArrayList favoriteVoices = new ArrayList();
    public ArrayList voiceItems = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = VoiceBookBinding.inflate(inflater, container, false);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.filterText.setOnClickListener(new VoiceBookClickListener(this, 0));
        binding.artistButton.setOnClickListener(new VoiceBookClickListener(this, 1));
        binding.playButton.setOnClickListener(new VoiceBookClickListener(this, 2));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = getArguments();
        // getInt("bookNo", default) falls back to "artistNo" only when "bookNo" is absent.
        // Arguments holding only artistNo=5 give bookNo 5, and no arguments at all give 0.
        int bookNo = args == null ? 0 : args.getInt("bookNo", args.getInt("artistNo"));
        trackViewModel.getVoiceBook(activity, bookNo).observe(getViewLifecycleOwner(), new ObserverDispatch(26, this));
    }

    public void bindBook(VoiceBook voiceBook) {
        // Does nothing when the view is gone or no book arrived.
        if (binding == null || voiceBook == null) return;
        binding.titleText.setText(voiceBook.title);
        Glide.with(this).load(voiceBook.coverUrl).into(binding.coverImage);
    }

    /**
     * Lists the voices of the current filter; they are what "play" plays, and a row plays its voice.
     */
    public void showVoices() {
        // Any filterType other than "FAVORITE" shows all voices.
        voiceItems = filterType.equals("FAVORITE") ? favoriteVoices : voices;
        playQueue = voiceItems;
        // indexOf returns -1 for an unknown filterType, and Math.max turns that into 0, so the
        // first label is shown instead of throwing.
        binding.filterText.setText(FILTER_LABELS.get(Math.max(0, FILTER_TYPES.indexOf(filterType))));
        ArrayList rows = new ArrayList();
        for (Object o : voiceItems) {
            ArtistItem row = new ArtistItem();
            row.artistName = ((VoiceItem) o).title;
            row.artistImageUrl = ((VoiceItem) o).imageUrl;
            rows.add(row);
        }
        // rows and voiceItems share indexes, so a clicked row's position in rows picks its voice.
        // That voice alone is wrapped in a one-element list for loading.
        binding.recyclerView.setAdapter(new VoiceAllArtistListFragment.RowAdapter(rows, row -> AppUtils.loadVoiceDetails(albumViewModel,
                new ArrayList(List.of(voiceItems.get(rows.indexOf(row)))), new VoiceBookConsumer(this, 2))));
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
