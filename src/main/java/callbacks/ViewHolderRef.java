/*
 * Handles the reply to a membership withdrawal: any reply other than 00 shows a toast and keeps
 * the session, while 00 clears the stored profile first and then opens a non-cancelable dialog
 * whose only button leads on. Network failures are only logged.
 */
package callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.observer.ActionClickListener;
import app.util.AppUtils;

import config.AppConfig;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MemberQuitFragment;

import logging.Logger;

import network.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the withdrawal (kind 11): the session is forgotten and the server's message is shown;
 * its confirm starts the app again at the log-in.
 */
public final class ViewHolderRef implements Callback<ApiResponse> {
    public final int kind;
    public final MemberQuitFragment fragment;

    public ViewHolderRef(int kind, MemberQuitFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // With a null body the toast falls back to the err_serve string, since body.getMessage()
        // cannot be called.
        if (!AppUtils.isSuccessCode00(body)) {
            Toast.makeText(fragment.activity, body == null ? fragment.getString(R.string.err_serve) : body.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before the dialog shows, so the session is gone even if the confirm button is
        // never pressed.
        AppConfig.clearProfile();
        new AlertDialog.Builder(fragment.activity).setMessage(body.getMessage()).setCancelable(false)
                .setPositiveButton(R.string.alert_confirm, new ActionClickListener(6, new app.ref.ViewHolderRef(fragment))).show();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
    }
}
