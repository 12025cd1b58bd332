/*
 * Feeds each frame of an integer ValueAnimator into the bottom margin of bottomPanel within the
 * detailInfoLayout constraint set of the player's MotionLayout. The animated value must be an
 * Integer, or the cast throws.
 */
package app.listeners;

import android.animation.ValueAnimator;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.databinding.PlayerVideoBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int branch;
    public final PlayerVideoFragment fragment;

    public PlayerAnimationListener(PlayerVideoFragment playerVideoFragment, int i) {
        this.branch = i;
        this.fragment = playerVideoFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.branch) {
            case 0:
                int animatedValue = (Integer) valueAnimator.getAnimatedValue();
                PlayerVideoBinding playerVideoBinding = playerVideoFragment.binding;
                // Branch 0 skips the frame once binding is null. It only edits the stored
                // constraint set and does not apply it.
                if (playerVideoBinding != null) {
                    playerVideoBinding.motionLayout.getConstraintSet(R.id.detailInfoLayout).setMargin(playerVideoFragment.binding.bottomPanel.getId(), ConstraintSet.BOTTOM, animatedValue);
                }
                return;
            default:
                // This branch reads binding with no null check, so the view must still exist on
                // every frame. The margin written to the set matches branch 0: a value of 120
                // gives a 120-pixel bottom margin.
                int offset = (Integer) valueAnimator.getAnimatedValue();
                playerVideoFragment.binding.motionLayout.getConstraintSet(R.id.detailInfoLayout).setMargin(playerVideoFragment.binding.bottomPanel.getId(), ConstraintSet.BOTTOM, offset);
                MotionLayout motionLayout = playerVideoFragment.binding.motionLayout;
                // Only this branch applies the changed layout back through updateState.
                motionLayout.updateState(R.id.detailInfoLayout, motionLayout.getConstraintSet(R.id.detailInfoLayout));
                return;
        }
    }
}
