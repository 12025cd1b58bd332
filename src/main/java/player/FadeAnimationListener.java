package player;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the view when a fade-in starts and hides it (keeping its space) when a fade-out ends.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;
    public final boolean fadeIn;

    public FadeAnimationListener(int kind, View view, boolean fadeIn) {
        this.kind = kind;
        this.view = view;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (fadeIn) view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fadeIn) view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
