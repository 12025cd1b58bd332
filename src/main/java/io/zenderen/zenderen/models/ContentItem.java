/*
 * A swiper content. String fields default to empty, flags to false, and images to an empty list.
 */
package io.zenderen.zenderen.models;

/**
 * A content of the swiper: type AUDIO, DVD, CARD or GALLERY, its media, provider and progress.
 */
public class ContentItem {
    public int contentId;
    public String title = "";
    public String imageUrl = "";
    public String description = "";
    public String linkUrl = "";
    public String type = "";
    public String mediaUrl = "";
    public String provider = "";
    public boolean hasProgress;
    public boolean isPcView, locked, restricted;
    public java.util.ArrayList<String> images = new java.util.ArrayList<>();
    public int progressPercent;
    public int duration;

    public ContentItem() {
    }

    /**
     * Sets only these five fields, leaving type, media, provider, flags and counters at their
     * defaults.
     */
    public ContentItem(int contentId, String title, String imageUrl, String description, String linkUrl) {
        this.contentId = contentId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.linkUrl = linkUrl;
    }
}
