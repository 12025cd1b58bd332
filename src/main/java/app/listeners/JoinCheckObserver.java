/*
 * Handles the results of the sign-up form's server checks on the join screen, with the integer
 * mode choosing what each result means. Mode 0 runs when the submit's checks finish. It shows
 * every field error on the fragment's binding. When none is set, it trims the request and calls
 * the ID-duplicate API, handing that reply to a new instance in mode 1. Mode 1 starts the join
 * request when the duplicate check succeeds. Modes 2, 3 and the default stop the wait dialog and
 * show the ID, password or nickname error. Mode 2 can also open a popup about accounts in other
 * apps. All modes share the fragment's error fields, its loading dialog, its request object and
 * its disposable slot.
 */
package app.listeners;

import android.app.Activity;

import app.callback.ArtistConsumer;
import dialog.SocialPopupDialog;
import app.observer.PlayerSubscriber;
import app.util.AppUtils;
import logging.Logger;

import app.util.CommonUtils;
import com.google.gson.Gson;

import app.config.AppInfo;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiResponse;
import network.ApiService;

/**
 * Each instance handles one reply. The mode set in the constructor picks the branch in both
 * callbacks, and the fragment supplies the error strings, the input views and the request being
 * built.
 */
public final class JoinCheckObserver extends DisposableSingleObserver {
    /**
     * 0 is the submit check, 1 the duplicate reply, 2 the ID reply, 3 the password reply; any
     * other value takes the nickname branch in both callbacks.
     */
    public final int mode;
    public final JoinFragment01 fragment;

    public JoinCheckObserver(JoinFragment01 joinFragment01, int mode) {
        this.mode = mode;
        fragment = joinFragment01;
    }

    /**
     * Every mode only logs the error, so no field error is shown on failure; only mode 0 also
     * stops the loading dialog.
     */
    @Override
    public final void onError(Throwable th) {
        String errorMessage;
        // A throwable without a message is logged by its class name.
        if (th.getMessage() == null) th = new Exception(th.toString(), th);
        switch (mode) {
            case 0:
                // The submit's checks failed, so their wait dialog closes.
                fragment.loadingDialog.stopLoading();
                errorMessage = th.getMessage();
                // After the wrap above, the message is never null, since it holds at least the
                // throwable's class name, so this check passes.
                Objects.requireNonNull(errorMessage);

                Logger.log(errorMessage);
                return;

            case 1:
                errorMessage = th.getMessage();
                Objects.requireNonNull(errorMessage);

                Logger.log(errorMessage);
                return;

            case 2:
                errorMessage = th.getMessage();
                Objects.requireNonNull(errorMessage);

                Logger.log(errorMessage);
                return;

            case 3:
                errorMessage = th.getMessage();
                Objects.requireNonNull(errorMessage);

                Logger.log(errorMessage);
                return;

            default:
                errorMessage = th.getMessage();
                Objects.requireNonNull(errorMessage);

                Logger.log(errorMessage);
        }
    }

    /**
     * Every branch casts the value to ApiResponse. Only modes 1 and 2 read the reply itself; the
     * others act on error fields the fragment has already set.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                ApiResponse response = (ApiResponse) obj;
                fragment.loadingDialog.stopLoading();
                // Without a binding there are no views to mark, so the whole branch is skipped,
                // including the duplicate request.
                if (fragment.binding != null) {
                    if (fragment.idError != null) {
                        // Each field is checked on its own, so several inputs can show errors in
                        // one pass before the gate below decides whether to go on.
                        AppUtils.showInputError(
                                fragment.activity,
                                fragment.binding.idInput,
                                fragment.binding.idErrorText,
                                fragment.idError
                        );
                    }

                    if (fragment.passwordError != null) {
                        AppUtils.showInputError(
                                fragment.activity,
                                fragment.binding.passwordInput,
                                fragment.binding.passwordErrorText,
                                fragment.passwordError
                        );
                    }

                    // Both inputs are compared after trimming, so "abc " and "abc" count as a
                    // match. A mismatch sets passwordConfirmError, which then blocks the gate
                    // below. A match leaves that field as it was.
                    if (!fragment.binding.passwordInput.getText().toString().trim().equals(fragment.binding.passwordConfirmInput.getText().toString().trim())) {
                        fragment.passwordConfirmError = fragment.getResources().getString(R.string.msg_re_enter);
                        AppUtils.showInputError(
                                fragment.activity,
                                fragment.binding.passwordConfirmInput,
                                fragment.binding.passwordConfirmErrorText,
                                fragment.passwordConfirmError
                        );
                    }

                    if (fragment.nicknameError != null) {
                        AppUtils.showInputError(
                                fragment.activity,
                                fragment.binding.nicknameInput,
                                fragment.binding.nicknameErrorText,
                                fragment.nicknameError
                        );
                    }

                    // The request is sent only when all four error fields are null. Any one of
                    // them, including the confirm error just set above, stops the submit here.
                    if (fragment.idError == null && fragment.passwordError == null && fragment.passwordConfirmError == null && fragment.nicknameError == null) {
                        // The trimmed values are written back into the shared request, so both the
                        // duplicate check and the later join call in mode 1 send them without
                        // surrounding spaces.
                        fragment.joinRequest.userId = fragment.joinRequest.userId.trim();
                        fragment.joinRequest.nickname = fragment.joinRequest.nickname.trim();
                        fragment.joinRequest.password = fragment.joinRequest.password.trim();
                        fragment.joinRequest.passwordConfirm = fragment.joinRequest.passwordConfirm.trim();

                        // The call runs on the io scheduler and reports on the main thread, so
                        // mode 1 can touch views and start the next request directly.
                        Single idCheck = ((ApiService) fragment.viewModel.repository.api).checkIdDuplicate(
                                        "A2O",
                                        "a",
                                        "1.0.3",
                                        AppInfo.deviceId,
                                        AppInfo.deviceModel,
                                        AppInfo.osVersion,
                                        CommonUtils.getConnection(),
                                        fragment.joinRequest.userId,
                                        fragment.joinRequest.password,
                                        fragment.joinRequest.password,
                                        fragment.joinRequest.nickname,
                                        fragment.joinRequest.birthday,
                                        fragment.joinRequest.gender)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                        // The reply goes to a new instance in mode 1. Storing it as the fragment's
                        // disposable replaces the earlier reference, so the fragment can cancel
                        // the check that is in flight.
                        JoinCheckObserver callback = new JoinCheckObserver(fragment, 1);
                        idCheck.subscribe(callback);
                        fragment.disposable = callback;
                    }
                }
                return;

            case 1:
                ApiResponse duplicateReply = (ApiResponse) obj;
                // Only a successful duplicate check moves on to the join. Otherwise the server's
                // own message is shown as a toast and the flow stops.
                if (AppUtils.isSuccess(duplicateReply)) {
                    Single joinCall = fragment.viewModel.join(fragment.joinRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                    // The join result goes to a PlayerSubscriber built with this observer, and it
                    // becomes the fragment's disposable in turn.
                    PlayerSubscriber callback = new PlayerSubscriber(13, this);
                    joinCall.subscribe(callback);
                    fragment.disposable = callback;
                } else {
                    CommonUtils.showToast(fragment.activity, duplicateReply.getMessage());
                }
                return;

            case 2:
                ApiResponse emailReply = (ApiResponse) obj;
                fragment.loadingDialog.stopLoading();
                // Everything in this branch, including the screen log and the popup, runs only
                // while the fragment holds an ID error.
                if (fragment.idError != null) {
                    // Only reply code "03" leads to the other-apps check. The reply data is turned
                    // into a JSON string with Gson and parsed again with org.json to reach its
                    // "use" object.
                    if (emailReply.getCode().equals("03")) {
                        try {
                            String str = new Gson().toJson(emailReply.getData());
                            JSONObject json = new JSONObject(str).getJSONObject("use");

                            // Each flag is upper-cased before the comparison, so "y" counts as
                            // well. One flag equal to Y is enough to open the popup. A missing key
                            // makes getString throw, which skips the popup.
                            if (json.getString("use_zenderen").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_yg").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_jyp").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_fnc").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_wakeone").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_fanding").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_gd").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_theblacklabel").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_ldh").toUpperCase(Locale.ROOT).equals("Y")
                                    || json.getString("use_starship").toUpperCase(Locale.ROOT).equals("Y")) {

                                String id = fragment.joinRequest.userId;
                                Activity activity = fragment.activity;
                                // The dialog gets the stored user ID, the parsed "use" object and
                                // a callback built from this observer.
                                ArtistConsumer consumer = new ArtistConsumer(8, this, id);

                                SocialPopupDialog dialog = new SocialPopupDialog(activity);
                                dialog.popupMode = 0;
                                dialog.activity = activity;
                                dialog.popupType = "ALREADY_MEMBER_IN_OTHER_APPS";
                                dialog.data = json;
                                dialog.userId = id;
                                dialog.callback = consumer;
                                // Making the dialog not cancelable means a back press or an
                                // outside touch does not close it.
                                dialog.setCancelable(false);
                                dialog.show();
                            }

                        } catch (JSONException e) {
                            // A parse failure is only logged. The screen log and the ID error
                            // below still run.
                            String parseError = e.getMessage();
                            Objects.requireNonNull(parseError);
                            Logger.log(parseError);
                        }
                    }

                    // The screen is logged whenever an ID error is set, whether or not the popup
                    // above was shown.
                    CommonUtils.logScreen(
                            fragment.activity,
                            "\ud31d\uc5c5_\uc544\uc774\ub514\uc911\ubcf5",
                            "PopupDevice"
                    );

                    if (fragment.binding != null) {
                        AppUtils.showInputError(
                                fragment.activity,
                                fragment.binding.idInput,
                                fragment.binding.idErrorText,
                                fragment.idError
                        );
                    }
                }
                return;

            case 3:
                ApiResponse passwordReply = (ApiResponse) obj;
                fragment.loadingDialog.stopLoading();

                // The password error is shown only when both the binding and the error exist; the
                // reply itself is not read.
                if (fragment.binding != null && fragment.passwordError != null) {
                    AppUtils.showInputError(
                            fragment.activity,
                            fragment.binding.passwordInput,
                            fragment.binding.passwordErrorText,
                            fragment.passwordError
                    );
                }
                return;

            default:
                ApiResponse nicknameReply = (ApiResponse) obj;
                fragment.loadingDialog.stopLoading();

                // Works like mode 3, but for the nickname field.
                if (fragment.binding != null && fragment.nicknameError != null) {
                    AppUtils.showInputError(
                            fragment.activity,
                            fragment.binding.nicknameInput,
                            fragment.binding.nicknameErrorText,
                            fragment.nicknameError
                    );
                }
        }
    }
}
