package panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.ArtistSelectAdapter;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import databinding.VoiceArtistListBinding;
import io.zenderen.zenderen.R;

import java.util.ArrayList;

/**
 * Lets the member pick artists from every artist (ObserverDispatch kind 5).
 */
public class ArtistSelectFragment extends BaseFragment {
    public VoiceArtistListBinding binding;
    public Activity hostActivity;
    public ArrayList artists = new ArrayList();
    public ArtistSelectAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        hostActivity = activity;
        binding = VoiceArtistListBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.ca_artists);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        trackViewModel.getAllArtists(activity).observe(getViewLifecycleOwner(), new ObserverDispatch(5, this));
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
