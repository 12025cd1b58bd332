package A0;

import android.content.SharedPreferences;

import app.config.PreferenceStore;
import prefs.PreferenceUtil;

/**
 * The app's preference helpers that R8 moved here.
 */
public final class q_2 {
    /**
     * The member's session token.
     */
    public static String f() {
        return PreferenceUtil.getToken();
    }

    /**
     * Opens the preferences, so that PreferenceStore.prefs can be read.
     */
    public static PreferenceStore n() {
        return PreferenceStore.getInstance();
    }

    public static void t(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
