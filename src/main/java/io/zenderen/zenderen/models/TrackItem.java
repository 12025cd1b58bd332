package io.zenderen.zenderen.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A track stored on this device for a member: trackId is the media id, trackKey its cache key,
 * type AUDIO, VIDEO, STORY or VOICE.
 */
@Entity(tableName = "track_item")
public class TrackItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int userNo;
    public int trackId;
    public int albumNo;
    public String trackKey = "";
    public String type = "";
    public String title = "";
    public String fileUrl = "";
    public String regDate = "";
}
