package io.zenderen.zenderen.models;

/**
 * A chapter of a video, ending at endTime (ms).
 */
public class Chapter {
    public String title = "";
    public long endTime;

    public Chapter() {
    }

    public Chapter(long endTime) {
        this.endTime = endTime;
    }
}
