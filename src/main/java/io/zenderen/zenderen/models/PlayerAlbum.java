package io.zenderen.zenderen.models;

/**
 * The album shown in the voice player.
 */
public class PlayerAlbum {
    public String imageUrl = "";
}
