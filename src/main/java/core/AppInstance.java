package core;

import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * Holds the NavController of the activity on screen; the activities set it when their navigation
 * host is ready.
 */
public class AppInstance {
    private static final AppInstance instance = new AppInstance();
    private static NavController navController;

    public static AppInstance getInstance() {
        return instance;
    }

    public static NavController getNavigator() {
        return navController;
    }

    public static void setNavigator(NavController controller) {
        navController = controller;
    }

    public void navigate(int destinationId, Bundle args) {
        navController.navigate(destinationId, args);
    }

    public static AppInstance get() {
        return instance;
    }
}
