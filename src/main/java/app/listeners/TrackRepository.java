package app.listeners;

import io.zenderen.zenderen.database.TrackDao;

/**
 * Access to the tracks stored on this device.
 */
public class TrackRepository {
    public final TrackDao dao;

    public TrackRepository(TrackDao dao) {
        this.dao = dao;
    }
}
