/*
 * Sets the new password for the e-mail and password_key passed as arguments. Both password fields
 * have an InputTextWatcher of kind 8, and confirm calls submit. submit compares the trimmed
 * entries and, when they match, sends them with the e-mail, the key and the device fields to
 * resetPassword on the io scheduler. The reply is handled on the main thread: a toast is shown
 * and, when AppUtils.isSuccessCode00 accepts the reply, the navigator pops back to loginFragment.
 * Request errors are only logged.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.listeners.BaseFragment;
import app.observer.InputTextWatcher;
import app.util.AppUtils;

import config.ApiConstants;

import core.AppInstance;

import databinding.ResetPassword03Binding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;

import logging.Logger;

import repository.ApiRepository;

/**
 * Password reset step 3: sets the new password, then goes back to the log-in. Arguments: email,
 * password_key.
 */
public class ResetPasswordFragment03 extends BaseFragment {
    public ResetPassword03Binding binding;
    public String email, passwordKey;
    public Disposable disposable;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        email = requireArguments().getString("email");
        // Both values are read once, at creation; a missing key leaves the field null, and submit
        // then sends that null.
        passwordKey = requireArguments().getString("password_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = ResetPassword03Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.passwordInput.addTextChangedListener(new InputTextWatcher(this, binding.passwordInput, 8));
        binding.passwordConfirmInput.addTextChangedListener(new InputTextWatcher(this, binding.passwordConfirmInput, 8));
        binding.confirmButton.setOnClickListener(v -> submit());
        // Tapping the mismatch message hands the confirm field and the message view to
        // AppUtils.showEditField.
        binding.confirmError.setOnClickListener(v -> AppUtils.showEditField(binding.passwordConfirmInput, binding.confirmError));
    }

    private void submit() {
        String password = binding.passwordInput.getText().toString().trim();
        String confirm = binding.passwordConfirmInput.getText().toString().trim();
        // Both entries are compared after trimming, so "abc " and "abc" count as equal, and the
        // trimmed value is what gets sent. A mismatch shows confirm_mismatch and sends nothing.
        if (!password.equals(confirm)) {
            AppUtils.showTextInfo(activity, binding.passwordConfirmInput, binding.confirmError, getString(R.string.confirm_mismatch));
            return;
        }
        // Errors go only to the log through String.valueOf, so a null message is logged as "null"
        // and no toast appears.
        disposable = viewModel.apiRepository.service.resetPassword(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), email, passwordKey,
                        password, confirm)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A success shows reset_password_done; any other reply shows the server's own
                    // message.
                    Toast.makeText(activity, AppUtils.isSuccessCode00(response) ? getString(R.string.reset_password_done) : response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (AppUtils.isSuccessCode00(response)) {
                        // With inclusive set to false, loginFragment stays on the stack and every
                        // destination above it is removed.
                        AppInstance.getNavigator().popBackStack(R.id.loginFragment, false);
                    }
                }, error -> Logger.log(String.valueOf(error.getMessage())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
