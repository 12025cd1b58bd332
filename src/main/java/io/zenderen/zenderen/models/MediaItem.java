/*
 * A content item that Gson reads through the SecondNames adapter named in @JsonAdapter.
 * fillSecondNames copies values into a few alias fields. Most strings default to empty and lists
 * to empty, while playDate, originalTrack and mediaType start as null.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A content item: a track or video of an album (contentType AUDIO or DVD, isStory for stories),
 * an entry of an album's content list (type), a swiper card, or a photo card.
 */
@JsonAdapter(SecondNames.class)
public class MediaItem implements SecondNames.Filled {
    public int id;
    public int no;
    public int albumNo;
    public String albumTitle = "";
    public String type = "";
    public String contentType = "";
    public boolean isStory;
    public String title = "";
    public String subtitle = "";
    public String artist = "";
    public String imageUrl = "";
    public String mediaUrl = "";
    public String instUrl = "";
    public String linkUrl = "";
    public String sectionTitle = "";
    public String date = "";
    public String playDate;
    public int trackNumber;
    public int duration;
    public boolean explicitFlag;
    public boolean titleOption;
    public boolean adult;
    public boolean playable;
    public boolean selected;
    public boolean isActive;
    public boolean subtitleEnabled;
    public boolean restricted;
    public boolean locked;
    public ArrayList<HashMap<String, String>> artists = new ArrayList<>();
    public int imageIndex;
    public ArrayList<String> images = new ArrayList<>();
    public boolean isFlipped;
    public boolean isShown;
    public String category = "";
    public String description = "";
    public String frontImageUrl = "";
    public String backImageUrl = "";
    public ArrayList<String> languages = new ArrayList<>();
    public boolean firstIconText;
    public boolean secondIconText;
    public String originalTrack;
    public String instrumentalTrack = "";

    public MediaItem() {
    }

    /**
     * Sets only albumNo, date, imageUrl, title and type, leaving every other field at its default.
     */
    public MediaItem(int albumNo, String date, String imageUrl, String title, String type) {
        this.albumNo = albumNo;
        this.date = date;
        this.imageUrl = imageUrl;
        this.title = title;
        this.type = type;
    }

    // Second names of contentType, id and trackNumber
    public String mediaType;
    public int mediaId;
    public int group;

    @Override
    public void fillSecondNames() {
        // mediaType is kept if already set and taken from contentType only when null. With
        // contentType "AUDIO" and mediaType null, mediaType becomes "AUDIO".
        mediaType = mediaType == null ? contentType : mediaType;
        // Unlike mediaType, mediaId and group are always overwritten. With id 12 and trackNumber
        // 3, they become 12 and 3.
        mediaId = id;
        group = trackNumber;
    }
}
