/*
 * Keeps the app's switches and sort orders in static fields and the member's session in
 * PreferenceStore.prefs; the singleton's instance methods read the same statics and preferences.
 * Each method that touches the preferences calls PreferenceUtil.ensureLoaded first; saveSession
 * writes a full e-mail session, saveProfile merges a server profile into it and clearProfile
 * removes the session keys.
 */
package config;

import android.content.SharedPreferences;

import app.config.PreferenceStore;

import io.zenderen.zenderen.models.ProfileInfo;

import prefs.PreferenceUtil;

/**
 * App settings: online or offline, player and list options, and the member's profile and session,
 * which are kept in PreferenceStore and read back through PreferenceUtil.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    /**
     * isLocalMode returns the negation, so setting this false switches the app to offline mode.
     */
    public static boolean online = true;
    public static boolean instrumentalMode;
    public static boolean needsRefresh;
    public static boolean restricted;
    public static int layoutMode;
    public static String librarySort = "regist";
    public static String myAlbumSort = "regist";
    public static String shopSort = "regist";
    public static String marketUrl = "market://details?id=io.zenderen.a2o";
    public static String pushToken = "";
    /**
     * Both start from ApiConstants.languageCode when this class loads, e.g. "en_us", and change
     * only through their setters or direct assignment.
     */
    public static String subtitleLanguage = ApiConstants.languageCode;
    public static String captionLanguage = ApiConstants.languageCode;

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Offline mode works from the downloads on the device only.
     */
    public boolean isLocalMode() {
        return !online;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public String getLanguage() {
        return subtitleLanguage;
    }

    public void setSubtitleLanguage(String language) {
        subtitleLanguage = language;
    }

    public static void setCaptionLanguage(String language) {
        captionLanguage = language;
    }

    public String getEmail() {
        // ensureLoaded comes before each preference read or write in this class; an e-mail that
        // was never stored reads as an empty string.
        PreferenceUtil.ensureLoaded();
        return PreferenceStore.prefs.getString(PreferenceUtil.KEY_EMAIL, "");
    }

    /**
     * The member's key for rows stored on this device.
     */
    public String getAppKey() {
        return PreferenceUtil.getMemberId();
    }

    public String getPlaylistSort() {
        PreferenceUtil.ensureLoaded();
        // Read from the preferences under its own key, unlike librarySort, myAlbumSort and
        // shopSort, which live only in memory; "regist" when nothing is stored.
        return PreferenceStore.prefs.getString("PLAYLIST_SORT_METHOD", "regist");
    }

    /**
     * Stores a new session after an e-mail log-in.
     */
    public static void saveSession(String email, String password, int memberNo, String token) {
        PreferenceUtil.ensureLoaded();
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // a read right after sees the new session. The member id is the member number as text,
        // e.g. 42 becomes "42".
        PreferenceStore.prefs.edit()
                .putString(PreferenceUtil.KEY_EMAIL, email)
                .putString(PreferenceUtil.KEY_PASSWORD, password)
                .putInt(PreferenceUtil.KEY_MEMBER_NO, memberNo)
                .putString(PreferenceUtil.KEY_MEMBER_ID, String.valueOf(memberNo))
                .putString(PreferenceUtil.KEY_TOKEN, token)
                .putString(PreferenceUtil.KEY_LOGIN_TYPE, "EMAIL")
                .apply();
    }

    /**
     * Stores the profile values that are set; empty values leave the stored ones.
     */
    public static void saveProfile(ProfileInfo profile) {
        PreferenceUtil.ensureLoaded();
        SharedPreferences.Editor editor = PreferenceStore.prefs.edit();
        // A profile with memberNo 0 or less keeps the stored number and the stored agreement flag,
        // since the agreement is also written only under this test; a null profile throws.
        if (profile.memberNo > 0) {
            editor.putInt(PreferenceUtil.KEY_MEMBER_NO, profile.memberNo);
        }
        if (profile.memberId != null && !profile.memberId.isEmpty()) {
            editor.putString(PreferenceUtil.KEY_MEMBER_ID, profile.memberId);
        }
        if (profile.email != null && !profile.email.isEmpty()) {
            editor.putString(PreferenceUtil.KEY_EMAIL, profile.email);
        }
        if (profile.nickname != null && !profile.nickname.isEmpty()) {
            editor.putString(PreferenceUtil.KEY_NICKNAME, profile.nickname);
        }
        if (profile.memberNo > 0) {
            editor.putBoolean(PreferenceUtil.KEY_AGREE_ALL, profile.isAgreed);
        }
        editor.apply();
    }

    /**
     * Forgets the member's session and profile; the device id stays.
     */
    public static void clearProfile() {
        PreferenceUtil.ensureLoaded();
        // Removes eight session and profile keys; every other stored key is left as it is.
        PreferenceStore.prefs.edit()
                .remove(PreferenceUtil.KEY_TOKEN)
                .remove(PreferenceUtil.KEY_MEMBER_NO)
                .remove(PreferenceUtil.KEY_MEMBER_ID)
                .remove(PreferenceUtil.KEY_EMAIL)
                .remove(PreferenceUtil.KEY_PASSWORD)
                .remove(PreferenceUtil.KEY_NICKNAME)
                .remove(PreferenceUtil.KEY_LOGIN_TYPE)
                .remove(PreferenceUtil.KEY_AGREE_ALL)
                .apply();
    }

    /** The member's session token, as PreferenceUtil.getToken. */
    public String getMemberToken() {
        return PreferenceUtil.getToken();
    }

    public boolean isUserLoggedIn() {
        return PreferenceUtil.isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return PreferenceUtil.isLoggedIn();
    }

    /**
     * Device name, model and OS release are read once at class load.
     */
    public static String deviceName = android.os.Build.DEVICE;
    public static String deviceModel = android.os.Build.MODEL;
    public static String osVersion = android.os.Build.VERSION.RELEASE;

    public static String getToken() {
        return PreferenceUtil.getToken();
    }

    public static int getUserNo() {
        return PreferenceUtil.getUserNo();
    }
}
