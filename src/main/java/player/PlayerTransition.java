package player;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import databinding.MainActivityBinding;

/**
 * Makes MainActivity's layout follow the video player's motion: progress 0 is the expanded
 * player, 1 the bottom bar.
 */
public final class PlayerTransition {
    public static void applyProgress(MainActivityBinding binding, float progress, boolean animate) {
        if (binding == null) return;
        View root = binding.getRoot();
        if (root instanceof MotionLayout) {
            MotionLayout layout = (MotionLayout) root;
            if (animate) layout.transitionToState(progress < 0.5f ? layout.getStartState() : layout.getEndState());
            else layout.setProgress(progress);
        }
    }
}
