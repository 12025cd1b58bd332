/*
 * Handles clicks on the sign-up step 2 buttons, with the branch chosen by the action passed to the
 * constructor. Each branch first logs an analytics event. Closing opens a confirmation dialog. The
 * other two branches send a request keyed by fragment.privateKey, run it on the io scheduler and
 * deliver the reply on the main thread to a JoinSingleObserver. That observer's mode, 0 for the
 * check and 1 for the resend, tells it which reply it is handling.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.CommonUtils;

import io.zenderen.zenderen.fragment.JoinFragment02;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.observer.ActionClickListener;
import app.observer.DismissClickListener;
import config.ApiConstants;
import network.ApiService;

/**
 * Action 0 closes, 1 checks email confirmation, and any other value resends the mail.
 */
public final class JoinConfirmClickListener implements View.OnClickListener {
    public final int action; // 0: Close, 1: Authenticate, otherwise: Resend Mail
    public final JoinFragment02 fragment;

    public JoinConfirmClickListener(JoinFragment02 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched, so any other value, negative ones included, resends the mail.
        switch (action) {
            case 0:
                // Close
                confirmClose(fragment);
                return;
            case 1:
                // Authenticate
                checkConfirmed(fragment);
                return;
            default:
                // Resend Mail
                resendMail(fragment);
        }
    }

    // Close
    private void confirmClose(JoinFragment02 fragment) {
        CommonUtils.logEvent(fragment.activity, "회원가입_02", "닫기");
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(fragment.activity);
        dlgBuilder.setMessage(fragment.getResources().getString(2132017584));
        // Closing asks for confirmation. The positive button gets ActionClickListener with code 3,
        // and the negative button gets DismissClickListener(1).
        dlgBuilder.setPositiveButton(fragment.resources().getString(2132017308), new ActionClickListener(3, fragment));
        dlgBuilder.setNegativeButton(fragment.activity.getResources().getString(2132017306), new DismissClickListener(1));
        // Nothing closes yet; the fragment stays until the user picks a dialog button.
        dlgBuilder.show();
    }

    // Authenticate
    private void checkConfirmed(JoinFragment02 fragment) {
        // The observer is assigned to fragment.observer as it is subscribed, overwriting any
        // earlier one. The server's answer to whether the email is confirmed arrives in mode 0.
        CommonUtils.logEvent(fragment.activity, "회원가입_02", "인증_완료");
        ((ApiService) fragment.dataRepository.apiRepository.service).checkEmailConfirmed(fragment.privateKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment.observer = new JoinSingleObserver(fragment, 0));
    }

    // Resend Mail
    private void resendMail(JoinFragment02 fragment) {
        // The request carries fixed client values, then the device fields from ApiConstants, the
        // current connection and the private key; the reply goes to mode 1.
        CommonUtils.logEvent(fragment.activity, "회원가입_02", "인증_메일_다시_받기");
        ((ApiService) fragment.dataRepository.apiRepository.service).resendAuthMail(
                        "A2O",
                        "a",
                        "1.0.3",
                        ApiConstants.deviceId,
                        ApiConstants.deviceModel,
                        ApiConstants.osVersion,
                        CommonUtils.getConnection(),
                        fragment.privateKey
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment.observer = new JoinSingleObserver(fragment, 1));
    }
}
