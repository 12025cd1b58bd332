package io.zenderen.zenderen.models;

/**
 * A short album entry: the member's albums, and the extra entries of an album's detail.
 */
public class AlbumSummary {
    public int id;
    public int albumNo;
    public String title = "";
    public String artistName = "";
    public String imageUrl = "";
    public String releaseDate = "";
    public String type = "";
    public String linkUrl = "";

    // The date of an album detail's extra entry
    public String date = "";
}
