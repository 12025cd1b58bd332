/*
 * Shows one downloaded album passed in as JSON. newInstance serializes the Album with Gson into
 * the "album" argument, and onViewCreated parses it back, fills the title and artist text, sends
 * the back button to the activity's back dispatcher, and loads the cover with Glide at a fixed
 * square size. The binding exists only between onCreateView and onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import adapter.ImageLoadListener;
import app.listeners.BaseFragment;
import bindings.OfflineAlbumDetailBinding;
import app.util.CommonUtils;
import io.zenderen.zenderen.models.Album;

/**
 * A downloaded album ("album", as JSON): its cover, framed by its type once loaded, title and
 * artist.
 */
public class OfflineAlbumDetailFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it must not be read outside that
     * window.
     */
    public OfflineAlbumDetailBinding binding;
    public Context context;
    public Album album;
    /**
     * Computed in onViewCreated from CommonUtils.p(context, 200.0f); the height copies the width,
     * so the cover request is always square.
     */
    public int imageWidth, imageHeight;

    public static OfflineAlbumDetailFragment newInstance(Album album) {
        OfflineAlbumDetailFragment fragment = new OfflineAlbumDetailFragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads this same "album" key back with Gson, so the key and the Album shape
        // must stay in step on both sides.
        bundle.putString("album", new Gson().toJson(album));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after super releases the destroyed view tree; any later access
        // through binding would throw a NullPointerException.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "오프라인앨범상세", "OfflineAlbumDetail");
        binding = OfflineAlbumDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        context = requireContext();
        // requireArguments throws when the fragment was built without arguments, so the fragment
        // has to be created through newInstance.
        album = new Gson().fromJson(requireArguments().getString("album"), Album.class);
        imageWidth = (int) CommonUtils.p(context, 200.0f);
        imageHeight = imageWidth;
        binding.titleText.setText(album.title);
        binding.artistText.setText(album.artistName);
        // Back is handed to the activity's dispatcher, so whatever callbacks are registered there
        // decide what back does.
        binding.backButton.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        // override fixes the decoded size at imageWidth x imageHeight, and the listener receives
        // this fragment and the album.
        Glide.with(this).load(album.imageUrl).override(imageWidth, imageHeight).listener(new ImageLoadListener(this, album, 1)).into(binding.albumImage);
    }
}
