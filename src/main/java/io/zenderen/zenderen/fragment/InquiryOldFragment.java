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

import R.H_2;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

import com.google.android.gms.internal.measurement.s1_2;

import io.zenderen.zenderen.R;

/**
 * Inquiry form. The email and phone come from the arguments unless the user is logged in with an
 * email login.
 */
public class InquiryOldFragment extends BaseFragment {

    public InquiryOldBinding binding;

    public String email = "", phone = "", brokenLink = "";

    @Override
    public final void B() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void C() {
        a0 = true;
        H_2.m(O().getWindow().getDecorView(), null);
    }

    @Override
    public final void G() {
        a0 = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s1_2.W(activity, "1:1문의", "Inquiry");
        binding = (InquiryOldBinding) d_2.b(inflater, 2131558532, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // Without arguments on that path, email and phone keep their empty defaults.
        if(!PreferenceUtil.isLoggedIn() || !PreferenceUtil.isEmailLogin()) {
            if(A != null) {
                email = InquiryArgs.fromBundle(A).getEmail();
                phone = InquiryArgs.fromBundle(A).getPhone();
            }
        } else {
            // An email login prefills the stored email and sends no phone.
            email = AppConfig.getInstance().getEmail();
            phone = "";
            binding.emailInput.setText(email);
        }

        if(A != null)
            brokenLink = A.getString("broken_link") != null ? A.getString("broken_link") : "";

        AppUtils.setButtonEnabled(activity, binding.sendButton, false);
        binding.guideText.setText(AppUtils.toStyledText(activity,o().getString(R.string.inquiry_text)));

        // This decor-view registration is undone in C by passing null.
        H_2.m(activity.getWindow().getDecorView(), new ResultCallback(27, this));

        binding.closeButton.setOnClickListener(new OldInquiryClickListener(this, 0));
        binding.emailInput.addTextChangedListener(new InputTextWatcher(this, binding.emailInput, 2));
        binding.contentInput.addTextChangedListener(new InputTextWatcher(this, binding.contentInput, 2));

        binding.contentInput.setOnFocusChangeListener(new FocusChangeListener(0, this));
        binding.sendButton.setOnClickListener(new OldInquiryClickListener(this, 1));
    }
}
