package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.media3.common.Player;

import io.zenderen.zenderen.R;

/**
 * The app's player helpers: skip to the previous or next item, and whether playback may go on.
 */
public final class PlayerUtils {
    /**
     * Previous: past restartMs (a Number, default 3 s) or on the first item the item restarts.
     */
    public static void skipToPrevious(Player player, Object restartMs) {
        if (player == null) return;
        long limit = restartMs instanceof Number ? ((Number) restartMs).longValue() : 3000L;
        if (player.getCurrentPosition() > limit || !player.hasPreviousMediaItem()) player.seekTo(0L);
        else player.seekToPreviousMediaItem();
    }

    public static void skipToNext(Player player) {
        if (player != null && player.hasNextMediaItem()) player.seekToNextMediaItem();
    }

    /**
     * Whether a network is up; with toast the user is told when it is not.
     */
    public static boolean isNetworkUp(Context context, boolean toast) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean up = info != null && info.isConnected();
        if (!up && toast) Toast.makeText(context, R.string.err_serve, Toast.LENGTH_SHORT).show();
        return up;
    }
}
