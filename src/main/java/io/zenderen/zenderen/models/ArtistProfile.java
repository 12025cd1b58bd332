package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * An artist's home: the artist, the collection grid and the voices in the pager.
 */
public class ArtistProfile {
    public ArtistItem artist;
    public ArrayList<Track> items = new ArrayList<>();
    public ArrayList<MediaItem> pagerItems = new ArrayList<>();
}
