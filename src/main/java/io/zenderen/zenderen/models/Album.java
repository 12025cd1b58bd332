package io.zenderen.zenderen.models;

import com.google.gson.annotations.JsonAdapter;

/**
 * An album as the lists, detail screens and my albums show it. type is the product form (nemocard,
 * tagtape, figure, smini, taglp), category the content kind (album, ticket, video,
 * audio_drama...), label the text shown for it.
 */
@JsonAdapter(SecondNames.class)
public class Album implements SecondNames.Filled {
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

    // The download date of an offline album, a stopped chat, and second
    // names of label, imageUrl and title
    public String date = "";
    public boolean chatStopped;
    public String typeLabel;
    public String coverUrl;
    public String name;
    public String albumType;
    public String artist;

    @Override
    public void fillSecondNames() {
        typeLabel = typeLabel == null ? label : typeLabel;
        coverUrl = coverUrl == null ? imageUrl : coverUrl;
        name = name == null ? title : name;
        albumType = albumType == null ? type : albumType;
        artist = artist == null ? artistName : artist;
    }

    /**
     * A my album's own image; empty when it has none and shows iconUrl on backgroundColor.
     */
    public String thumbnailUrl = "";
}
