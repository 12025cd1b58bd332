package app.listeners;

import app.concurrent.AppExecutors;
import app.playback.PlaybackHideTask;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.TimerTask;

public final class ObjectTimerTask extends TimerTask {
    public final int kind;
    public final Object target;

    public ObjectTimerTask(int kind, Object obj) {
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
