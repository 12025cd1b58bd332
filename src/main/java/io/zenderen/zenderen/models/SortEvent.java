package io.zenderen.zenderen.models;

/**
 * Posted when the playlist sort order changes.
 */
public class SortEvent {
    public String sort;

    public SortEvent(String sort) {
        this.sort = sort;
    }
}
