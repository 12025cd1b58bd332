/*
 * A holder for two layouts, chosen by which constructor runs. The pick-list form keeps the
 * check-box binding, repository and callback, and makes the whole row toggle the box. The grid
 * form keeps only the grid binding and the given context. Exactly one of binding and gridBinding
 * is non-null, so callers must check which one before using it.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrackItemBinding;
import app.listeners.TrackListCallback;
import app.listeners.TrackRepository;

import com.bumptech.glide.RequestManager;

import databinding.TrackItemBinding2;

import java.util.ArrayList;

/**
 * A track row: with a check box in the track pick list (binding), or a grid cell of an artist's
 * tracks (gridBinding).
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final RequestManager glideManager;
    public final ArrayList items;
    public final Context context;
    public final TrackItemBinding binding;
    public final TrackItemBinding2 gridBinding;
    public final TrackRepository repository;
    public final TrackListCallback callback;

    /**
     * Used for the pick list; gridBinding, not binding, stays null.
     */
    public TrackViewHolder(View view, RequestManager glideManager, ArrayList items, TrackItemBinding binding, TrackRepository repository, TrackListCallback callback) {
        super(view);
        this.glideManager = glideManager;
        this.items = items;
        this.context = view.getContext();
        this.binding = binding;
        this.gridBinding = null;
        this.repository = repository;
        this.callback = callback;
        // The whole row toggles its check box.
        view.setOnClickListener(v -> binding.checkBox.toggle());
    }

    /**
     * Used for the grid; repository, callback and binding are null, and no click listener is set.
     */
    public TrackViewHolder(View view, Context context, RequestManager glideManager, ArrayList items, TrackItemBinding2 gridBinding) {
        super(view);
        this.glideManager = glideManager;
        this.items = items;
        this.context = context;
        this.binding = null;
        this.gridBinding = gridBinding;
        this.repository = null;
        this.callback = null;
    }

    /**
     * A selected row is tinted.
     */
    public void updateSelection(boolean selected) {
        // 0x1A000000 is black at alpha 0x1A (26 of 255, about 10%), and 0 is fully transparent,
        // which clears the tint.
        itemView.setBackgroundColor(selected ? 0x1A000000 : 0);
    }
}
