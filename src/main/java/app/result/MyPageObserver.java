/*
 * Handles the reply to removing the profile image. A 05 code opens the session-expired dialog, a
 * 00 code clears the shown image by passing an empty string, and any other code shows the server's
 * message as a toast. A failed request is only logged.
 */
package app.result;

import android.widget.Toast;

import app.util.AppUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MyPageFragment;

import logging.Logger;

import network.ApiResponse;

/**
 * Kind 14: the reply to deleting the profile image; on success My page shows no image.
 */
public final class MyPageObserver extends DisposableSingleObserver<ApiResponse> {
    public final int kind;
    public final MyPageFragment fragment;

    public MyPageObserver(int kind, MyPageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // 05 is tested first, so an expired session never reaches the toast.
        if (AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
        } else if (AppUtils.isSuccessCode00(response)) {
            fragment.showProfileImage("");
        } else {
            Toast.makeText(fragment.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The user sees nothing when the request itself fails.
        Logger.log(String.valueOf(e.getMessage()));
    }
}
