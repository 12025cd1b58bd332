/*
 * A voice artist as Gson reads it, with counts of collection items.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

/**
 * A voice artist.
 */
public class ArtistItem {
    public int artistNo;
    public String artistName = "";
    /**
     * Gson maps the JSON keys "groupName" and "imageUrl" onto these differently named fields.
     */
    @SerializedName("groupName")
    public String artistGroupName = "";
    @SerializedName("imageUrl")
    public String artistImageUrl = "";
    public String coverImageUrl = "";
    public int numCollection;
    public int numTotal;
}
