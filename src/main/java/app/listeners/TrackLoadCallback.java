package app.listeners;

import io.zenderen.zenderen.models.VoiceTrack;

/**
 * Receives the track a player loaded.
 */
public interface TrackLoadCallback {
    void onTrackLoaded(VoiceTrack track);

    /**
     * Whether the reply is still wanted when it comes; one that is not changes nothing.
     */
    default boolean wanted() {
        return true;
    }
}
