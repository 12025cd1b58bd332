/*
 * Inflates the push screen and sends the back button to the activity's back press. The push
 * history from the shared view model goes to an ObserverDispatch tagged 17 with this fragment,
 * which gets each emitted list while the view's lifecycle owner is active.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;

import databinding.MemberPushBinding;

import repository.DataRepository;

/**
 * The push messages the member received; opening the list marks them read.
 */
public class MemberPushFragment extends BaseFragment {
    public MemberPushBinding binding;
    public DataRepository pushStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MemberPushBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // pushStore is the same view model object that supplies the history below.
        pushStore = viewModel;
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        viewModel.getPushHistory().observe(getViewLifecycleOwner(), new ObserverDispatch(17, this));
    }
}
