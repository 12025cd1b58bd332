package io.zenderen.zenderen.models;

/**
 * A playlist in the library.
 */
public class LibraryAlbum {
    public int playlistNo;
    public String title = "";
    public String imageUrl = "";
    public int trackCount;
    public boolean checked;
}
