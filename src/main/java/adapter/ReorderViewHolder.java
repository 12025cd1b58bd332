/*
 * Holds what a reorderable track row needs to bind itself: the image loader, the shared item list,
 * the row's binding, and the repository and callback for changes. The holder itself only stores
 * these; it sets no listeners.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReorderItemBinding;
import app.listeners.ReorderCallback;
import app.listeners.ReorderRepository;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * A row of the reorderable track list: check box, cover, title and a drag handle.
 */
public final class ReorderViewHolder extends RecyclerView.ViewHolder {
    public final RequestManager glideManager;
    public final ArrayList items;
    public final Context context;
    public final ReorderItemBinding binding;
    public final ReorderRepository repository;
    public final ReorderCallback callback;

    public ReorderViewHolder(View view, RequestManager glideManager, ArrayList items, ReorderItemBinding binding, ReorderRepository repository, ReorderCallback callback) {
        super(view);
        this.glideManager = glideManager;
        this.items = items;
        // The context comes from the row view, so it belongs to whatever screen inflated the row.
        this.context = view.getContext();
        this.binding = binding;
        this.repository = repository;
        this.callback = callback;
    }
}
