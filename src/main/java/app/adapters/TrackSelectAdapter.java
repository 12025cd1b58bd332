/*
 * Binds track rows with check boxes to a set of selected ids that the caller also holds. Each bind
 * sets the title, artist, duration, type icon and cover, then sets the box from the set or the
 * item's own flag. A change updates both, and then gives the whole set to the callback. Tapping
 * anywhere on the row toggles the box, which runs the same path.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.databinding.TrackItemBinding;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * Tracks with check boxes. A check marks the item selected and keeps its id in the shared set;
 * the callback then gets the set.
 */
public final class TrackSelectAdapter extends RecyclerView.Adapter<TrackSelectAdapter.Holder> {
    public final Activity activity;
    public final ArrayList items;
    /**
     * Shared with the caller and changed here in place, so ids stay selected across rebinds and
     * when rows scroll away.
     */
    public final HashSet selectedIds;
    public final Consumer callback;

    public TrackSelectAdapter(Activity activity, ArrayList items, HashSet selectedIds, Consumer callback) {
        this.activity = activity;
        this.items = items;
        this.selectedIds = selectedIds;
        this.callback = callback;
    }

    /**
     * One track row.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TrackItemBinding binding;

        Holder(TrackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(TrackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem item = (MediaItem) items.get(position);
        TrackItemBinding row = holder.binding;
        row.titleView.setText(item.title);
        row.artistView.setText(item.artist);
        // duration is split into minutes and zero-padded seconds: 185 gives "3:05".
        row.durationView.setText(String.format(Locale.ROOT, "%d:%02d", item.duration / 60, item.duration % 60));
        // Only contentType "DVD" gets the DVD icon; any other value, null included, gets the audio
        // icon.
        row.typeIcon.setImageResource("DVD".equals(item.contentType) ? R.drawable.ic_type_dvd : R.drawable.ic_type_audio);
        Glide.with(activity).load(item.imageUrl).placeholder(R.drawable.placeholder_cover).into(row.coverImage);
        // The old listener is removed first. Otherwise setChecked on a recycled row would fire the
        // listener of the item it showed before and change the wrong entry.
        row.checkBox.setOnCheckedChangeListener(null);
        // A row is checked if either source marks it, so an item flagged selected shows as checked
        // even before its id is in the set.
        row.checkBox.setChecked(selectedIds.contains(item.id) || item.selected);
        row.checkBox.setOnCheckedChangeListener((box, checked) -> {
            item.selected = checked;
            if (checked) selectedIds.add(item.id);
            else selectedIds.remove(item.id);
            // Consumer.accept may throw any Throwable, so failures are rethrown unchecked to the
            // UI thread.
            try {
                callback.accept(selectedIds);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        });
        // toggle() fires the listener above, so a row tap and a box tap behave the same.
        row.getRoot().setOnClickListener(v -> row.checkBox.toggle());
    }
}
