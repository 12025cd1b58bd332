/*
 * Animator listener that, for kind 0, swaps a voice player's overlay for its action layout when an
 * animation ends. Other kinds and the other callbacks do nothing.
 */
package app.listeners;

import android.animation.Animator;

import app.observer.PlayerSubscriber;
import app.util.AppUtils;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public OverlayAnimatorListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                // The target must be a PlayerSubscriber whose fragment is a VoicePlayerFragment,
                // or the casts throw ClassCastException.
                PlayerSubscriber playerSubscriber = (PlayerSubscriber) this.target;
                VoicePlayerFragment fragment = (VoicePlayerFragment) playerSubscriber.fragment;
                // Acts only if the overlay is still visible. The action layout is made fully
                // opaque before fadeView runs on it with 500 and true.
                if (fragment.binding.overlayLayout.getVisibility() == 0) {
                    fragment.binding.overlayLayout.setVisibility(4);
                    fragment.binding.actionLayout.setVisibility(0);
                    fragment.binding.actionLayout.setAlpha(1.0f);
                    AppUtils.fadeView(fragment.binding.actionLayout, 500, true);
                }
                return;
            }
        }
    }

    private final void ignoreCancel(Animator animator) {
    }

    private final void ignoreEnd(Animator animator) {
    }

    private final void ignoreRepeat(Animator animator) {
    }

    private final void ignoreStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                break;
        }
    }
}
