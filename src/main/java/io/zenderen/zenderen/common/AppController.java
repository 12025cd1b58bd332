package io.zenderen.zenderen.common;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import config.ApiConstants;

import io.zenderen.zenderen.database.AppDatabase;

/**
 * The application: holds the application context for code that runs outside a screen, the app's
 * database and the video player's sleep timer.
 */
public class AppController extends Application {
    public static Context appContext;
    public AppDatabase database;
    public boolean sleepTimerOn;
    public int sleepTimerSeconds;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ApiConstants.init(this);
        // Screens read the stored lists while they build their views, so the queries run on the
        // main thread as well.
        database = Room.databaseBuilder(this, AppDatabase.class, "zenderen.db").allowMainThreadQueries().build();
    }

    /**
     * Seconds left on the running sleep timer (sleepTimerSeconds is the chosen time).
     */
    public int remainingSeconds;
}
