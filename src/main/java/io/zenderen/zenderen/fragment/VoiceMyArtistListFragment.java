package io.zenderen.zenderen.fragment;

import app.observer.ObserverDispatch;
import io.zenderen.zenderen.R;

/**
 * The member's artists (ObserverDispatch kind 27) with their count; a row opens the artist's
 * collection.
 */
public class VoiceMyArtistListFragment extends VoiceAllArtistListFragment {
    @Override
    protected int title() {
        return R.string.label_my_artists;
    }

    @Override
    protected int clickKind() {
        return 1;
    }

    @Override
    protected void observeArtists() {
        trackViewModel.getArtists(activity).observe(getViewLifecycleOwner(), new ObserverDispatch(27, this));
    }
}
