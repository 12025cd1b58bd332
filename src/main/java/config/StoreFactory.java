package config;

import android.app.Activity;

import io.zenderen.zenderen.common.AppController;
import storage.ItemStore;

/**
 * Opens the device's item store of the app database.
 */
public final class StoreFactory {
    private StoreFactory() {
    }

    public static ItemStore create(Activity activity) {
        return new ItemStore(((AppController) activity.getApplication()).database.trackDao());
    }
}
