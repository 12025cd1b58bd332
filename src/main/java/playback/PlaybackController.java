package playback;

import android.content.ComponentName;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;

import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayItem;

import java.util.ArrayList;
import java.util.HashMap;

import repository.AlbumRepository;

/**
 * The play queues by media type (AUDIO, VIDEO, STORY, VOICE) that the player takes its items
 * from, and a screen's connection to the music service's media session.
 */
public final class PlaybackController {
    private static final HashMap<String, ArrayList<MediaDetail>> queues = new HashMap<>();
    private ListenableFuture<MediaController> future;
    private MediaController controller;
    private Player.Listener callback;

    /**
     * Makes details the queue of type; with start, asks the player to play it from position
     * (a PlayItem whose last flag says the queue was replaced).
     */
    public static void play(String type, ArrayList<MediaDetail> details, int position, boolean start) {
        queues.put(type, new ArrayList<>(details));
        if (start && position >= 0 && position < details.size()) {
            AlbumRepository.setCurrentMedia(new PlayItem(details.get(position), 0L, true, true, true));
        }
    }

    public static ArrayList<MediaDetail> queue(String type) {
        ArrayList<MediaDetail> queue = queues.get(type);
        return queue != null ? queue : new ArrayList<>();
    }

    /** The queue holding the media, or null. */
    public static ArrayList<MediaDetail> queueOf(MediaDetail media) {
        for (ArrayList<MediaDetail> queue : queues.values()) {
            if (queue.contains(media)) return queue;
        }
        return null;
    }

    public MediaController getController() {
        return controller;
    }

    /**
     * Connects to the music service; the callback hears its player. playWhenReady starts it once
     * connected (false leaves it as it is).
     */
    public void connect(Context context, Player.Listener callback, boolean playWhenReady) {
        if (future != null) MediaController.releaseFuture(future);
        future = new MediaController.Builder(context, new SessionToken(context, new ComponentName(context, MusicService.class))).buildAsync();
        ListenableFuture<MediaController> pending = future;
        pending.addListener(() -> {
            if (pending != future || !pending.isDone()) return;
            try {
                controller = pending.get();
            } catch (Exception e) {
                return;
            }
            if (playWhenReady) controller.setPlayWhenReady(true);
            setCallback(callback);
        }, ContextCompat.getMainExecutor(context));
        this.callback = callback;
    }

    /**
     * Replaces the listener of the connected player; null only removes it.
     */
    public void setCallback(Player.Listener callback) {
        if (controller != null && this.callback != null) controller.removeListener(this.callback);
        this.callback = callback;
        if (controller != null && callback != null) controller.addListener(callback);
    }

    public void release() {
        setCallback(null);
        if (future != null) MediaController.releaseFuture(future);
        future = null;
        controller = null;
    }
}
