package app.observer;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;

/**
 * Image load listener. Kind 1 (gallery detail) starts the postponed shared-element transition
 * whether the image loaded or not. Kind 2 (artist home cover) takes the loaded cover's height
 * as the header height the toolbar colour switches at.
 */
public final class ArtistInfoListener implements RequestListener<Drawable> {
    public final int kind;
    public final Fragment fragment;

    public ArtistInfoListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (kind == 1) fragment.startPostponedEnterTransition();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 1) {
            fragment.startPostponedEnterTransition();
        } else {
            VoiceArtistHomeFragment home = (VoiceArtistHomeFragment) fragment;
            if (home.binding != null) home.binding.coverImage.post(() -> {
                if (home.binding != null) home.headerHeight = home.binding.coverImage.getHeight();
            });
        }
        return false;
    }
}
