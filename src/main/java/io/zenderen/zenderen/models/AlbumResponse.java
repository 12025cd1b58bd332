package io.zenderen.zenderen.models;

/**
 * The voice album in the player, with the track it started from.
 */
public class AlbumResponse {
    public int albumNo;
    public String trackId = "";
}
