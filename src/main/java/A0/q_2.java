package A0;

import android.content.SharedPreferences;

import prefs.PreferenceUtil;

/**
 * The app's session and preference helper (R8 moved it here): the token, a stored setting, and
 * opening the preferences.
 */
public final class q_2 {
    public static String f() {
        return PreferenceUtil.getToken();
    }

    public static void t(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void n() {
        PreferenceUtil.ensureLoaded();
    }
}
