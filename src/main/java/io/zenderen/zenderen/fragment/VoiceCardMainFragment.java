/*
 * Shows voice cards in a horizontal pager with header and footer images and a strip of popular
 * artists, and routes taps to other screens. One LiveData of card responses feeds two
 * VoiceCardObserver instances, kinds 0 and 1. showVoiceCards builds the pager adapter over items,
 * and addArtistView appends one artist row to a given container. onPageSettled records the page
 * the pager rests on in currentPosition.
 */
package io.zenderen.zenderen.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.listeners.PopularArtistClickListener;
import app.listeners.BaseFragment;
import app.listeners.PagerChangeListener;
import app.listeners.VoiceCardObserver;
import core.AppInstance;
import databinding.VoiceCardMainBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.VoiceCardResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice cards in an endless pager, with the popular artists below (VoiceCardObserver kinds 0
 * and 1). A card opens the voice player; the footer, all artists; the buttons, my artists and the
 * artist selection.
 */
public class VoiceCardMainFragment extends BaseFragment {
    public VoiceCardMainBinding binding;
    public int cardCount, originalSize, currentPosition, artistCount;
    public List voiceCards = new ArrayList();
    public final ArrayList loopedVoiceCards = new ArrayList();
    /**
     * items starts as the very same list object as loopedVoiceCards, so the adapter reads whatever
     * that final list holds.
     */
    public ArrayList items = loopedVoiceCards, originalItems = new ArrayList();
    public MediaItem header, footer;
    public List artistList;
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = VoiceCardMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LiveData<VoiceCardResponse> cards = trackViewModel.getVoiceCards(activity);
        // Both observers receive every emission of the same LiveData, each with its own kind.
        cards.observe(getViewLifecycleOwner(), new VoiceCardObserver(this, 0));
        cards.observe(getViewLifecycleOwner(), new VoiceCardObserver(this, 1));
        binding.footerImage.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.voiceAllArtistListFragment));
        binding.myArtistsButton.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.voiceMyArtistListFragment));
        binding.selectArtistsButton.setOnClickListener(v -> AppInstance.getNavigator().navigate(R.id.artistSelectFragment));
    }

    public void showVoiceCards() {
        // cardCount and voiceCards are snapshotted into originalSize and a copied originalItems
        // before the pager is rebuilt.
        originalSize = cardCount;
        originalItems = new ArrayList(voiceCards);
        // The artist strip is emptied first so a repeated call does not append the artist rows
        // twice.
        binding.artistContainer.removeAllViews();
        if (header != null) Glide.with(this).load(header.imageUrl).into(binding.headerImage);
        if (footer != null) Glide.with(this).load(footer.imageUrl).into(binding.footerImage);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_page_item, parent, false);
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The page at position is read from items, so getItemCount and binding stay
                // consistent with that one list.
                MediaItem card = (MediaItem) items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.pageTitle)).setText(card.title);
                Glide.with(holder.itemView).load(card.imageUrl).into((ImageView) holder.itemView.findViewById(R.id.pageImage));
                // The listener is set anew on every bind because holders are reused for other
                // positions. Here the card's id is passed as "trackNo".
                holder.itemView.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    args.putInt("trackNo", card.id);
                    AppInstance.getNavigator().navigate(R.id.voicePlayerFragment, args);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // The pager opens at index cardCount, not 0, without animation. With cardCount 5 the first
        // page shown is items.get(5).
        binding.viewPager.setCurrentItem(cardCount, false);
        binding.viewPager.registerOnPageChangeCallback(new PagerChangeListener(this, 1));
    }

    public void onPageSettled(int position) {
        currentPosition = position;
    }

    /**
     * One popular artist: picture and name, bold when the member selected the artist.
     */
    public void addArtistView(Activity context, ViewGroup container, RequestManager requestManager, ArtistItem artist, boolean selected) {
        View row = LayoutInflater.from(context).inflate(R.layout.artist_row, container, false);
        // Both width and height are WRAP_CONTENT, replacing the params taken from the inflated
        // layout.
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = row.findViewById(R.id.rowTitle);
        name.setText(artist.artistName);
        // A null family with a style keeps the default typeface, bold only when selected is true.
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        requestManager.load(artist.artistImageUrl).into((ImageView) row.findViewById(R.id.rowImage));
        row.setOnClickListener(new PopularArtistClickListener(this, artist, 0));
        container.addView(row);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
