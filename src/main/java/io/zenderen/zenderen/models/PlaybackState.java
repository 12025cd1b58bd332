package io.zenderen.zenderen.models;

/**
 * What the player holds: the current media or voice card, the card info and the position.
 */
public class PlaybackState {
    public MediaDetail currentMedia;
    public MediaItem voiceCard;
    public int voiceCardNo;
    public MediaItem cardInfo;
    public long position;
}
