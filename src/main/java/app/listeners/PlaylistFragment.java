package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.observer.ObserverDispatch;

import adapter.MediaPagerAdapter;

import bindings.PlaylistBinding;

import viewmodel.AlbumViewModel;

import java.util.ArrayList;

/**
 * Shows playlists in a vertical list fed by the activity-scoped PlaylistViewModel.
 */
public class PlaylistFragment extends BaseFragment {
    public MediaPagerAdapter adapter;
    public PlaylistBinding binding;

    @Override
    public final void onDestroyView() {
        // binding is cleared here, so any view access after this point throws
        // NullPointerException.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.binding.container.requestLayout();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PlaylistBinding playlistBinding = PlaylistBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = playlistBinding;
        return playlistBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter starts with an empty list.
        MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(this.activity, new ArrayList(), this);
        this.adapter = mediaPagerAdapter;
        this.binding.recyclerView.setAdapter(mediaPagerAdapter);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, giving full width and
        // content height.
        this.binding.recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // Resolves the activity-scoped PlaylistViewModel under the default provider key.
        // The key is the qualified class name under the default prefix, so lookups in the same
        // store share one instance. Local and anonymous classes have no qualified name and are
        // rejected.
        new ViewModelProvider(requireActivity()).get(AlbumViewModel.class).playlists.observe(getViewLifecycleOwner(), new ObserverDispatch(6, this));
    }
}
