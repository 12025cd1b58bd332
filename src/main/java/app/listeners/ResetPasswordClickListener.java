/*
 * Handles the three controls of the first password-reset screen by mode. Mode 0 goes back, and
 * mode 1 hands the input field and its button to AppUtils.showEditField. Any other mode requests a
 * reset code for the trimmed input, sending fixed client fields and the shared ApiConstants
 * values. The request runs on the io scheduler and reports on the main thread to a
 * ResponseObserver, which also receives the trimmed input.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import app.observer.ResponseObserver;
import app.util.AppUtils;

import app.util.CommonUtils;
import config.ApiConstants;

import databinding.ResetPassword01Binding;

import repository.ApiRepository;

import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int mode;
    public final ResetPasswordFragment01 fragment;

    public ResetPasswordClickListener(ResetPasswordFragment01 resetPasswordFragment01, int mode) {
        this.mode = mode;
        this.fragment = resetPasswordFragment01;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            case 1:
                ResetPassword01Binding binding = this.fragment.binding;
                AppUtils.showEditField(binding.input, binding.inputButton);
                return;
            default:
                ResetPasswordFragment01 resetPasswordFragment01 = this.fragment;
                CommonUtils.logEvent(resetPasswordFragment01.activity, "비밀번호_재설정_01", "인증번호_받기");
                Editable text = resetPasswordFragment01.binding.input.getText();
                Objects.requireNonNull(text);
                String obj = text.toString();
                // The trimmed text is both the request value and what the observer keeps, so " abc
                // " goes out and is passed on as "abc".
                String trim = obj.trim();
                ApiRepository apiRepository = resetPasswordFragment01.viewModel.api;
                apiRepository.getClass();
                String str = "a";
                Single single = apiRepository.service.requestResetCode("A2O", str, "1.0.3", ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, CommonUtils.getConnection(), trim).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ResponseObserver responseObserver = new ResponseObserver(3, resetPasswordFragment01, trim);
                // An earlier tap's request still on its way is dropped, so one reply answers.
                if (resetPasswordFragment01.disposable != null) resetPasswordFragment01.disposable.dispose();
                single.subscribe(responseObserver);
                // The new observer becomes the fragment's disposable, so the next tap can dispose
                // of it.
                resetPasswordFragment01.disposable = responseObserver;
                return;
        }
    }
}
