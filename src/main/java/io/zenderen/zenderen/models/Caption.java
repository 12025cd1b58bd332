package io.zenderen.zenderen.models;

/**
 * One caption line of a video.
 */
public class Caption {
    public long startTime;
    public String text = "";
}
