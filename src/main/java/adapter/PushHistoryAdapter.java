/*
 * Shows a list of PushItem rows, each built from the shared list_row layout with its image hidden.
 * The title goes in one text view, and the message and date go in the other.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.PushItem;

import java.util.ArrayList;

/**
 * The member's received notifications: title, message and date.
 */
public final class PushHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    /**
     * Stored as given; nothing in this adapter reads it.
     */
    public final Object pushStore;

    public PushHistoryAdapter(ArrayList items, Object pushStore) {
        this.items = items;
        this.pushStore = pushStore;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        // Notification rows have no picture, so the image is hidden once when the row is created
        // and stays hidden through recycling.
        view.findViewById(R.id.rowImage).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PushItem item = (PushItem) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.rowTitle)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.rowSubtitle)).setText(item.message + "\n" + item.date);
    }
}
