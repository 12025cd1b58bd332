package app.database;

import io.zenderen.zenderen.models.SelectedArtist;

import java.util.List;

/**
 * The selected-artists query the voice card screen runs, as the artist DAO implements it.
 */
public interface ArtistDaoHolder {
    List<SelectedArtist> getSelectedArtists(String appKey);
}
