/*
 * Either plays a list (accept, with second as the chosen MediaDetail) or builds the voice list
 * (apply, with first as the MediaItem list and second as the AlbumCallback); what first and second
 * hold depends on the method used, and a mismatch fails the casts.
 */
package consumers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;
import java.util.List;

import playback.PlaybackController;
import repository.AlbumCallback;

/**
 * Kind 27: an album's media arrived; they become the queue and the chosen media plays. Kind 28:
 * loads the voices' media, playing the copies stored on this device where there are some.
 */
public final class ArtistConsumer implements Consumer<Object>, Function<Object, Single<ArrayList<MediaDetail>>> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ArtistConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object media) {
        ArrayList<MediaDetail> details = (ArrayList<MediaDetail>) media;
        MediaDetail chosen = (MediaDetail) second;
        // Finds the chosen media's index by id; the last match wins and no match plays from 0,
        // e.g. ids 7, 9, 12 with chosen id 9 give position 1.
        int position = 0;
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).id == chosen.id) position = i;
        }
        PlaybackController.play(chosen.mediaType, details, position, true);
    }

    @Override
    public Single<ArrayList<MediaDetail>> apply(Object stored) {
        List<TrackItem> storedTracks = (List<TrackItem>) stored;
        return ((AlbumCallback) second).getMediaDetails("VOICE", (ArrayList<MediaItem>) first, "").map(details -> {
            for (MediaDetail detail : details) {
                for (TrackItem track : storedTracks) {
                    // A stored track with a non-empty file URL replaces the detail's stream URL
                    // with the local file; with several matches the last one wins.
                    if (track.trackId == detail.id && !track.fileUrl.isEmpty()) detail.mediaUrl = track.fileUrl;
                }
            }
            return details;
        });
    }
}
