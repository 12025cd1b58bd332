/*
 * Writes a row's checkbox state back into the MediaItem at that row's current position, so the
 * state survives recycling. holder is cast by kind: 0 needs a TrackViewHolder, any other value a
 * ReorderViewHolder. Only kind 0 also updates the row's look and tells its callback.
 */
package adapter;

import android.widget.CompoundButton;

import io.zenderen.zenderen.models.MediaItem;

/**
 * Keeps a track row's selection in its item: kind 0 for the track pick list, which also tells its
 * callback, and kind 1 for the reorderable list.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object holder;

    public CheckedChangeListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                TrackViewHolder trackHolder = (TrackViewHolder) holder;
                int position = trackHolder.getAdapterPosition();
                // A holder without a position (-1) has no item to update.
                if (position == -1) {
                    return;
                }
                MediaItem item = (MediaItem) trackHolder.items.get(position);
                item.selected = checked;
                // The item is updated first, so onTrackChecked already sees the new selected
                // value.
                trackHolder.updateSelection(checked);
                if (trackHolder.callback != null) {
                    trackHolder.callback.onTrackChecked(item, checked);
                }
                return;
            }
            default: {
                ReorderViewHolder reorderHolder = (ReorderViewHolder) holder;
                int position = reorderHolder.getAdapterPosition();
                if (position != -1) {
                    ((MediaItem) reorderHolder.items.get(position)).selected = checked;
                }
            }
        }
    }
}
