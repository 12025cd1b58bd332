/*
 * Shows the voices of an artist home as pages, each with its title and image. A tap passes a
 * one-item list holding that page's MediaItem to AppUtils.loadVoiceDetails, with the album
 * callback and a VoiceArtistHomeListener bound to the fragment.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.VoiceArtistHomeListener;
import app.util.AppUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.MediaItem;
import repository.AlbumCallback;
import repository.AlbumRepository;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pages of the artist home: one voice each; a tap plays that voice.
 */
public class ArtistPagerAdapter extends RecyclerView.Adapter<ArtistPagerAdapter.Holder> {
    public final VoiceArtistHomeFragment fragment;
    public final ArrayList<MediaItem> items;
    public final AlbumRepository listViewModel;
    public final AlbumCallback albumViewModel;

    public ArtistPagerAdapter(VoiceArtistHomeFragment fragment, ArrayList<MediaItem> items, AlbumRepository listViewModel, AlbumCallback albumViewModel) {
        this.fragment = fragment;
        this.items = items;
        this.listViewModel = listViewModel;
        this.albumViewModel = albumViewModel;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            // artist_page_item must contain pageImage and pageTitle, or these fields are null.
            image = view.findViewById(R.id.pageImage);
            title = view.findViewById(R.id.pageTitle);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaItem item = items.get(position);
        holder.title.setText(item.title);
        // Glide is tied to the fragment, so loads follow the fragment's lifecycle.
        Glide.with(fragment).load(item.imageUrl).into(holder.image);
        // The item goes into a fresh mutable one-item ArrayList, so loadVoiceDetails never gets
        // the adapter's own list.
        holder.itemView.setOnClickListener(v -> AppUtils.loadVoiceDetails(albumViewModel,
                new ArrayList<>(Collections.singletonList(item)), new VoiceArtistHomeListener(fragment)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
