package app.logging;

/**
 * The name some screens import for logging.Logger: the same static members, declared there.
 */
public class Logger extends logging.Logger {
}
