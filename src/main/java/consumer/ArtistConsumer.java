/*
 * Receives the gallery detail's track and copies it, its title and its file URL onto the fragment,
 * then calls onDownloadSuccess.
 */
package consumer;

import app.listeners.GalleryDetailFragment;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.models.TrackItem;

/**
 * Kind 11: the gallery detail's loaded track becomes the current download.
 */
public final class ArtistConsumer implements Consumer<TrackItem> {
    public final int kind;
    public final GalleryDetailFragment fragment;
    public final String trackKey;

    public ArtistConsumer(int kind, GalleryDetailFragment fragment, String trackKey) {
        this.kind = kind;
        this.fragment = fragment;
        this.trackKey = trackKey;
    }

    @Override
    public void accept(TrackItem track) {
        fragment.currentTrack = track;
        fragment.downloadTitle = track.title;
        fragment.downloadPath = track.fileUrl;
        // Called last, so that when it runs the three fields already hold this track.
        fragment.onDownloadSuccess();
    }
}
