package io.zenderen.zenderen.models;

/**
 * The book of a voice book screen.
 */
public class VoiceBook {
    public int bookNo;
    public String title = "";
    public String coverUrl = "";
}
