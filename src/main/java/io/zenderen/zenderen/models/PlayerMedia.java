package io.zenderen.zenderen.models;

/**
 * A media entry of the voice player.
 */
public class PlayerMedia {
    public boolean hasExtra;
}
