package app.playback;

import android.app.Activity;

import adapter.AlbumListViewHolder;
import app.listeners.JoinSingleObserver;
import app.listeners.LoginReplyObserver;
import io.zenderen.zenderen.models.Album;

/**
 * Kind 0 closes an opened album card; 19 and 20 end the log-in screen with result 5000 (logged
 * in) after sign-up or log-in; 22 is the video player's play-time tick, which PlayTimeTickTask has
 * counted (the sleep timer counts down in PlayerProgressTimerTask).
 */
public final class PlaybackHideTask implements Runnable {
    public static final int RESULT_LOGGED_IN = 5000;
    public final int kind;
    public final Object target;

    public PlaybackHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AlbumListViewHolder holder = (AlbumListViewHolder) target;
                Album album = holder.album();
                if (album != null && album.expanded) {
                    album.expanded = false;
                    holder.getBindingAdapter().notifyItemChanged(holder.getAdapterPosition());
                }
                return;
            }
            case 19:
                finish(((JoinSingleObserver) target).fragment.activity);
                return;
            case 20:
                finish(((LoginReplyObserver) target).fragment.activity);
        }
    }

    private static void finish(Activity activity) {
        activity.setResult(RESULT_LOGGED_IN);
        activity.finish();
    }
}
