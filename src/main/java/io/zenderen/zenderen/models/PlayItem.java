package io.zenderen.zenderen.models;

/**
 * A media for the player to play from startMs, with the player's flags.
 */
public class PlayItem {
    public MediaDetail media;
    public long startMs;
    public boolean playWhenReady;
    public boolean reload;
    public boolean replaceQueue;

    public PlayItem(MediaDetail media, long startMs, boolean playWhenReady, boolean reload, boolean replaceQueue) {
        this.media = media;
        this.startMs = startMs;
        this.playWhenReady = playWhenReady;
        this.reload = reload;
        this.replaceQueue = replaceQueue;
    }
}
