/*
 * Media3 player listener that keeps the video fragment's controls and play-time timer in step with
 * the player. The playback state sets whether the play button and seek bar are enabled, and at the
 * end of playback it pauses and shows the controls. A media item transition refreshes the info and
 * loads details for the new current item. Play-when-ready changes start or cancel the
 * once-a-second PlayTimeTickTask on the fragment's timer. Binding is null-checked throughout
 * because callbacks can arrive after the view is destroyed.
 */
package app.listeners;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import app.databinding.PlayerVideoBinding;
import app.error.ErrorLogger;
import app.util.PlayerUtils;
import repository.AlbumRepository;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayerState;

import java.util.ArrayList;
import java.util.TimerTask;

public final class PlayerStateListener implements Player.Listener {
    public final PlayerVideoFragment fragment;

    public PlayerStateListener(PlayerVideoFragment playerVideoFragment) {
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        // Media3 playback states are 1 idle, 2 buffering, 3 ready and 4 ended; any other value
        // returns without action.
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        return;
                    }
                    ((Player) playerVideoFragment.player).setPlayWhenReady(false);
                    playerVideoFragment.updatePlayingState(false);
                    playerVideoFragment.showControls(true, 0L);
                    return;
                }
                PlayerVideoBinding playerVideoBinding = playerVideoFragment.binding;
                if (playerVideoBinding != null) {
                    // At ready, both play and seeking are enabled.
                    playerVideoBinding.playButton.setEnabled(true);
                    playerVideoFragment.binding.seekBar.setEnabled(true);
                    return;
                }
                return;
            }
            PlayerVideoBinding videoBinding = playerVideoFragment.binding;
            if (videoBinding != null) {
                // While buffering, both the play button and the seek bar are disabled.
                videoBinding.playButton.setEnabled(false);
                playerVideoFragment.binding.seekBar.setEnabled(false);
                return;
            }
            return;
        }
        // At idle, the info is refreshed, play stays enabled while seeking is disabled, and
        // handleIdle runs last.
        ArrayList arrayList = PlayerVideoFragment.playlist;
        playerVideoFragment.refreshMediaInfo();
        PlayerVideoBinding videoBinding = playerVideoFragment.binding;
        if (videoBinding != null) {
            videoBinding.playButton.setEnabled(true);
            playerVideoFragment.binding.seekBar.setEnabled(false);
        }
        playerVideoFragment.handleIdle();
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Reports with zero width or height are skipped, so adjustVideoSize is called only with
        // real dimensions.
        if (videoSize.width > 0 && videoSize.height > 0) {
            ArrayList arrayList = PlayerVideoFragment.playlist;
            this.fragment.adjustVideoSize();
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Only reasons 1 (auto) and 2 (seek) are handled; repeat and playlist-changed transitions
        // are ignored, as is a null item.
        if (mediaItem != null && (reason == 2 || reason == 1)) {
            ArrayList arrayList = PlayerVideoFragment.playlist;
            PlayerVideoFragment playerVideoFragment = this.fragment;
            playerVideoFragment.refreshMediaInfo();
            // currentMedia is read from mediaList at the player's current index, so mediaList must
            // follow the player's item order; an index past its end throws
            // IndexOutOfBoundsException.
            playerVideoFragment.currentMedia = (MediaDetail) playerVideoFragment.mediaList.get(((ExoPlayer) playerVideoFragment.player).getCurrentMediaItemIndex());
            // The subscription is added to disposables, so it is disposed along with the
            // fragment's other subscriptions; errors go to ErrorLogger.
            playerVideoFragment.disposables.add(playerVideoFragment.albumViewModel.loadMedia(playerVideoFragment.currentMedia.id).subscribe(new TrackListCallback(4, this), new ErrorLogger(14)));
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playing, int reason) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        playerVideoFragment.onPlayingChanged(playing);
        PlayerVideoBinding playerVideoBinding = playerVideoFragment.binding;
        // && binds tighter than ||, so the controls show when the player is paused during the
        // first load, or whenever controlsLocked is set, provided binding exists.
        if (playerVideoBinding != null && (!playing && playerVideoFragment.firstLoad || playerVideoFragment.controlsLocked)) {
            playerVideoBinding.playerControls.show();
        }
        // Reason 5 stops the tick task and returns early. It resumes playback only when the
        // player and the config exist and the PlayerUtils.isNetworkUp check passes.
        if (reason == 5) {
            // In Media3, reason 5 is PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM.
            if (playerVideoFragment.playTimerTask != null) playerVideoFragment.playTimerTask.cancel();
            playerVideoFragment.listViewModel.getClass();
            PlayerState playerConfig = (PlayerState) AlbumRepository.getPlayerState().getValue();
            // playerConfig is only checked for null; none of its fields are read.
            if (playerVideoFragment.player != null && playerConfig != null && PlayerUtils.isNetworkUp(playerVideoFragment.playerActivity, true)) {
                ((Player) playerVideoFragment.player).setPlayWhenReady(true);
                return;
            }
            return;
        }
        if (playing) {
            // A task still ticking stops first, so only one runs
            if (playerVideoFragment.playTimerTask != null) playerVideoFragment.playTimerTask.cancel();
            // Ticks every second while playback runs
            PlayTimeTickTask tickTask = new PlayTimeTickTask(0, this);
            // The task is stored before it is scheduled, so a later pause or reason-5 event can
            // cancel it.
            playerVideoFragment.playTimerTask = tickTask;
            // The first run comes after 1000 ms and then every 1000 ms, and each run adds one to
            // the fragment's playSeconds.
            playerVideoFragment.timer.schedule(tickTask, 1000L, 1000L);
            return;
        }
        // On any other pause the tick task is cancelled; the field keeps the cancelled task, and
        // calling cancel on it again has no further effect.
        TimerTask timerTask = playerVideoFragment.playTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
    }
}
