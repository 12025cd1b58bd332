package io.zenderen.zenderen.models;

/**
 * A my album in the add-to-album list.
 */
public class ResultEntry {
    public int id;
    public String title = "";
    public String imageUrl = "";
    public int trackCount;
}
