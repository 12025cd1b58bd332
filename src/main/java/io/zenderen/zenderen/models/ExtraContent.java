package io.zenderen.zenderen.models;

/**
 * An extra content of the swiper.
 */
public class ExtraContent {
    public int contentId;
    public String title = "";
    public String imageUrl = "";
    public String description = "";
    public String linkUrl = "";
}
