package app.report;

import logging.Logger;

/**
 * Reports a failed request to the app log.
 */
public final class ErrorReporter {
    public static void report(String message) {
        Logger.log(message);
    }
}
