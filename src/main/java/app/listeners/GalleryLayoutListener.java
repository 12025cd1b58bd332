package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.activity.GalleryActivity;

/**
 * After a layout of the gallery list (kind 0) or grid (kind 1), scrolls to the image last shown
 * in the detail when it is not fully visible, so the return transition finds it.
 */
public final class GalleryLayoutListener implements View.OnLayoutChangeListener {
    public final GalleryFragment fragment;
    public final int kind;

    public GalleryLayoutListener(GalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        RecyclerView recyclerView = (RecyclerView) v;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int position = GalleryActivity.currentPosition;
        if (manager == null || recyclerView.getAdapter() == null || position >= recyclerView.getAdapter().getItemCount()) return;
        View item = manager.findViewByPosition(position);
        if (item == null || manager.isViewPartiallyVisible(item, false, true)) {
            recyclerView.post(() -> manager.scrollToPosition(position));
        }
    }
}
