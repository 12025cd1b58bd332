package io.zenderen.zenderen.models;

/**
 * State of one album on the server: its chat, and a my album's image and colours.
 */
public class AlbumInfo {
    public int albumNo;
    public boolean chatStopped;
    public String image = "";
    public String backgroundColor = "";
    public String defaultImage = "";
}
