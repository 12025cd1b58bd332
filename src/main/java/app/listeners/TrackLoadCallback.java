package app.listeners;

import io.zenderen.zenderen.models.VoiceTrack;

/**
 * Receives the track a player loaded.
 */
public interface TrackLoadCallback {
    void onTrackLoaded(VoiceTrack track);
}
