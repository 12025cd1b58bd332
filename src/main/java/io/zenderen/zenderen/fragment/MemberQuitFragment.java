/*
 * Builds the withdrawal screen. The member id read from the preferences is stored on a fresh
 * ProfileInfo. Three views each get a MemberQuitClickListener with its own type number (0 for the
 * label, 1 for the icon, 2 for the button), so one listener class can tell which view was pressed.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.listeners.MemberQuitClickListener;

import databinding.MemberQuitBinding;

import io.zenderen.zenderen.models.ProfileInfo;

import prefs.PreferenceUtil;

/**
 * Membership withdrawal: the quit button sends the request; the app then starts again at the
 * log-in.
 */
public class MemberQuitFragment extends BaseFragment {
    public MemberQuitBinding binding;
    public final ProfileInfo member = new ProfileInfo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MemberQuitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Read on each view creation, so the id matches the current session before any click can
        // use it.
        member.memberId = PreferenceUtil.getMemberId();
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.quitLabel.setOnClickListener(new MemberQuitClickListener(this, 0));
        binding.quitIcon.setOnClickListener(new MemberQuitClickListener(this, 1));
        binding.quitButton.setOnClickListener(new MemberQuitClickListener(this, 2));
    }
}
