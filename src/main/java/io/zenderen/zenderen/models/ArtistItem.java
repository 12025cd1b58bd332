package io.zenderen.zenderen.models;

/**
 * A voice artist.
 */
public class ArtistItem {
    public int artistNo;
    public String artistName = "";
    public String groupName = "";
    public String imageUrl = "";
    public String coverImageUrl = "";
    public int numCollection;
    public int numTotal;
}
