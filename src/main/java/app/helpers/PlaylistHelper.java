package app.helpers;

import repository.AlbumRepository;

/**
 * The playlist view model a screen shares with its helpers.
 */
public final class PlaylistHelper {
    public final AlbumRepository listViewModel;

    public PlaylistHelper(AlbumRepository listViewModel) {
        this.listViewModel = listViewModel;
    }
}
