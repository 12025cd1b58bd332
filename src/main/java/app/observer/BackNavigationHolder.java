package app.observer;

import android.app.Activity;

/**
 * The activity a dialog button sends back.
 */
public final class BackNavigationHolder {
    public final Activity activity;

    public BackNavigationHolder(Activity activity) {
        this.activity = activity;
    }
}
