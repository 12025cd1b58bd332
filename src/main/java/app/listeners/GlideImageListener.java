package app.listeners;

import com.bumptech.glide.load.engine.GlideException;

import imageloading.ImageLoadListener;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/**
 * Both modes behave the same: a failed load changes nothing, and a loaded resource makes the image
 * container visible.
 */
public final class GlideImageListener implements ImageLoadListener {
    public final int mode;
    public final MyAlbumEditFragment fragment;

    public GlideImageListener(MyAlbumEditFragment myAlbumEditFragment, int mode) {
        this.mode = mode;
        this.fragment = myAlbumEditFragment;
    }

    private final void reportError(GlideException glideException) {
    }

    private final void reportWarning(GlideException glideException) {
    }

    @Override
    public final void onLoadFailed(GlideException glideException) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (this.mode) {
            case 0:
                // 0 is View.VISIBLE. Visibility only ever changes on success.
                this.fragment.binding.imageContainer.setVisibility(0);
                return;
            default:
                this.fragment.binding.imageContainer.setVisibility(0);
                return;
        }
    }
}
