package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The screen behind a reorderable track list: it starts a row's drag and hears about checks.
 */
public interface ReorderCallback {
    void onStartDrag(RecyclerView.ViewHolder holder);

    void onSelectionChanged();
}
