/*
 * Shows a document page in a web view with an optional header. The navigation arguments are parsed
 * in onCreateView and then drive onViewCreated: showAppbar toggles the header, and pagetype picks
 * the title and the document asked of viewModel. The URL that arrives is loaded into the web view.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.listeners.WebviewWithHeaderFragmentArgs;
import app.util.AppUtils;
import bindings.WebviewWithHeaderBinding;
import core.AppInstance;
import io.zenderen.zenderen.R;

/**
 * A document page (pagetype GUIDE, PRIVACY, OPENSOURCE or ZENDEREN) in a web view; the header with
 * its title shows when showAppbar is set.
 */
public class WebviewWithHeaderFragment extends BaseFragment {
    public WebviewWithHeaderBinding binding;
    public WebviewWithHeaderFragmentArgs args;

    @Override
    public final void onDestroyView() {
        // super.onDestroyView runs before the binding is cleared.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        args = WebviewWithHeaderFragmentArgs.fromBundle(requireArguments());
        binding = WebviewWithHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.headerLayout.setVisibility(args.getShowAppbar() ? View.VISIBLE : View.GONE);
        String type = args.getPagetype();
        // GUIDE, PRIVACY and OPENSOURCE get their own titles. Any other type, ZENDEREN included,
        // shows the app name.
        binding.titleText.setText(type.equals("GUIDE") ? R.string.member_terms : type.equals("PRIVACY") ? R.string.member_privacy : type.equals("OPENSOURCE") ? R.string.appinfo_license : R.string.app_name);
        binding.backButton.setOnClickListener(v -> AppInstance.getNavigator().popBackStack());
        AppUtils.setupWebView(activity, binding.webView, binding.progressBar, false, binding.backButton, binding.backButton, binding.backButton);
        // A null URL is skipped, so the page stays as it is until a real URL arrives.
        viewModel.getDocument(type).observe(getViewLifecycleOwner(), url -> {
            if (url != null) {
                binding.webView.loadUrl(url);
            }
        });
    }
}
