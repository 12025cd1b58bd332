/*
 * A Room row of the "download_item" table: one downloaded album per row.
 */
package io.zenderen.zenderen.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An album a member downloaded to this device.
 */
@Entity(tableName = "download_item")
public class DownloadItem {
    /**
     * With autoGenerate, an id of 0 at insert lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int userNo;
    public int albumNo;
    public String title = "";
    public String artistName = "";
    public String imageUrl = "";
    public String type = "";
    public String regDate = "";
}
