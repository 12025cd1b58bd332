package app.listeners;

import app.concurrent.AppExecutors;
import app.playback.PlaybackHideTask;

import com.google.android.gms.common.api.internal.BasePendingResult;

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
            case 1:
                g4.s_2 progressTask = (g4.s_2) obj;
                g4.g_2 client = progressTask.e;
                HashSet listeners = progressTask.a;
                j4.b_2 logger = g4.g_2.k;
                client.x(listeners);
                long interval = progressTask.b;
                client.b.postDelayed(this, interval);
                return;
            default:
                A0.E_2 queue = (A0.E_2) obj;
                ArrayDeque arrayDeque = (ArrayDeque) queue.h;
                if (!arrayDeque.isEmpty() && queue.k == null && queue.a != 0) {
                    int[] itemIds = j4.a_2.f(arrayDeque);
                    g4.g_2 client2 = (g4.g_2) queue.c;
                    client2.getClass();
                    q4.y_2.d();
                    BasePendingResult result;
                    if (!client2.y()) {
                        result = g4.g_2.t();
                    } else {
                        g4.i_2 request = new g4.i_2(client2, itemIds, 1);
                        g4.g_2.z(request);
                        result = request;
                    }
                    queue.k = result;
                    result.a(new g4.u_2(queue, 1));
                    arrayDeque.clear();
                    return;
                }
                return;
        }
    }
}
