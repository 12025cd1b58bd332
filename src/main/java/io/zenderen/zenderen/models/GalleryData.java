package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * A gallery: its items and the category names of its tabs.
 */
public class GalleryData {
    public ArrayList<GalleryItem> items = new ArrayList<>();
    public ArrayList<String> categories = new ArrayList<>();

    public GalleryData() {
    }

    public GalleryData(ArrayList<GalleryItem> items, ArrayList<String> categories) {
        this.items = items;
        this.categories = categories;
    }
}
