/*
 * Room access to downloaded albums, scoped by member number: find one album, list all newest
 * first, insert or replace, and delete.
 */
package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.DownloadItem;

import java.util.List;

/**
 * The albums each member downloaded.
 */
@Dao
public interface DownloadDao {
    /**
     * Returns the first matching row, or null when the member has not downloaded that album.
     */
    @Query("SELECT * FROM download_item WHERE userNo = :userNo AND albumNo = :albumNo LIMIT 1")
    DownloadItem findByAlbumId(int userNo, int albumNo);

    @Query("SELECT * FROM download_item WHERE userNo = :userNo ORDER BY id DESC")
    List<DownloadItem> findByUser(int userNo);

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadItem downloadItem);

    @Delete
    void delete(DownloadItem downloadItem);
}
