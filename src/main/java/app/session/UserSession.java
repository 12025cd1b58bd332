package app.session;

import prefs.PreferenceUtil;

/**
 * The member's session token under a second name; PreferenceUtil keeps it.
 */
public final class UserSession {
    public static String getToken() {
        return PreferenceUtil.getToken();
    }
}
