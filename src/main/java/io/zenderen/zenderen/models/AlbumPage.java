package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * One page of an album list; hasData is false when the list has no albums.
 */
public class AlbumPage {
    public ArrayList<Album> albums = new ArrayList<>();
    public boolean hasData;
}
