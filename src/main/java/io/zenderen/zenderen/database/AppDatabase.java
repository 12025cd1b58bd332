/*
 * Room database of four entity tables at schema version 1, with schema export switched off. Room
 * generates the implementation, including every abstract DAO accessor, and AppController builds it
 * under the name zenderen.db.
 */
package io.zenderen.zenderen.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import io.zenderen.zenderen.models.DownloadItem;
import io.zenderen.zenderen.models.Inquiry;
import io.zenderen.zenderen.models.SelectedArtist;
import io.zenderen.zenderen.models.TrackItem;

/**
 * The app's database on the device: inquiries, stored tracks, downloaded albums and selected
 * artists.
 */
@Database(entities = {Inquiry.class, TrackItem.class, DownloadItem.class, SelectedArtist.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract InquiryDao inquiryDao();

    public abstract TrackDao trackDao();

    public abstract DownloadDao downloadDao();

    public abstract ArtistDao artistDao();
}
