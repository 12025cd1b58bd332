package io.zenderen.zenderen.models;

/**
 * A play request under the name the library screen builds it by: a PlayItem.
 */
public class PlaybackRequest extends PlayItem {
    public PlaybackRequest(MediaDetail media, long startMs, boolean playWhenReady, boolean reload, boolean replaceQueue) {
        super(media, startMs, playWhenReady, reload, replaceQueue);
    }
}
