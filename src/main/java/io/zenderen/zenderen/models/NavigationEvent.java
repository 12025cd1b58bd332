package io.zenderen.zenderen.models;

/**
 * Posted when a screen closes and the screen below should reload.
 */
public class NavigationEvent {
    public boolean refresh;

    public NavigationEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
