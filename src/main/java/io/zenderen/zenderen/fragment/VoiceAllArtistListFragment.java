/*
 * Lists artists in a RecyclerView and opens the one tapped. onCreateView sets the title from
 * title(), the back button and the layout manager. onViewCreated calls observeArtists, which
 * observes trackViewModel.getAllArtists with ObserverDispatch kind 25. showArtists attaches a
 * RowAdapter over the artists list and turns a tapped row into an ArtistClickListener of
 * clickKind(). title, clickKind and observeArtists are protected, so a subclass can change the
 * heading, the click action and the data source without touching the rest.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.ArtistClickListener;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import databinding.VoiceArtistListBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Every voice artist (ObserverDispatch kind 25); a row opens the artist's home. The member's own
 * artists use the same screen (VoiceMyArtistListFragment).
 */
public class VoiceAllArtistListFragment extends BaseFragment {
    public VoiceArtistListBinding binding;
    /**
     * A raw list that RowAdapter casts element by element to ArtistItem; the adapter reads it by
     * reference.
     */
    public ArrayList artists = new ArrayList();

    /** Artist rows; a tap goes to onPick. */
    public static final class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
        /**
         * Kept by reference, not copied, so later changes show only after the adapter is notified
         * or replaced.
         */
        final ArrayList items;
        final Consumer<ArtistItem> onPick;

        public RowAdapter(ArrayList items, Consumer<ArtistItem> onPick) {
            this.items = items;
            this.onPick = onPick;
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.rowImage);
                title = view.findViewById(R.id.rowTitle);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ArtistItem artist = (ArtistItem) items.get(position);
            // An empty group name shows just the artist name; otherwise the row reads "name ·
            // group".
            holder.title.setText(artist.artistGroupName.isEmpty() ? artist.artistName : artist.artistName + " · " + artist.artistGroupName);
            // Glide is bound to the image view, so the load follows that view's lifecycle.
            Glide.with(holder.image).load(artist.artistImageUrl).into(holder.image);
            // The listener captures this row's artist and is set again each time a reused holder
            // is bound.
            holder.itemView.setOnClickListener(v -> onPick.accept(artist));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = VoiceArtistListBinding.inflate(inflater, container, false);
        // title() returns a string resource id, which setText(int) resolves.
        binding.titleText.setText(title());
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        observeArtists();
    }

    protected int title() {
        return R.string.label_artists;
    }

    /** The kind of ArtistClickListener a row runs: 0 opens the artist's home. */
    protected int clickKind() {
        return 0;
    }

    protected void observeArtists() {
        trackViewModel.getAllArtists(activity).observe(getViewLifecycleOwner(), new ObserverDispatch(25, this));
    }

    public void showArtists() {
        // Each call builds a new adapter over the artists list. A tap creates an
        // ArtistClickListener with clickKind() and runs it at once, passing the RecyclerView as
        // the clicked view.
        binding.recyclerView.setAdapter(new RowAdapter(artists, artist -> new ArtistClickListener(artist, clickKind()).onClick(binding.recyclerView)));
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
