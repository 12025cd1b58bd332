/*
 * Opens the notices in a web view. onCreateView logs the screen and inflates the FAQ layout.
 * onViewCreated sets up the web view and passes the view model's notice result to an
 * ObserverDispatch tagged 20. While resumed, the fragment is the main activity's back handler, and
 * onDestroyView removes it.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import app.util.AppUtils;
import bindings.FaqBinding;
import app.util.CommonUtils;
import core.AppInstance;
import handlers.OnBackPressedHandler;
import io.zenderen.zenderen.models.NavigationEvent;

/**
 * Web-view screen for the notices (the FAQ screen's layout); a back press first walks back through
 * the page history.
 */
public class NoticeFragment extends BaseFragment implements OnBackPressedHandler {
    public FaqBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cleared so the activity stops routing back presses to a fragment with no view.
        mainActivity.backPressedHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        mainActivity.backPressedHandler = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen under a Korean and an English name.
        CommonUtils.logScreen(activity, "공지사항", "Notice");
        binding = FaqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.setupWebView(activity, binding.webView, binding.progressBar, true, binding.backButton, binding.titleText, binding.closeButton);
        viewModel.getNotice().observe(getViewLifecycleOwner(), new ObserverDispatch(20, this));
    }

    @Override
    public final void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else if (AppInstance.getNavigator().popBackStack()) {
            listViewModel.postEvent(new NavigationEvent(true));
        }
    }
}
