package io.zenderen.zenderen.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An artist the member selected on this device, kept per member key (AppConfig.getAppKey).
 */
@Entity(tableName = "selected_artist")
public class SelectedArtist {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String appKey = "";
    public int artistNo;
}
