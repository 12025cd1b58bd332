/*
 * Shows one voice artist's home, picked by the "artistNo" argument. Once the view exists, it asks
 * trackViewModel for that artist's profile and hands each result to a VoiceArtistHomeObserver of
 * kind 0, which is tied to this fragment's view lifecycle. selectPage updates the page indicators
 * and does nothing once the view is gone.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import adapter.ArtistPagerAdapter;
import app.listeners.VoiceArtistHomeObserver;
import databinding.VoiceArtistHomeBinding;
import host.HostFragment;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.Track;

import java.util.ArrayList;

/**
 * A voice artist's home (argument "artistNo"): profile, voices pager, collection grid
 * (VoiceArtistHomeObserver kind 0).
 */
public class VoiceArtistHomeFragment extends HostFragment {
    public VoiceArtistHomeBinding binding;
    public ArtistItem artist;
    public ArrayList<Track> artistItems = new ArrayList<>();
    public ArrayList<MediaItem> pagerItems = new ArrayList<>();
    public ArtistPagerAdapter pagerAdapter;
    public int headerHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = VoiceArtistHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments, artistNo falls back to 0. Bundle.getInt also gives 0 when the key is
        // missing.
        int artistNo = getArguments() != null ? getArguments().getInt("artistNo") : 0;
        trackViewModel.getArtistProfile(activity, artistNo).observe(getViewLifecycleOwner(), new VoiceArtistHomeObserver(this, 0));
    }

    /**
     * Marks the indicator of the page now shown.
     */
    public void selectPage(int position) {
        // The binding is null after onDestroyView, so a late page change must not touch the views.
        if (binding == null) return;
        // Every child of indicatorLayout must be an ImageView. Only the child whose index equals
        // position gets indicator_on. For position 2 with four dots, the third dot is on and the
        // other three are off.
        for (int i = 0; i < binding.indicatorLayout.getChildCount(); i++) {
            ((ImageView) binding.indicatorLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.indicator_on : R.drawable.indicator_off);
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared so the fragment holds no views after they are destroyed.
        binding = null;
        super.onDestroyView();
    }
}
