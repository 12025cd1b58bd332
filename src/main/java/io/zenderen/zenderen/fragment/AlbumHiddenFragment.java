/*
 * Reuses the playlist layout for the member's hidden albums, with its own empty-list text. The
 * hidden-album list is observed from the base class's view model for the view's lifetime.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import bindings.PlaylistBinding;
import app.util.CommonUtils;
import io.zenderen.zenderen.R;
import repository.DataRepository;
import repository.PlayerRepository;

/**
 * The member's hidden albums (the list layout of the playlist tab).
 */
public class AlbumHiddenFragment extends BaseFragment {
    public PlaylistBinding binding;
    public DataRepository accountRepository;
    public PlayerRepository playerRepository;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "숨긴앨범", "AlbumHidden");
        binding = PlaylistBinding.inflate(inflater, container, false);
        // Set at inflation, so the text is in place before any list arrives.
        binding.emptyView.setText(R.string.hidden_album_empty);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both repositories are the base class's view models kept under narrower types.
        accountRepository = viewModel;
        playerRepository = dataViewModel;
        // Tied to the view lifecycle owner, so no updates arrive after onDestroyView has nulled
        // the binding.
        accountRepository.getHiddenAlbums().observe(getViewLifecycleOwner(), new ObserverDispatch(8, this));
    }
}
