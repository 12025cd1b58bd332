package io.zenderen.zenderen.common;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the application context for code that runs outside a screen.
 */
public class AppController extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
