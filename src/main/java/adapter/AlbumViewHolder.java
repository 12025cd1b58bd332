/*
 * Holds the views of one album row, plus the shared Glide request manager and the same list the
 * adapter binds from, so binding code and ImageLoadListener can reach the row's context and views.
 * The constructor attaches a ClickListener, built with kind 4, this holder and that list, to the
 * row layout.
 */
package adapter;

import databinding.AlbumItemBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.observer.ClickListener;

import java.util.ArrayList;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final RequestManager glideManager;
    public final ArrayList items;
    public final Context context;
    public final AlbumItemBinding binding;

    public AlbumViewHolder(View view, RequestManager requestManager, ArrayList arrayList, AlbumItemBinding albumItemBinding) {
        super(view);
        this.glideManager = requestManager;
        this.items = arrayList;
        this.context = view.getContext();
        this.binding = albumItemBinding;
        ClickListener clickListener = new ClickListener(4, this, arrayList);
        albumItemBinding.itemLayout.setOnClickListener(clickListener);
    }
}
