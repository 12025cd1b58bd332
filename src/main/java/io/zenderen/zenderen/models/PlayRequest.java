package io.zenderen.zenderen.models;

/**
 * A request to open a voice track in the player, with the serial number it was found by.
 */
public class PlayRequest {
    public VoiceTrack track;
    public String serialNumber;
    public int albumNo;

    public PlayRequest(VoiceTrack track, String serialNumber, int albumNo) {
        this.track = track;
        this.serialNumber = serialNumber;
        this.albumNo = albumNo;
    }
}
