/*
 * Shows an untyped list of ResultEntry rows with image, title and a track count line, and passes
 * the tapped entry to onItemClick.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ResultEntry;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The member's my albums in the "add to my album" list; a tap hands the album to onItemClick.
 */
public final class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public final Consumer<ResultEntry> onItemClick;

    public ChatListAdapter(ArrayList items, Consumer<ResultEntry> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultEntry entry = (ResultEntry) items.get(position);
        View view = holder.itemView;
        Glide.with(view).load(entry.imageUrl).placeholder(R.drawable.placeholder_cover).into((ImageView) view.findViewById(R.id.rowImage));
        ((TextView) view.findViewById(R.id.rowTitle)).setText(entry.title);
        ((TextView) view.findViewById(R.id.rowSubtitle)).setText(view.getResources().getString(R.string.track_count, entry.trackCount));
        view.setOnClickListener(v -> {
            // The entry is looked up at tap time; a row without a position (-1) or a null callback
            // does nothing.
            int current = holder.getAdapterPosition();
            if (current != -1 && onItemClick != null) {
                onItemClick.accept((ResultEntry) items.get(current));
            }
        });
    }
}
