/*
 * Checks the mailed reset code for the e-mail passed in the arguments. onCreate reads the e-mail
 * and onViewCreated shows it. The confirm button is enabled only while the trimmed code is
 * non-empty. On confirm, the e-mail and the trimmed code go to checkResetCode together with the
 * app, OS, version, language, carrier, MCC and connection fields. The request runs on the io
 * scheduler, its result reaches ResponseObserver kind 4 on the main thread, and the subscription
 * is kept so onDestroy can dispose it.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.observer.ResponseObserver;
import app.util.AppUtils;

import config.ApiConstants;

import databinding.ResetPassword02Binding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repository.ApiRepository;

/**
 * Password reset step 2: the mailed code is checked; ResponseObserver then opens step 3 with the
 * code as password_key. Argument: email.
 */
public class ResetPasswordFragment02 extends BaseFragment {
    public ResetPassword02Binding binding;
    public String email;
    public Disposable disposable;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when no arguments were set; a Bundle
        // without the key gives a null e-mail.
        email = requireArguments().getString("email");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = ResetPassword02Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.emailText.setText(email);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.codeInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Whitespace-only input counts as empty: "  " trims to "" and keeps the button
                // disabled. Before the first edit, the button keeps whatever state the layout
                // gives it.
                AppUtils.setButtonEnabledWithTint(activity, binding.confirmButton, !s.toString().trim().isEmpty());
            }
        });
        binding.confirmButton.setOnClickListener(v -> {
            String code = binding.codeInput.getText().toString().trim();
            // Each tap replaces disposable with the new subscription, so only the latest one is
            // disposed in onDestroy.
            disposable = viewModel.apiRepository.service.checkResetCode(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                            ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), email, code)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseObserver(4, this, code));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
