package io.zenderen.zenderen.models;

/**
 * An album as the lists, detail screens and my albums show it. type is the product form (nemocard,
 * tagtape, figure, smini, taglp), category the content kind (album, ticket, video,
 * audio_drama...), label the text shown for it.
 */
public class Album {
    public int albumNo;
    public String title = "";
    public String artistName = "";
    public String imageUrl = "";
    public String releaseDate = "";
    public String type = "";
    public String category = "";
    public String label = "";
    public String subtitle = "";
    public String description = "";
    public int status;
    public Boolean visible = Boolean.TRUE;
    public Boolean selected = Boolean.FALSE;
    public Boolean highlighted = Boolean.FALSE;
    public boolean expanded;
    public boolean downloaded;
    public String progressText;
    public int progress;
    public String fileFlag = "";
    public String contentType;
    public int typeCode;
    public String audioFormat;
    public String useEmail = "";
    public String backgroundColor = "#000000";
    public String iconUrl = "";

    // used by PV's files
    /**
     * A my album's own image; empty when it has none and shows iconUrl on backgroundColor.
     */
    public String thumbnailUrl = "";
}
