package io.zenderen.zenderen.models;

/**
 * The track shown in the voice player.
 */
public class PlayerTrack {
    public int number;
    public String title = "";
    public String subtitle = "";
}
