/*
 * Supplies a ViewPager2 with two fixed pages taken from fragments that callers assign to the
 * public fields before the pager needs them.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.listeners.PlaylistFragment;
import app.listeners.TrackDetailFragment;

/**
 * The album detail's two tabs: page 0 the album's contents, page 1 the album info.
 */
public final class AlbumDetailPagerAdapter extends FragmentStateAdapter {
    public final int kind;
    public TrackDetailFragment trackFragment;
    public PlaylistFragment playlistFragment;

    public AlbumDetailPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 returns playlistFragment and any other position trackFragment; a field still
        // null is handed to FragmentStateAdapter as is.
        return position == 0 ? playlistFragment : trackFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
