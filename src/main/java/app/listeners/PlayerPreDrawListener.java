/*
 * Before each draw, works out whether the player should use its full-screen layout. It calls
 * applyFullScreen only when lastFullScreenState is null or differs from that result.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PlayerVideoFragment fragment;

    public PlayerPreDrawListener(PlayerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        PlayerVideoFragment fragment = this.fragment;
        if (fragment.binding != null && !fragment.isReleased) {
            // The condition is true when isFullScreen is set, or when the motion layout sits
            // exactly at progress 0.
            boolean condition = fragment.isFullScreen || fragment.binding.motionLayout.getProgress() == 0.0F;

            if (fragment.lastFullScreenState == null || fragment.lastFullScreenState != condition) {
                fragment.applyFullScreen(condition);
            }
        }
        // Returning true lets every draw go ahead; this listener never cancels one.
        return true;
    }
}
