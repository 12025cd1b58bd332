package player;

import android.view.View;
import android.view.ViewGroup;

import databinding.MainActivityBinding;

/**
 * Makes MainActivity's layout follow the video player's motion: progress 0 is the expanded
 * player, 1 the bottom bar.
 */
public final class PlayerTransition {
    public static void applyProgress(MainActivityBinding binding, float progress, boolean animate) {
        if (binding == null) return;
        View root = binding.getRoot();
        int bar = Math.round(64 * root.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = binding.frameLayoutPlayer.getLayoutParams();
        params.height = progress == 0f ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(root.getHeight() - (root.getHeight() - bar) * progress);
        binding.frameLayoutPlayer.setLayoutParams(params);
    }
}
