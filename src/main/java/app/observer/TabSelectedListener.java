/*
 * On a tab change, stores the tab's position in GalleryActivity's static selectedTab and resets
 * the static currentPosition to 0. It then refilters the fragment's items for that tab and redraws
 * both adapters. Reselecting or leaving a tab does nothing.
 */
package app.observer;

import com.google.android.material.tabs.TabLayout;

import app.listeners.GalleryFragment;
import io.zenderen.zenderen.activity.GalleryActivity;

/**
 * Kind 4: a gallery category tab refilters both gallery lists.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final GalleryFragment fragment;

    public TabSelectedListener(int kind, GalleryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        GalleryActivity.selectedTab = tab.getPosition();
        // The filtered lists change, so an earlier position may no longer point at the same item.
        GalleryActivity.currentPosition = 0;
        fragment.filterItems(tab.getPosition());
        // Both adapters are refreshed after filterItems, so each shows the filtered items.
        fragment.adapter.notifyDataSetChanged();
        fragment.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
