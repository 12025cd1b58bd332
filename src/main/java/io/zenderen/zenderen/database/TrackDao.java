/*
 * Room queries over stored tracks. Most are scoped to one member's userNo: lists by user, type,
 * album or track ids, plus counts. There is also a lookup by trackKey, a replacing insert and a
 * delete.
 */
package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.TrackItem;

import java.util.List;

/**
 * The tracks stored for each member.
 */
@Dao
public interface TrackDao extends app.database.TrackDaoHolder {
    /**
     * Also overrides the holder interface's findByUser, so code typed by that interface gets this
     * newest-first list.
     */
    @Query("SELECT * FROM track_item WHERE userNo = :userNo ORDER BY id DESC")
    @Override
    List<TrackItem> findByUser(int userNo);

    @Query("SELECT * FROM track_item WHERE userNo = :userNo AND type = :type ORDER BY id")
    List<TrackItem> findByType(int userNo, String type);

    /**
     * Room expands the list into one bound parameter per track id.
     */
    @Query("SELECT * FROM track_item WHERE userNo = :userNo AND trackId IN (:trackIds)")
    List<TrackItem> findByTrackIds(int userNo, List<Integer> trackIds);

    @Query("SELECT * FROM track_item WHERE userNo = :userNo AND albumNo = :albumNo")
    List<TrackItem> findByAlbum(int userNo, int albumNo);

    /**
     * The only lookup not limited to a userNo; it returns the first match, or null.
     */
    @Query("SELECT * FROM track_item WHERE trackKey = :trackKey LIMIT 1")
    TrackItem findByTrackKey(String trackKey);

    @Query("SELECT COUNT(*) FROM track_item WHERE userNo = :userNo")
    int countByUser(int userNo);

    @Query("SELECT COUNT(*) FROM track_item WHERE userNo = :userNo AND trackId IN (:trackIds)")
    int countByTrackIds(int userNo, List<Integer> trackIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TrackItem trackItem);

    @Delete
    void delete(TrackItem trackItem);
}
