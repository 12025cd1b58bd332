package logging;

import android.util.Log;

/**
 * Writes the app's error messages to the log.
 */
public class Logger {
    public static final String TAG = "TAG_APP";

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        log(message);
    }
}
