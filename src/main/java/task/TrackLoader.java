/*
 * Finds a stored track by its key, first in the gallery detail fragment's in-memory list and only
 * then in the database through trackDao.
 */
package task;

import app.listeners.GalleryDetailFragment;
import io.zenderen.zenderen.models.TrackItem;

import java.util.concurrent.Callable;

/**
 * Kind 5: the stored track with this key, from the gallery detail's list or else from the
 * database.
 */
public final class TrackLoader implements Callable<TrackItem> {
    public final int kind;
    public final GalleryDetailFragment fragment;
    public final String trackKey;

    public TrackLoader(int kind, GalleryDetailFragment fragment, String trackKey) {
        this.kind = kind;
        this.fragment = fragment;
        this.trackKey = trackKey;
    }

    @Override
    public TrackItem call() {
        // Each element is cast to TrackItem, and equals is called on the element's own key, so
        // listed tracks need a non-null key.
        for (Object o : fragment.trackList) {
            if (((TrackItem) o).trackKey.equals(trackKey)) return (TrackItem) o;
        }
        // Reached only when no listed track matches. A null from the dao becomes an
        // IllegalStateException, so callers never receive null.
        TrackItem item = fragment.appController.database.trackDao().findByTrackKey(trackKey);
        if (item == null) throw new IllegalStateException("no track " + trackKey);
        return item;
    }
}
