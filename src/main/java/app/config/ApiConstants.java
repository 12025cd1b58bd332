package app.config;

/**
 * The name some screens import for config.ApiConstants: the same static members, declared there.
 */
public class ApiConstants extends config.ApiConstants {
}
