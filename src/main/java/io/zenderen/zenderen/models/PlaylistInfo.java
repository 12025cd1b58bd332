/*
 * One playlist and its items, with items starting as an empty list.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * One playlist with its items.
 */
public class PlaylistInfo {
    public int playlistNo;
    public String title = "";
    public String imageUrl = "";
    public ArrayList<PlaylistItem> items = new ArrayList<>();
}
