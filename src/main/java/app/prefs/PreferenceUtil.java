package app.prefs;

/**
 * The name some screens import for prefs.PreferenceUtil: the same static members, declared there.
 */
public class PreferenceUtil extends prefs.PreferenceUtil {
}
