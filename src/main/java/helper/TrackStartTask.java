package helper;

import android.app.Activity;
import android.content.Context;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayItem;

import java.util.ArrayList;

import playback.PlaybackController;
import repository.AlbumCallback;
import repository.AlbumRepository;
import ui.ViewHelper;

/**
 * One group of a split play request (0 audio, 1 video, 2 story): with play set, the loaded media
 * become that type's queue and the group of the request's content type starts playing; without
 * it, they are added to that queue and to what the players play.
 */
public final class TrackStartTask implements Consumer<ArrayList<MediaDetail>> {
    private static final String[] TYPES = {"AUDIO", "VIDEO", "STORY"};
    public final String contentType;
    public final boolean play;
    public final AlbumCallback albumCallback;
    public final AlbumRepository albumRepository;
    public final Context context;
    public final int group;

    public TrackStartTask(String contentType, boolean play, AlbumCallback albumCallback, AlbumRepository albumRepository, Context context, int group) {
        this.contentType = contentType;
        this.play = play;
        this.albumCallback = albumCallback;
        this.albumRepository = albumRepository;
        this.context = context;
        this.group = group;
    }

    @Override
    public void accept(ArrayList<MediaDetail> details) {
        boolean start = play && TYPES[group].equals(contentType) && !details.isEmpty();
        ArrayList<MediaDetail> queue = play ? details : PlaybackController.queue(TYPES[group]);
        if (!play) {
            queue.addAll(details);
            for (MediaDetail detail : details) AlbumRepository.enqueue(new PlayItem(detail, 0L, false, false, false));
        }
        PlaybackController.play(TYPES[group], queue, 0, start);
        if (start && context instanceof Activity) ViewHelper.openPlayer((Activity) context);
    }
}
