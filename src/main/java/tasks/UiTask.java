package tasks;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.MediaItem;

/**
 * Kind 8: on the UI thread, the full-screen card player starts the card once its track switch is
 * set.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final FullscreenAudioPlayerActivity activity;
    public final MediaItem card;

    public UiTask(int kind, FullscreenAudioPlayerActivity activity, MediaItem card) {
        this.kind = kind;
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void run() {
        activity.bindCard(card);
    }
}
