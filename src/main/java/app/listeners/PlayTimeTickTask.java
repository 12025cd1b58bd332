package app.listeners;

import app.concurrent.AppExecutors;
import app.playback.PlaybackHideTask;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.TimerTask;

/**
 * The video player's play-time tick: scheduled once a second while a video plays, it counts the
 * second and hands the tick to the main thread (PlaybackHideTask kind 22).
 */
public final class PlayTimeTickTask extends TimerTask {
    public final int kind;
    public final Object target;

    public PlayTimeTickTask(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                PlayerStateListener playerStateListener = (PlayerStateListener) obj;
                playerStateListener.fragment.playSeconds++;
                AppExecutors.mainThread.execute(new PlaybackHideTask(22, this));
                return;
        }
    }
}
