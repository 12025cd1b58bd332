package config;

/**
 * The name some screens import for app.config.PreferenceStore: the same static members, declared there.
 */
public class PreferenceStore extends app.config.PreferenceStore {
}
