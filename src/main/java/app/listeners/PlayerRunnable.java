/*
 * Runs deferred player-screen work for PlayerVideoFragment, choosing by kind. Each kind first
 * checks that the fragment's binding is still the one captured when the task was made. This way, a
 * task queued for an old view does nothing. Kind 0 sizes the background guideline under the
 * controller. Kind 1 applies the controls' shown state. Kind 2 resets the controls. Any other kind
 * refreshes the player layout.
 */
package app.listeners;

import androidx.constraintlayout.widget.ConstraintSet;

import app.util.CommonUtils;

import app.databinding.PlayerVideoBinding;
import databinding.MainActivityBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import player.PlayerTransition;

public final class PlayerRunnable implements Runnable {
    public final PlayerVideoFragment fragment;
    public final PlayerVideoBinding expected;
    public final int kind;

    public PlayerRunnable(PlayerVideoFragment fragment, PlayerVideoBinding expectedBinding, int kind) { this.kind = kind; this.fragment = fragment; this.expected = expectedBinding; }
    @Override
    public final void run() {
        PlayerVideoFragment f = fragment;
        switch (kind) {
            case 0:
                // Sizing is done only in the normal, non-full-screen layout while the controls are
                // hidden.
                if (f.binding == expected && !f.fullScreenMode && !f.controlsShown) {
                    ConstraintSet constraint = f.binding.motionLayout.getConstraintSet(R.id.player_video_Bottom_Controller);
                    int controllerHeight = f.binding.bottomController.getMeasuredHeight();
                    // Video height scaled to the screen width, using integer division. Example:
                    // width 1080 with a 1920x1080 video gives 1080*1080/1920 = 607. Math.max keeps
                    // a zero video width from dividing by zero.
                    int scaledVideoHeight = f.screenWidth * f.videoHeight / Math.max(1, f.videoWidth);
                    // The guideline sits below the controller plus the scaled video, with a 5
                    // passed through CommonUtils.p added on top.
                    int backgroundHeight = controllerHeight + scaledVideoHeight + (int) CommonUtils.p(f.activity, 5f);
                    constraint.setGuidelineBegin(R.id.player_video_Background_Side, backgroundHeight);
                    f.binding.motionLayout.updateState(R.id.player_video_Bottom_Controller, constraint);
                }
                break;
            case 1:
                if (f.binding == expected) {
                    if (f.fullScreenMode) {
                        // In full screen the animator shows or hides the controls. When they are
                        // hidden, pending hide callbacks are removed.
                        f.controlsAnimator.setVisible(f.controlsShown);

                        if (!f.controlsShown) {
                            f.controlsHideHandler.removeHideCallbacks();
                        }
                    } else {
                        // Outside full screen, the current motion progress is also pushed to the
                        // activity's PlayerTransition when a MainActivity is attached.
                        f.setControlsVisible(f.controlsShown);

                        {
                            MainActivity a = f.mainActivity;
                            if (a != null) {
                                float value = f.binding.motionLayout.getProgress();
                                PlayerTransition v = a.playerTransition;
                                MainActivityBinding activityBinding = a.binding;
                                v.getClass();
                                PlayerTransition.applyProgress(activityBinding, value, false);
                            }
                        }
                    }

                    // The controls are refreshed in both layouts once the visibility has been
                    // applied.
                    f.refreshControls();
                }
                break;
            case 2:
                if (f.binding == expected) {
                    f.resetControls();
                }
                break;
            default:
                if (f.binding == expected) {
                    f.updatePlayerLayout(true);
                }
        }
    }
}
