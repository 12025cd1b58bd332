package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * A page of my albums.
 */
public class PagedResult {
    public int totalCount;
    public ArrayList<ResultEntry> entries = new ArrayList<>();
}
