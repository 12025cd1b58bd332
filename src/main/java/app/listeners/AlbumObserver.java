package app.listeners;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

/**
 * Feeds the album info tab: kind 0 the album, kind 1 its contents; each value rebuilds the tab.
 */
public final class AlbumObserver implements Observer {
    public final TrackDetailFragment fragment;
    public final int kind;

    public AlbumObserver(TrackDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            fragment.detail = (Album) value;
        } else {
            fragment.tracks = (ArrayList<MediaItem>) value;
        }
        fragment.bindTracks();
    }
}
