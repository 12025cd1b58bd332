/*
 * Sets the view's visibility when its animation ends, using the host's controlsVisible flag as
 * read at that moment. The view becomes VISIBLE when the flag is true and INVISIBLE, which keeps
 * its layout space, when it is false. Start and repeat events are ignored.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

// Animation Listener that shows or hides the view when the animation ends
public final class ViewVisibilityAnimationListener implements Animation.AnimationListener {
    public final HostFragment host;
    public final View view;

    public ViewVisibilityAnimationListener(HostFragment host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(host.controlsVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
