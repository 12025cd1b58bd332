/*
 * Applies a choice made in a PlayerVideoFragment selection dialog and then dismisses that dialog.
 * The index given at construction is the chosen row. Branch 0 treats it as a caption language and
 * any other branch as a playback speed. The result is written into the fragment's fields before
 * the player and views are updated.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import app.util.AppUtils;
import config.AppConfig;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.Locale;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final int branch;
    public final AppCompatDialog dialog;
    public final PlayerVideoFragment fragment;
    public final int index;

    public PlaybackSpeedClickListener(PlayerVideoFragment playerVideoFragment, int index, AppCompatDialog dialog, int branch) {
        this.branch = branch;
        this.fragment = playerVideoFragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.branch) {
            case 0:
                // The index is offset by one into languageCodes, so row 1 picks the first code.
                // The display name is stored, persisted through AppConfig and then used by
                // reloadCaptions.
                playerVideoFragment.captionLanguage = AppUtils.languageDisplayName((String) playerVideoFragment.languageCodes.get(this.index - 1));
                AppConfig.getInstance();
                AppConfig.setCaptionLanguage(playerVideoFragment.captionLanguage);
                playerVideoFragment.reloadCaptions();
                this.dialog.dismiss();
                return;
            default:
                playerVideoFragment.playbackSpeed = (Double) PlayerVideoFragment.PLAYBACK_SPEEDS.get(this.index);
                // The speed goes to the local ExoPlayer or to remotePlayer depending on
                // isLocalPlayback. In both cases the Double is narrowed to float.
                if (playerVideoFragment.isLocalPlayback) {
                    ExoPlayer exoPlayer = playerVideoFragment.player;
                    PlaybackParameters playbackParams = new PlaybackParameters(playerVideoFragment.playbackSpeed.floatValue());
                    exoPlayer.setPlaybackParameters(playbackParams);
                } else {
                    playerVideoFragment.remotePlayer.setPlaybackParameters(new PlaybackParameters(playerVideoFragment.playbackSpeed.floatValue()));
                }
                String format = String.format(Locale.ROOT, "%.2f", playerVideoFragment.playbackSpeed);
                // drop one trailing zero, e.g. "1.50" becomes "1.5"
                if (format.endsWith("0")) {
                    format = format.substring(0, format.length() - 1);
                }
                // Both speed views hide at normal speed. 1.0 formats as "1.00", trims to "1.0" and
                // sets 8 (GONE), while 0.75 stays "0.75" and shows them.
                playerVideoFragment.speedBadge.setVisibility(format.equals("1.0") ? 8 : 0);
                playerVideoFragment.speedLabel.setVisibility(format.equals("1.0") ? 8 : 0);
                playerVideoFragment.speedLabel.setText(format);
                this.dialog.dismiss();
                return;
        }
    }
}
