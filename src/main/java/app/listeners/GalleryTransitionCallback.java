package app.listeners;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;

import java.util.List;
import java.util.Map;

/**
 * Kind 1: on the way back from the detail, maps the shared element to the image now at the
 * current position of the shown gallery list.
 */
public final class GalleryTransitionCallback extends SharedElementCallback {
    public final GalleryFragment fragment;
    public final int kind;

    public GalleryTransitionCallback(GalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        if (fragment.binding == null || names.isEmpty()) return;
        RecyclerView recyclerView = fragment.position == 0 ? fragment.binding.listRecycler : fragment.binding.gridRecycler;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(GalleryActivity.currentPosition);
        if (holder != null) sharedElements.put(names.get(0), holder.itemView.findViewById(R.id.galleryImage));
    }
}
