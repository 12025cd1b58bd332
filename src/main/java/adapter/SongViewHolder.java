/*
 * Holds the header-item binding of one media row, together with the shared Glide manager, the item
 * list and the view's context. The constructor attaches an ItemClickListener (kind 0) to the row
 * layout; on a tap it loads details for the item at the holder's position under the given album's
 * title.
 */
package adapter;

import app.databinding.HeaderItemBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import io.zenderen.zenderen.models.Album;

import repository.AlbumCallback;
import repository.AlbumRepository;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final RequestManager glideManager;
    public final ArrayList items;
    public final HeaderItemBinding binding;
    public final Context context;

    public SongViewHolder(View view, RequestManager requestManager, ArrayList arrayList, HeaderItemBinding headerItemBinding, Album album, AlbumRepository albumRepository, AlbumCallback albumCallback) {
        super(view);
        this.glideManager = requestManager;
        this.items = arrayList;
        this.binding = headerItemBinding;
        this.context = view.getContext();
        // The album, repository and callback go only to the listener; the holder keeps no fields
        // for them.
        ItemClickListener clickListener = new ItemClickListener(this, arrayList, albumCallback, album, albumRepository);
        headerItemBinding.itemLayout.setOnClickListener(clickListener);
    }
}
