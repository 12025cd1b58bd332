/*
 * Handles the confirm tap of the device-limit popup during log-in. When the popup kind ends in _Y
 * and a row is picked, it calls the device delete API with the fragment's trimmed login id and
 * password. The call runs on an io thread and the reply comes back on the main thread.
 */
package actions;

import android.content.DialogInterface;
import android.widget.Toast;

import app.listeners.LoginReplyObserver;
import app.util.AppUtils;

import config.ApiConstants;

import dialog.SocialPopupDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.fragment.LoginFragment;

import logging.Logger;

import org.json.JSONObject;

import repository.ApiRepository;

/**
 * Confirm of the device-limit popup (kind 9). With REGISTERED_DEVICE_LIST_RADIO_Y the picked device
 * is deleted and the log-in goes on; with _N the popup only closes.
 */
public final class ArtistConsumer implements DialogInterface.OnClickListener {
    public final int kind;
    public final LoginReplyObserver observer;
    public final String popupKind;

    public ArtistConsumer(int kind, LoginReplyObserver observer, String popupKind) {
        this.kind = kind;
        this.observer = observer;
        this.popupKind = popupKind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A negative which is a dialog button rather than a list row, so no row is picked;
        // optJSONObject gives null for an index past the list.
        JSONObject picked = which < 0 ? null : ((SocialPopupDialog) dialogInterface).list.optJSONObject(which);
        // For example, a _N popup or a button press with which = -1 returns here without any
        // request.
        if (!popupKind.endsWith("_Y") || picked == null) {
            return;
        }
        LoginFragment f = observer.fragment;
        // The Disposable joins the fragment's loginTask; optString sends an empty id when the row
        // has no "id".
        f.loginTask.add(f.viewModel.apiRepository.service.deleteDevice(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), f.loginInfo.loginId.trim(),
                        f.loginInfo.password.trim(), picked.optString("id"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Log-in goes on only for a success code; any other reply shows the server
                    // message in a toast.
                    if (AppUtils.isSuccessCode00(response)) {
                        LoginFragment.proceedLogin(f);
                    } else {
                        Toast.makeText(f.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> Logger.log(String.valueOf(error.getMessage()))));
    }
}
