/*
 * Every getter calls ensureLoaded first, so PreferenceStore.prefs is open before it is read, and a
 * missing key falls back to "", 0 or false. isLoggedIn, hasUserInfo and isEmailLogin are built
 * from these raw reads. getDeviceId is the only method here that writes to the preferences.
 * getSessionKey and getDeviceToken both return the stored token, and load and init only ensure
 * loading.
 */
package prefs;

import android.widget.TextView;

import app.config.PreferenceStore;

import java.util.Locale;
import java.util.UUID;

/**
 * Reads the stored member session from PreferenceStore: token, member number and id, e-mail
 * log-in, consent, and this device's id. AppConfig writes these values.
 */
public class PreferenceUtil {
    /**
     * Reads fall back to their defaults unless these keys match the ones used when the values were
     * written.
     */
    public static final String KEY_TOKEN = "private";
    public static final String KEY_MEMBER_NO = "member_no";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_EMAIL = "member_email";
    public static final String KEY_PASSWORD = "member_password";
    public static final String KEY_NICKNAME = "member_nickname";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_AGREE_ALL = "agree_all";
    public static final String KEY_DEVICE_ID = "device_id";

    /**
     * Opens the preferences if they are not open yet.
     */
    public static void ensureLoaded() {
        // Called only for its side effect of opening the store; the returned instance is not used.
        PreferenceStore.getInstance();
    }

    public static String getToken() {
        ensureLoaded();
        return PreferenceStore.prefs.getString(KEY_TOKEN, "");
    }

    public static String getPassword() {
        ensureLoaded();
        return PreferenceStore.prefs.getString(KEY_PASSWORD, "");
    }

    public static int getUserNo() {
        ensureLoaded();
        // A stored value of 0, or none at all, means no member number; hasUserInfo counts only
        // values above 0.
        return PreferenceStore.prefs.getInt(KEY_MEMBER_NO, 0);
    }

    public static String getMemberId() {
        ensureLoaded();
        return PreferenceStore.prefs.getString(KEY_MEMBER_ID, "");
    }

    /**
     * A random id made once per installation.
     */
    public static String getDeviceId() {
        ensureLoaded();
        String deviceId = PreferenceStore.prefs.getString(KEY_DEVICE_ID, "");
        // An empty value means no id has been stored yet. The new UUID is saved with apply, which
        // updates the in-memory preferences at once and writes to disk later, so later calls
        // return the same id.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            PreferenceStore.prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public static boolean isLoggedIn() {
        // Any non-empty token counts as logged in; the token itself is not checked.
        return !getToken().isEmpty();
    }

    public static boolean hasUserInfo() {
        ensureLoaded();
        // Both are needed: a member number above 0 and a non-empty e-mail.
        return getUserNo() > 0 && !PreferenceStore.prefs.getString(KEY_EMAIL, "").isEmpty();
    }

    public static boolean isAgreeAll() {
        ensureLoaded();
        return PreferenceStore.prefs.getBoolean(KEY_AGREE_ALL, false);
    }

    public static boolean isEmailLogin() {
        ensureLoaded();
        // The match against "EMAIL" is exact and case-sensitive, so an unset login type gives
        // false.
        return "EMAIL".equals(PreferenceStore.prefs.getString(KEY_LOGIN_TYPE, ""));
    }

    /**
     * Shows a count with ASCII digits.
     */
    public static void setCountText(int count, TextView textView) {
        // Locale.ROOT rather than the default locale keeps 42 as "42" on devices whose locale uses
        // other digits.
        textView.setText(String.format(Locale.ROOT, "%d", count));
    }

    public static String getSessionKey() {
        return getToken();
    }

    public static void load() {
        ensureLoaded();
    }

    public static void init() {
        ensureLoaded();
    }

    public static String getDeviceToken() {
        return getToken();
    }
}
