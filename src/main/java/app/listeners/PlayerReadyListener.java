/*
 * Media3 player listener for the video fragment. When the state reaches 3 (STATE_READY) on the
 * first load with a non-empty pendingMediaKey, it clears firstLoad, hides loading and posts the
 * player's current position to resumePosition. Later ready events make the video container fully
 * opaque. Play-when-ready changes go straight to onPlayingChanged.
 */
package app.listeners;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerReadyListener implements Player.Listener {
    public final PlayerVideoFragment fragment;

    public PlayerReadyListener(PlayerVideoFragment playerVideoFragment) {
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == 3) {
            PlayerVideoFragment playerVideoFragment = this.fragment;
            // firstLoad is cleared here, so at most one ready event takes this path.
            if (playerVideoFragment.firstLoad && !playerVideoFragment.pendingMediaKey.equals("")) {
                playerVideoFragment.firstLoad = false;
                playerVideoFragment.hideLoading();
                playerVideoFragment.resumePosition.setValue(((ExoPlayer) playerVideoFragment.player).getCurrentPosition());
                return;
            }
            // On the first load with no pending key, the container alpha is left unchanged.
            if (playerVideoFragment.firstLoad) {
                return;
            }
            // Without a view (destroyed) there is nothing to show.
            if (playerVideoFragment.binding == null) {
                return;
            }
            playerVideoFragment.binding.videoContainer.setAlpha(1.0f);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playing, int reason) {
        // The reason argument is ignored.
        this.fragment.onPlayingChanged(playing);
    }
}
