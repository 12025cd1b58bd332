package io.zenderen.zenderen.models;

/**
 * What the player plays now.
 */
public class NowPlaying {
    public int id;
    public String type = "";
    public int duration;
    public boolean isPlaying;
}
