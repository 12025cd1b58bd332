/*
 * Shows the version text and wires four buttons to one listener class, with an index choosing each
 * button's action. showDocument is static and goes through the global navigator, so a listener can
 * open a document page without holding this fragment.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.AppInfoClickListener;
import app.listeners.BaseFragment;
import bindings.AppinfoBinding;
import app.util.CommonUtils;
import core.AppInstance;
import io.zenderen.zenderen.R;

/**
 * App info: the terms, privacy and licence documents, the version and the store update.
 */
public class AppinfoFragment extends BaseFragment {
    public AppinfoBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "앱정보", "Appinfo");
        binding = AppinfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The version is a fixed string formatted into the resource text, not read from the
        // installed package.
        binding.versionText.setText(getString(R.string.appinfo_version, "1.0.3"));
        // Indexes 0 to 3 give terms, privacy, licence and update, each its own action in
        // AppInfoClickListener.
        binding.termsButton.setOnClickListener(new AppInfoClickListener(this, 0));
        binding.privacyButton.setOnClickListener(new AppInfoClickListener(this, 1));
        binding.licenseButton.setOnClickListener(new AppInfoClickListener(this, 2));
        binding.updateButton.setOnClickListener(new AppInfoClickListener(this, 3));
    }

    /**
     * Opens the document page of this type (GUIDE, PRIVACY, OPENSOURCE) with its header.
     */
    public static void showDocument(String pageType) {
        // Sends showAppbar true and fromMenu false on every call; only pagetype changes.
        Bundle bundle = new Bundle();
        bundle.putString("pagetype", pageType);
        bundle.putBoolean("showAppbar", true);
        bundle.putBoolean("fromMenu", false);
        AppInstance.getNavigator().navigate(R.id.action_appinfoFragment_to_webviewWithHeaderFragment, bundle);
    }
}
