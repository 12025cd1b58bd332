package app.listeners;

import android.view.View;

/**
 * Gallery header buttons: 0 shows the list, 1 the grid, any other kind closes the gallery.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final int kind;

    public GalleryClickListener(GalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 || kind == 1) {
            fragment.position = kind;
            fragment.updateViewMode();
        } else {
            fragment.activity.finish();
        }
    }
}
