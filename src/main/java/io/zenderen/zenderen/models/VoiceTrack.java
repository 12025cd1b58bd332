package io.zenderen.zenderen.models;

/**
 * A voice track found by serial number or number; displayName falls back to name.
 */
public class VoiceTrack {
    public int id;
    public int albumNo;
    public int number;
    public String name = "";
    public String displayName = "";
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public String fileUrl = "";
    public boolean downloadable;
}
