/*
 * Carries one remaining-time value from the sleep timer task to the player menu, where the
 * fragment's onSleepTick draws it.
 */
package app.progress;

import app.databinding.PlayerMenuBinding;
import app.listeners.PlayerProgressTimerTask;

/**
 * Shows one tick of the sleep countdown on the main thread (kind 3).
 */
public final class CountdownUpdate implements Runnable {
    public final PlayerProgressTimerTask task;
    public final PlayerMenuBinding binding;
    public final int remaining;
    public final int kind;

    public CountdownUpdate(PlayerProgressTimerTask task, PlayerMenuBinding binding, int remaining, int kind) {
        this.task = task;
        this.binding = binding;
        this.remaining = remaining;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The tick is dropped once the fragment is no longer added, so a tick posted earlier never
        // touches a detached screen.
        if (task.fragment.isAdded()) task.fragment.onSleepTick(binding, remaining);
    }
}
