package adapter;

import android.app.Activity;
import android.content.Context;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayItem;

import java.util.ArrayList;

import playback.PlaybackController;
import repository.AlbumCallback;
import repository.AlbumRepository;

/**
 * Plays the media loaded for a playlist row: kind 0 from the playlist screen (which then closes),
 * kind 1 from the main screen's playlist panel.
 */
public final class PlaylistRequestHandler implements Consumer<ArrayList<MediaDetail>> {
    public final AlbumCallback albumCallback;
    public final AlbumRepository albumRepository;
    public final Context context;
    public final int kind;

    public PlaylistRequestHandler(AlbumCallback albumCallback, AlbumRepository albumRepository, Context context, int kind) {
        this.albumCallback = albumCallback;
        this.albumRepository = albumRepository;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(ArrayList<MediaDetail> details) {
        if (!moveTo(details)) play(details);
        if (kind == 0 && context instanceof PlaylistActivity) ((Activity) context).finish();
    }

    /**
     * A row whose item is already queued moves its player there; the queue stays.
     */
    private static boolean moveTo(ArrayList<MediaDetail> details) {
        if (details.size() != 1) return false;
        MediaDetail media = details.get(0);
        ArrayList<MediaDetail> queue = "VIDEO".equals(media.mediaType) ? PlayerVideoFragment.videoList : MusicService.instance == null ? new ArrayList<>() : MusicService.instance.queue;
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).id == media.id) {
                PlaybackController.play(media.mediaType, queue, i, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the players for the media: the first starts a new queue and plays, the rest follow it.
     */
    public static void play(ArrayList<MediaDetail> details) {
        for (int i = 0; i < details.size(); i++) {
            AlbumRepository.setCurrentMedia(new PlayItem(details.get(i), 0L, i == 0, false, i == 0));
        }
    }
}
