/*
 * Routes touches on the video player's views to PlayerVideoFragment, choosing by kind. Kind 0
 * turns taps into handleTap calls while in full screen. Kind 1 drives the seek bar from its touch
 * area while the player is expanded. Any other kind matches the view target under ACTION_DOWN
 * against the one under ACTION_UP, and acts only when both are the same. The press-and-release
 * state lives in the fragment's touchDownTarget and touchUpTarget fields.
 */
package app.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.util.PlayerUtils;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final PlayerVideoFragment fragment;
    public final int kind;

    public PlayerTouchListener(PlayerVideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        PlayerVideoFragment f = fragment;
        switch (kind) {
            case 0:
                // Outside full screen the event is not consumed, so other handlers still get it.
                if (!f.fullScreenMode) {
                    return false;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Adding the view's left edge turns the touch x into the parent's coordinates.
                    f.handleTap(ev.getX() + v.getLeft());
                }
                // Every event is consumed in full screen, so the tap is resolved here alone.
                return true;
            case 1:
                if(f.isExpanded()) {
                    switch(ev.getAction()){
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            f.setSeeking(true);

                            // x is taken as a fraction of the touch area's width and scaled to the
                            // bar's max. Example: x=250 on a width of 1000 with max 100 gives 25.
                            // The clamp holds values in 0..max when the finger leaves the area.
                            int progress = (int) (((float) ev.getX() / f.binding.seekBarTouchArea.getWidth()) * f.binding.seekBar.getMax());
                            progress = Math.max(0, Math.min(progress, f.binding.seekBar.getMax()));
                            f.binding.seekBar.setProgress(progress);
                            return true;
                        case MotionEvent.ACTION_UP:
                            f.setSeeking(false);

                            // The seek target is progress*duration/100. Example: progress 25 and
                            // duration 200000 give 50000. The multiplication is done in long.
                            f.seekTo(true, (long) f.binding.seekBar.getProgress() * f.getDuration() / 100L);
                    }
                }
                // Only ACTION_DOWN and ACTION_MOVE while expanded return true; ACTION_UP and every
                // event outside the expanded state return false.
                break;
            default:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The target and the motion progress at press time are stored on the
                        // fragment for the matching ACTION_UP.
                        f.touchDownTarget = f.getTouchTarget(ev);
                        f.touchDownProgress = f.binding.motionLayout.getProgress();

                        // Returning false leaves the press to the motion layout as well.
                        return false;

                    case MotionEvent.ACTION_UP:
                        f.touchUpTarget = f.getTouchTarget(ev);

                        // A release over a different target than the press is ignored, so dragging
                        // off a button does not trigger it.
                        if (!f.touchDownTarget.equals(f.touchUpTarget)) {
                            return false;
                        }
                        // PREVTRACK, NEXTTRACK and PLAY also need controlView.isVisible() to be true. MAIN
                        // and the MINI targets act only while not expanded.
                        switch (f.touchUpTarget) {
                            case "PREVTRACK":
                                if (f.binding.controlView.isVisible()) {
                                    PlayerUtils.skipToPrevious(f.player, f.previousTrackOption);
                                }
                                break;
                            case "NEXTTRACK":
                                if (f.binding.controlView.isVisible()) {
                                    PlayerUtils.skipToNext(f.player);
                                }
                                break;
                            case "MAIN":
                                if (!f.isExpanded()) {
                                    f.binding.motionLayout.transitionToStart();
                                }
                                break;
                            case "PLAY":
                                if (f.binding.controlView.isVisible()) {
                                    f.togglePlayback();
                                }
                                break;
                            case "MINIPLAY":
                                if (!f.isExpanded()) {
                                    f.togglePlayback();
                                }
                                break;
                            case "MININEXT":
                                if (!f.isExpanded()) {
                                    PlayerUtils.skipToNext(f.player);
                                }
                                break;
                            case "MINIPLAYLIST":
                                if (!f.isExpanded()) {
                                    Intent playListIntent = new Intent(f.activity, PlaylistActivity.class);
                                    playListIntent.putExtra("playlist_type", "VIDEO");
                                    playListIntent.putExtra("player_status", "CONTRACT");
                                    f.startActivity(playListIntent);
                                    f.activity.overridePendingTransition(0, 0);
                                }
                                break;
                        }
                        break;
                }
                // Events are never consumed by this kind, so the motion layout still sees every
                // touch.
                return false;
        }
        return false;
    }
}
