/*
 * Reacts to Glide image loads for the album edit fragment: when an image is ready the image
 * container is shown, and a failed load changes nothing. Both modes behave the same. Each callback
 * returns false, so Glide still delivers the image, or the failure, to the target itself.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

public final class GlideImageListener implements RequestListener<Drawable> {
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
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                // Visibility 0 is VISIBLE, so the container is shown only once a drawable has
                // arrived.
                this.fragment.binding.imageContainer.setVisibility(0);
                return false;
            default:
                this.fragment.binding.imageContainer.setVisibility(0);
                return false;
        }
    }
}
