/*
 * Handles the reply to signing another device out: code 05 opens the session-expired dialog and
 * stops there; any other reply shows its message, and 00 also reloads the device list. Errors are
 * only logged.
 */
package app.holder;

import android.widget.Toast;

import app.util.AppUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.DeviceManageFragment;

import logging.Logger;

import network.ApiResponse;

/**
 * Reply of signing another device out (kind 10): the server's message, then the list again.
 */
public final class ViewHolderRef extends DisposableSingleObserver<ApiResponse> {
    public final int kind;
    public final DeviceManageFragment fragment;

    public ViewHolderRef(int kind, DeviceManageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
            // Returning here keeps the expired-session reply from showing a toast as well.
            return;
        }
        Toast.makeText(fragment.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        // The list reloads only on 00, and only while binding is non-null, so a reply that arrives
        // after the fragment's view is gone shows its toast but touches no views.
        if (AppUtils.isSuccessCode00(response) && fragment.binding != null) {
            fragment.loadDevices();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
    }
}
