package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * The voice card main screen: cards, header, artists and footer.
 */
public class VoiceCardResponse {
    public ArrayList<MediaItem> voiceCards = new ArrayList<>();
    public MediaItem header;
    public ArrayList<ArtistItem> artists = new ArrayList<>();
    public MediaItem footer;
}
