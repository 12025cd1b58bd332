/*
 * Timer task for the video player. Each run decrements the player activity's remainingSeconds and
 * posts the new value, with the menu binding, to the main thread as a CountdownUpdate, so views
 * change only on that thread.
 */
package app.listeners;

import app.concurrent.AppExecutors;
import app.databinding.PlayerMenuBinding;
import app.progress.CountdownUpdate;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.TimerTask;

public final class PlayerProgressTimerTask extends TimerTask {
    public final PlayerVideoFragment fragment;
    public final PlayerMenuBinding player;

    public PlayerProgressTimerTask(PlayerVideoFragment playerVideoFragment, PlayerMenuBinding playerMenuBinding) {
        this.fragment = playerVideoFragment;
        this.player = playerMenuBinding;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // Count down once per tick and hand the new value to the main thread
        int remaining = --this.fragment.playerActivity.remainingSeconds;
        // The pre-decrement means the posted value is the new count: a remainingSeconds of 10
        // becomes 9, and 9 is sent.
        AppExecutors.mainThread.execute(new CountdownUpdate(this, this.player, remaining, 3));
    }
}
