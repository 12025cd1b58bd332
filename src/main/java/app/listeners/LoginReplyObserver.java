/*
 * Receives the reply of a login request and reacts to it on the LoginFragment, choosing by kind.
 * Kind 0 reads the first login reply and then either continues the login, shows a popup, or shows
 * an inline error. Any other kind reads the follow-up reply. It then either signs in through the
 * fragment's loginRepository or sends the user to the second sign-up screen. The popups hand
 * LoginPopupListener or ArtistConsumer a reference back to this observer, so later button presses
 * still reach the same fragment.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;

import app.util.CommonUtils;
import com.google.gson.Gson;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.models.ProfileInfo;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

import actions.ArtistConsumer;
import app.playback.PlaybackHideTask;
import app.util.AppUtils;
import common.FailureCallback;
import core.AppInstance;
import dialog.SocialPopupDialog;
import logging.Logger;
import network.ApiResponse;

public final class LoginReplyObserver extends DisposableSingleObserver<Object> {
    public final LoginFragment fragment;
    /**
     * 0 selects the first login reply; every other value selects the follow-up reply.
     */
    public final int kind;

    public LoginReplyObserver(LoginFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Both kinds end the loading, say the request failed and log; a throwable without a
        // message is logged by its class name.
        if (throwable.getMessage() == null) throwable = new Exception(throwable.toString(), throwable);
        fragment.setLoading(false);
        CommonUtils.showToast(fragment.activity, fragment.activity.getString(R.string.server_error_message));
        switch (kind) {
            case 0: {
                String message = throwable.getMessage();
                // This cannot fail, because the replacement at the top of onError guarantees that
                // the throwable has a message.
                Objects.requireNonNull(message);
                Logger.log(message);
                break;
            }
            default: {
                String message = throwable.getMessage();
                Objects.requireNonNull(message);
                Logger.log(message);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(@NonNull Object o) {
        LoginFragment f = fragment;
        switch (kind) {
            case 0:
                ApiResponse loginResponse = (ApiResponse) o;
                // The finished request is cleared from the fragment's loginTask before any branch
                // runs.
                f.loginTask.clear();

                f.setLoading(false);

                try {
                    // The data object is written to JSON with Gson and parsed back, so the
                    // org.json getters below can read it; a key that is missing or of the wrong
                    // type jumps to the catch block.
                    JSONObject loginJson = new JSONObject(new Gson().toJson(loginResponse.getData()));
                    if(AppUtils.isSuccess(loginResponse)) {
                        // A true use_app shows an undismissable other-device-logout popup. Its
                        // listener (kind 0) calls proceedLogin only after the user confirms.
                        // Otherwise proceedLogin runs at once.
                        if (loginJson.getBoolean("use_app")) {
                            SocialPopupDialog dialog = new SocialPopupDialog(f.activity, "OTHER_DEVICE_LOGOUT", new LoginPopupListener(this, 0));
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            LoginFragment.proceedLogin(f);
                        }
                    } else if (loginResponse.getCode().equals("02")) {
                        SocialPopupDialog dialog = new SocialPopupDialog(f.activity, "NO_EXIST_EMAIL", f.memberInfo.email, new LoginPopupListener(this, 1));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else if (loginResponse.getCode().equals("04")) {
                        // Example: delete=true gives REGISTERED_DEVICE_LIST_RADIO_Y and false
                        // gives REGISTERED_DEVICE_LIST_RADIO_N. The popup also gets the nickname
                        // and the device list array.
                        String popupKind = "REGISTERED_DEVICE_LIST_RADIO_" + (loginJson.getBoolean("delete") ? "Y" : "N");
                        SocialPopupDialog dialog = new SocialPopupDialog(f.activity, popupKind, loginJson.getString("nickname"), loginJson.getJSONArray("list"), new ArtistConsumer(9, this, popupKind));
                        dialog.setCancelable(false);
                        dialog.show();

                        CommonUtils.logScreen(f.activity, "팝업_등록기기", "PopupDevice");
                    } else {
                        // Any other reply code puts the connection-failure text into the
                        // fragment's error views.
                        AppUtils.showErrorMessage(f.activity, f.binding.errorLayout, f.binding.errorText, f.getResources().getString(R.string.login_popup_fail_connect));
                    }
                } catch (JSONException e) {
                    // A parse error is only logged; loading has already been switched off above,
                    // so the screen does not stay busy.
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Logger.log(message);
                }
                break;
            default:
                ApiResponse proceedResponse = (ApiResponse) o;
                JSONObject proceedInfo;
                ProfileInfo loginMember;
                f.setLoading(false);
                // When AppUtils.isSuccess rejects the reply, nothing happens beyond ending the
                // loading state.
                if(AppUtils.isSuccess(proceedResponse)) {
                    try {
                        // The follow-up reply nests its fields under info: email_confirmed, no and
                        // private.
                        proceedInfo = new JSONObject(new Gson().toJson(proceedResponse.getData())).getJSONObject("info");
                        if (proceedInfo.getBoolean("email_confirmed")) {
                            loginMember = f.memberInfo;
                            // For a confirmed email, login is called with the stored email and
                            // password plus no and private from the reply. It also gets a
                            // PlaybackHideTask wrapping this observer and a FailureCallback.
                            f.loginRepository.login(f.activity, loginMember.email, f.password, proceedInfo.getInt("no"), proceedInfo.getString("private"), new PlaybackHideTask(20, this), new FailureCallback(0));
                        } else {
                            // For an unconfirmed email, sign-up step 2 opens with email,
                            // privatekey, no and frompage LOGIN as arguments.
                            loginMember = f.memberInfo;
                            String email = loginMember.email;
                            String privateKey = proceedInfo.getString("private");
                            int no = proceedInfo.getInt("no");
                            HashMap<String, Object> args = new HashMap<>();
                            if (email == null) {
                                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                            }
                            args.put("email", email);
                            if (privateKey == null) {
                                throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
                            }
                            args.put("privatekey", privateKey);
                            args.put("frompage", "LOGIN");
                            args.put("no", no);
                            AppInstance.getInstance().getNavigator().navigate(R.id.action_loginFragment_to_joinFragment02, BundleKt.bundleOf(MapsKt.toList(args).toArray(new Pair[0])));
                        }
                    } catch (JSONException e) {
                        String message = e.getMessage();
                        Objects.requireNonNull(message);
                        Logger.log(message);
                    }
                }
        }
    }
}
