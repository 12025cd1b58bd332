/*
 * Glide listener for the card view activity's image. A failed load shows a short error toast, and
 * a ready image refreshes the activity's controls. Both callbacks return false, so Glide still
 * delivers the image or the error to its target as usual.
 */
package app.observer;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;

/**
 * Kind 0: once the photo card's front image is in, the card's controls are updated; a failed load
 * shows the error message.
 */
public final class CardImageListener implements RequestListener<Drawable> {
    public final CardViewActivity activity;
    public final int kind;

    public CardImageListener(CardViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The toast is shown on every failure.
        Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Controls are updated only after the image is ready.
        activity.updateControls();
        return false;
    }
}
