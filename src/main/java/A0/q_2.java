package A0;

import android.content.SharedPreferences;

import prefs.PreferenceUtil;

/**
 * App helper: the member's token and small preference writes.
 */
public final class q_2 {
    private static final q_2 instance = new q_2();

    private q_2() {
    }

    public static String f() {
        return PreferenceUtil.getToken();
    }

    public static q_2 n() {
        PreferenceUtil.ensureLoaded();
        return instance;
    }

    public static void t(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
