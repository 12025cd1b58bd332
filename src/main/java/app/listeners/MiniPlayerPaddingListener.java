package app.listeners;

import android.animation.ValueAnimator;

import app.databinding.MiniPlayerBinding;

import app.util.CommonUtils;

/**
 * Passes each animated value to CommonUtils.setMargins on the mini player container as the last of four
 * arguments, with the first three zero. Both action types currently do the same thing.
 */
public final class MiniPlayerPaddingListener implements ValueAnimator.AnimatorUpdateListener {
    public final int actionType;
    public final MiniPlayerFragment fragment;

    public MiniPlayerPaddingListener(MiniPlayerFragment miniPlayerFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = miniPlayerFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.actionType) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = this.fragment;
                miniPlayerFragment.getClass();
                // The animator must produce Integer values, otherwise this cast throws
                // ClassCastException.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                MiniPlayerBinding binding = miniPlayerFragment.binding;
                // MiniPlayerFragment.onDestroyView clears binding, so frames that arrive after it are
                // dropped.
                if (binding != null) {
                    CommonUtils.setMargins(binding.container, 0, 0, 0, intValue);
                    return;
                }
                return;
            default:
                MiniPlayerFragment miniPlayerFragment2 = this.fragment;
                miniPlayerFragment2.getClass();
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                MiniPlayerBinding binding2 = miniPlayerFragment2.binding;
                if (binding2 != null) {
                    CommonUtils.setMargins(binding2.container, 0, 0, 0, intValue2);
                    return;
                }
                return;
        }
    }
}
