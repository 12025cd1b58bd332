package app.common;

import android.app.Activity;

/**
 * The activity a dialog button closes.
 */
public final class ActivityOwner {
    public final Activity activity;

    public ActivityOwner(Activity activity) {
        this.activity = activity;
    }
}
