package app.listeners;

import B.y_2;

import android.animation.ValueAnimator;

import databinding.PlayerVideoBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * Both branches move bottomPanel inside detailInfoLayout by the animated value, which must be an
 * Integer. Only branch 0 skips the update when binding is null.
 */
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
                if (playerVideoBinding != null) {
                    playerVideoBinding.motionLayout.v(R.id.detailInfoLayout).v(playerVideoFragment.binding.bottomPanel.getId(), 4, animatedValue);
                }
                return;
            default:
                int offset = (Integer) valueAnimator.getAnimatedValue();
                playerVideoFragment.binding.motionLayout.v(R.id.detailInfoLayout).v(playerVideoFragment.binding.bottomPanel.getId(), 4, offset);
                y_2 motionLayout = playerVideoFragment.binding.motionLayout;
                // Only this branch applies the changed layout back through G.
                motionLayout.G(R.id.detailInfoLayout, motionLayout.v(R.id.detailInfoLayout));
                return;
        }
    }
}
