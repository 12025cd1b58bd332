package io.zenderen.zenderen.models;

/**
 * A voice of a voice book; favorite marks the member's favourites.
 */
public class VoiceItem extends MediaItem {
    public boolean favorite;
}
