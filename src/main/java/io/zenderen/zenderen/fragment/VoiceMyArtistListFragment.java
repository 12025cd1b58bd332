package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.ArtistClickListener;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import databinding.VoiceArtistListBinding;
import io.zenderen.zenderen.R;

import java.util.ArrayList;

/**
 * The member's artists (ObserverDispatch kind 27) with their count; a row opens the artist's
 * collection.
 */
public class VoiceMyArtistListFragment extends BaseFragment {
    public VoiceArtistListBinding binding;
    public ArrayList artists = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = VoiceArtistListBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.ca_my_artists);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        trackViewModel.getArtists(activity).observe(getViewLifecycleOwner(), new ObserverDispatch(27, this));
    }

    public void showArtists() {
        binding.recyclerView.setAdapter(new VoiceAllArtistListFragment.RowAdapter(artists, artist -> new ArtistClickListener(artist, 1).onClick(binding.recyclerView)));
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
