package app.database;

import io.zenderen.zenderen.models.TrackItem;

import java.util.List;

/**
 * The stored-tracks query the add-track screen runs, as the track DAO implements it.
 */
public interface TrackDaoHolder {
    List<TrackItem> findByUser(int userNo);
}
