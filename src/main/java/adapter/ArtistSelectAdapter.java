/*
 * Lists artists from an untyped list and keeps the chosen ones as a set of artist numbers rather
 * than positions. A choice therefore stays with its artist when rows move or the list is replaced.
 * Each bind sets the checkbox from that set. A tap flips the tapped artist's membership, rebinds
 * that row and reports the new count.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.IntConsumer;

import panels.ArtistSelectFragment;

/**
 * The artists to choose from. A tap checks or unchecks the artist and hands the number now
 * selected to onItemClick (an IntConsumer) when one is set.
 */
public final class ArtistSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public ArrayList items;
    public final ArtistSelectFragment fragment;
    /**
     * Keyed by artistNo, so the selection does not depend on row order.
     */
    public final HashSet<Integer> selected = new HashSet<>();
    public boolean selectable;
    /**
     * Typed as Object; only an IntConsumer is called, and null or any other value is ignored.
     */
    public Object onItemClick;

    public ArtistSelectAdapter(Activity activity, ArrayList items, ArtistSelectFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistItem artist = (ArtistItem) items.get(position);
        View view = holder.itemView;
        Glide.with(activity).load(artist.artistImageUrl).placeholder(R.drawable.placeholder_cover).into((ImageView) view.findViewById(R.id.rowImage));
        ((TextView) view.findViewById(R.id.rowTitle)).setText(artist.artistName);
        ((TextView) view.findViewById(R.id.rowSubtitle)).setText(artist.artistGroupName);
        CheckBox check = view.findViewById(R.id.rowCheck);
        // Set on every bind because rows are recycled and would otherwise keep another artist's
        // checked state.
        check.setChecked(selected.contains(artist.artistNo));
        view.setOnClickListener(v -> {
            // Read at tap time, since the position bound earlier may be stale; -1 means the row is
            // being removed.
            int current = holder.getAdapterPosition();
            if (current == -1) {
                return;
            }
            ArtistItem item = (ArtistItem) items.get(current);
            // remove returns false when the artist was not chosen, so one call both unchecks and
            // decides when to add instead.
            if (!selected.remove(item.artistNo)) {
                selected.add(item.artistNo);
            }
            notifyItemChanged(current);
            if (onItemClick instanceof IntConsumer) {
                ((IntConsumer) onItemClick).accept(selected.size());
            }
        });
    }
}
