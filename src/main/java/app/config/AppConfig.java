package app.config;

/**
 * The name some screens import for config.AppConfig: the same static members, declared there.
 */
public class AppConfig extends config.AppConfig {
}
