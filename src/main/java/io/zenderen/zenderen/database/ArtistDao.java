/*
 * Room access to selected artists, scoped by appKey: read them in id order, insert a batch, or
 * delete every row for a key.
 */
package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.zenderen.zenderen.models.SelectedArtist;

import java.util.List;

/**
 * The artists each member selected.
 */
@Dao
public interface ArtistDao extends app.database.ArtistDaoHolder {
    @Query("SELECT * FROM selected_artist WHERE appKey = :appKey ORDER BY id")
    List<SelectedArtist> findByAppKey(String appKey);

    @Insert
    void insertAll(List<SelectedArtist> artists);

    @Query("DELETE FROM selected_artist WHERE appKey = :appKey")
    void deleteByAppKey(String appKey);

    /**
     * Meets the holder interface by delegating to findByAppKey, so callers typed by that interface
     * get the same id-ordered list.
     */
    @Override
    default List<SelectedArtist> getSelectedArtists(String appKey) {
        return findByAppKey(appKey);
    }
}
