/*
 * Shows a form for sending an inquiry by email and content. Where the email and phone come from
 * depends on the login state. The send button starts disabled, and text watchers with mode 2 watch
 * both inputs. A decor-view insets listener is registered in onViewCreated and removed in
 * onDetach.
 */
package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import results.ResultCallback;

import app.observer.InputTextWatcher;

import config.AppConfig;

import bindings.InquiryOldBinding;

import app.listeners.BaseFragment;
import ui.FocusChangeListener;
import ui.InquiryArgs;
import ui.OldInquiryClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.util.AppUtils;

import app.util.CommonUtils;

import io.zenderen.zenderen.R;

public class InquiryOldFragment extends BaseFragment {

    public InquiryOldBinding binding;

    /**
     * Each field starts as "" and keeps that value when no argument or login supplies one.
     */
    public String email = "", phone = "", brokenLink = "";

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView(), null);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "1:1문의", "Inquiry");
        binding = InquiryOldBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A user who is not logged in, or not logged in by email, gets email and phone from the
        // navigation arguments, and the email field is left unfilled.
        if(!PreferenceUtil.isLoggedIn() || !PreferenceUtil.isEmailLogin()) {
            if(getArguments() != null) {
                email = InquiryArgs.fromBundle(getArguments()).getEmail();
                phone = InquiryArgs.fromBundle(getArguments()).getPhone();
            }
        } else {
            // An email-login user gets the configured email filled into the input, and phone is
            // reset to "".
            email = AppConfig.getInstance().getEmail();
            phone = "";
            binding.emailInput.setText(email);
        }

        if(getArguments() != null)
            brokenLink = getArguments().getString("broken_link") != null ? getArguments().getString("broken_link") : "";

        // The send button starts disabled with a tint.
        AppUtils.setButtonEnabledWithTint(activity, binding.sendButton, false);
        binding.guideText.setText(AppUtils.toStyledText(activity,getResources().getString(R.string.inquiry_text)));

        // This decor-view registration is undone in onDetach by passing null.
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), new ResultCallback(27, this));

        binding.closeButton.setOnClickListener(new OldInquiryClickListener(this, 0));
        binding.emailInput.addTextChangedListener(new InputTextWatcher(this, binding.emailInput, 2));
        binding.contentInput.addTextChangedListener(new InputTextWatcher(this, binding.contentInput, 2));

        // A focus listener with mode 0 is attached only to the content input.
        binding.contentInput.setOnFocusChangeListener(new FocusChangeListener(0, this));
        binding.sendButton.setOnClickListener(new OldInquiryClickListener(this, 1));
    }
}
