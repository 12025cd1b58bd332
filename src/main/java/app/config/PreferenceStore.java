/*
 * Lazily opens the private "zenderen" SharedPreferences and keeps them in two static fields, prefs
 * and preferences, which getInstance refreshes on every call; getTrackIds reads a member's saved
 * ids through them.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import io.zenderen.zenderen.common.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's SharedPreferences, opened on first use.
 */
public class PreferenceStore {
    public static final String NAME = "zenderen";
    private static PreferenceStore instance;
    public static SharedPreferences prefs;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        // Opened only once an app context exists; before that prefs stays null.
        if (prefs == null && AppController.appContext != null) {
            prefs = AppController.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        preferences = prefs;
        return instance;
    }

    /**
     * The saved track ids of a member, stored as a comma list under "SAVED_TRACK_IDS_<userNo>".
     */
    public static List<Integer> getTrackIds(int userNo) {
        getInstance();
        ArrayList<Integer> trackIds = new ArrayList<>();
        // Example: "3, 7,,12" gives [3, 7, 12]; a missing key reads "" and yields an empty list.
        for (String id : prefs.getString("SAVED_TRACK_IDS_" + userNo, "").split(",")) {
            if (!id.trim().isEmpty()) {
                // A non-numeric entry throws NumberFormatException.
                trackIds.add(Integer.parseInt(id.trim()));
            }
        }
        return trackIds;
    }

    public static SharedPreferences preferences;
}
