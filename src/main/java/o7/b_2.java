package o7;

import logging.Logger;

/**
 * The app's error log helper.
 */
public final class b_2 {
    public static void a(String message) {
        Logger.log(message);
    }
}
