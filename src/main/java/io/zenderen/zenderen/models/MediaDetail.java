package io.zenderen.zenderen.models;

/**
 * A playable media: its stream and instrumental URLs, the titles and cover the player shows, and
 * the album it belongs to. mediaType is AUDIO, VIDEO, STORY or VOICE.
 */
public class MediaDetail {
    public int id;
    public int trackNo;
    public int albumNo;
    public String albumKey = "";
    public String albumTitle = "";
    public String mediaType = "";
    public String mediaUrl = "";
    public String instUrl = "";
    public String title = "";
    public String subtitle = "";
    public String artist = "";
    public String coverUrl;
}
