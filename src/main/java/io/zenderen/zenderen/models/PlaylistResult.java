package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * A page of the library: the total number of playlists and this page's items.
 */
public class PlaylistResult {
    public int totalCount;
    public ArrayList<LibraryAlbum> items;

    public PlaylistResult() {
    }

    public PlaylistResult(int totalCount, ArrayList<LibraryAlbum> items) {
        this.totalCount = totalCount;
        this.items = items;
    }
}
