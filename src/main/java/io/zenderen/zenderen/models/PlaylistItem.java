package io.zenderen.zenderen.models;

/**
 * An item of a playlist.
 */
public class PlaylistItem {
    public int itemNo;
    public int id;
    public String title = "";
    public String artist = "";
    public String imageUrl = "";
    public String contentType = "";
}
