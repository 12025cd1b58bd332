package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * A page of a my album: the album and its tracks.
 */
public class MyAlbumDetail {
    public Album album;
    public ArrayList<MediaItem> tracks = new ArrayList<>();
}
