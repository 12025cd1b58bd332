/*
 * Reacts to size changes of a video player view and defers the resize work to PlayerRunnable. Kind
 * 0 records the new width and height on the fragment, resets resizeCount and posts a kind 1
 * runnable. Any other kind posts a kind 2 runnable when the width has changed.
 */
package app.listeners;

import app.databinding.PlayerVideoBinding;

import android.view.View;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

public final class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final PlayerVideoFragment fragment;

    public PlayerLayoutChangeListener(PlayerVideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        PlayerVideoFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                PlayerVideoBinding playerVideoBinding = fragment.binding;
                // Skips when the binding is gone or the view has no area.
                if (playerVideoBinding != null && right > left && bottom > top) {
                    int width = right - left;
                    // Bounds of 0..1080 by 0..607, after 0..720 by 0..405, store width 1080 and
                    // height 607 and post once; an unchanged size posts nothing.
                    if (width != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        fragment.viewWidth = width;
                        fragment.viewHeight = bottom - top;
                        fragment.resizeCount = 0;
                        // post runs the work after the current layout pass instead of inside it.
                        view.post(new PlayerRunnable(fragment, playerVideoBinding, 1));
                    }
                }
                return;
            default:
                ArrayList videoList = PlayerVideoFragment.videoList;
                int newWidth = right - left;
                // A change in height alone is ignored here; the binding handed to the runnable may
                // be null.
                if (newWidth > 0 && newWidth != oldRight - oldLeft) {
                    PlayerVideoBinding videoBinding = fragment.binding;
                    view.post(new PlayerRunnable(fragment, videoBinding, 2));
                }
                return;
        }
    }
}
