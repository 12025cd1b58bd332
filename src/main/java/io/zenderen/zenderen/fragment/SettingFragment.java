/*
 * Shows the settings screen, built from the member's profile. The back button leaves the screen,
 * and the profile LiveData from the view model is handed to ObserverDispatch kind 24.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;

import databinding.SettingBinding;

/**
 * Settings: the member's notice and marketing consent, as the profile holds them.
 */
public class SettingFragment extends BaseFragment {
    public SettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = SettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and a
        // re-created view observes again.
        viewModel.getProfile().observe(getViewLifecycleOwner(), new ObserverDispatch(24, this));
    }
}
