/*
 * Inflates the artist list layout, then in onViewCreated observes the artist list from the
 * activity-scoped TrackViewModel and fills the recycler and the count. Tapping a row requests that
 * artist's profile. When the profile's pager items arrive and a listener is set,
 * AppUtils.loadVoiceDetails receives the AlbumCallback, those items and the listener, and the
 * dialog closes. Both view models come from the activity's ViewModelProvider, so they outlive this
 * dialog and are shared with the activity.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import databinding.VoiceArtistListBinding;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.models.ArtistItem;
import repository.AlbumCallback;
import repository.TrackViewModel;

/**
 * The member's artists to play through: picking one loads that artist's voices and hands the
 * loaded tracks to the listener.
 */
public class MyArtistListDialog extends DialogFragment {
    public Consumer listener;
    private VoiceArtistListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = VoiceArtistListBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.label_my_artists);
        binding.backButton.setOnClickListener(v -> dismiss());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TrackViewModel tracks = new ViewModelProvider(requireActivity()).get(TrackViewModel.class);
        AlbumCallback albumCallback = new ViewModelProvider(requireActivity()).get(AlbumCallback.class);
        tracks.getArtists(requireActivity()).observe(getViewLifecycleOwner(), artists -> {
            // A null emission leaves the current adapter and count in place; each non-null list
            // replaces the adapter.
            if (artists == null) return;
            binding.totalCountText.setText(String.valueOf(artists.size()));
            binding.recyclerView.setAdapter(new VoiceAllArtistListFragment.RowAdapter(artists, (ArtistItem artist) ->
                    tracks.getArtistProfile(requireActivity(), artist.artistNo).observe(getViewLifecycleOwner(), profile -> {
                        // A null or empty profile, or a missing listener, leaves the dialog open
                        // with nothing loaded.
                        if (profile == null || profile.pagerItems.isEmpty() || listener == null) return;
                        AppUtils.loadVoiceDetails(albumCallback, profile.pagerItems, listener);
                        dismiss();
                    })));
        });
    }
}
