/*
 * Handles the two network replies from the join-confirmation screen: mode 0 is the
 * email-authentication check and any other mode resends the confirmation mail. A successful
 * authentication reply whose data has email_confirmed set to true starts a login through the
 * fragment's data repository. That login uses the fragment's private key, email and source page.
 * Other authentication outcomes show the server's message, and a successful resend shows a fixed
 * string resource. Errors in either mode are only logged, with nothing shown to the user.
 */
package app.listeners;

import app.util.CommonUtils;
import com.google.gson.Gson;

import io.zenderen.zenderen.fragment.JoinFragment02;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.SimpleCallback;
import logging.Logger;
import network.ApiResponse;
import app.playback.PlaybackHideTask;
import app.util.AppUtils;

public final class JoinSingleObserver extends DisposableSingleObserver<ApiResponse> {
    /**
     * 0 selects the authenticate path, and any other value selects the resend path.
     */
    public final int mode;
    public final JoinFragment02 fragment;

    public JoinSingleObserver(JoinFragment02 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        switch (mode) {
            case 0:
                // Authenticate
                onConfirmReply(response);
                return;
            default:
                // Resend Mail
                onResendReply(response);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // A throwable without a message is logged by its class name.
        if (e.getMessage() == null) e = new Exception(e.toString(), e);
        switch (mode) {
            case 0:
                // Authenticate
                onConfirmError(e);
                return;
            default:
                // Resend Mail
                onResendError(e);
        }
    }

    // Authenticate - Success
    private void onConfirmReply(ApiResponse response) {
        // AppUtils.isSuccess decides the outcome; a failed reply only has its server message
        // shown.
        if (AppUtils.isSuccess(response)) {
            try {
                // The data is turned into JSON text with Gson and parsed again to read the flag. A
                // missing or non-boolean email_confirmed throws JSONException, which is logged
                // and shows the server message.
                JSONObject json = new JSONObject(new Gson().toJson(response.getData()));
                if (json.getBoolean("email_confirmed")) {
                    // The login outcome is handed to a PlaybackHideTask built around this
                    // observer, together with a SimpleCallback in mode 0.
                    fragment.dataRepository.login(
                            fragment.activity,
                            fragment.privateKey,
                            null,
                            fragment.email,
                            fragment.fromPage,
                            new PlaybackHideTask(19, this),
                            new SimpleCallback(0)
                    );
                } else {
                    // When email_confirmed is false, no login is started and only the reply
                    // message appears.
                    CommonUtils.showMessage(fragment.activity, response.getMessage());
                }
            } catch (JSONException e) {
                Logger.log(Objects.requireNonNull(e.getMessage()));
                CommonUtils.showMessage(fragment.activity, response.getMessage());
            }
        } else {
            CommonUtils.showMessage(fragment.activity, response.getMessage());
        }
    }

    // Authenticate - Error
    private void onConfirmError(Throwable error) {
        Logger.log(Objects.requireNonNull(error.getMessage()));
    }

    // Resend Mail - Success
    private void onResendReply(ApiResponse response) {
        // A successful resend shows a fixed string from resources, and a failed one shows the
        // server's message.
        CommonUtils.showMessage(fragment.activity, AppUtils.isSuccess(response)
                        ? fragment.resources().getString(2132017590)
                        : response.getMessage()
        );
    }

    // Resend Mail - Error
    private void onResendError(Throwable error) {
        Logger.log(Objects.requireNonNull(error.getMessage()));
    }
}
