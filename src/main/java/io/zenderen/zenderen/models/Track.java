package io.zenderen.zenderen.models;

/**
 * An entry of an artist's collection grid.
 */
public class Track {
    public int id;
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
}
