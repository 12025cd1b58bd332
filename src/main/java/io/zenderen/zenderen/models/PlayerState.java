package io.zenderen.zenderen.models;

/**
 * Whether the video player may resume by itself.
 */
public class PlayerState {
    public boolean active;

    public PlayerState() {
    }

    public PlayerState(boolean active) {
        this.active = active;
    }
}
