/*
 * Receives results of RxJava Singles for MemberInfoFragment, with the branch chosen at
 * construction deciding what a result means. Branch 1 ends an earlier check and shows its error
 * under the password field. Any value other than 0 or 1 validates the form and, when no error is
 * pending, sends the profile update, subscribing a new branch-0 observer to handle the server
 * reply. Branch 0 stores the saved nickname and password locally, hides the keyboard and shows the
 * server message in a dialog. All branches log errors the same way.
 */
package app.listeners;

import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.CommonUtils;
import app.observer.ActionClickListener;
import app.util.AppUtils;
import prefs.PreferenceUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import config.ApiConstants;
import config.AppConfig;
import app.config.PreferenceStore;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.ProfileInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;
import network.ApiResponse;
import repository.ApiRepository;
import repository.DataRepository;

import java.util.Objects;

public final class MemberUpdateObserver extends DisposableSingleObserver {
    public final int branch;
    public final MemberInfoFragment fragment;

    public MemberUpdateObserver(MemberInfoFragment memberInfoFragment, int i) {
        this.branch = i;
        this.fragment = memberInfoFragment;
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public final void onError(Throwable th) {
        // A throwable without a message is logged by its class name.
        if (th.getMessage() == null) th = new Exception(th.toString(), th);
        // Each branch only logs the message, so the error stops here and nothing on screen
        // changes. requireNonNull cannot throw, because a null message was replaced above with the
        // throwable's toString text.
        switch (this.branch) {
            case 0:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                return;
            case 1:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                return;
            default:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public final void onSuccess(Object obj) {
        int i = this.branch;
        MemberInfoFragment memberInfoFragment = this.fragment;
        switch (i) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                // isSuccessCode05 is checked before isSuccessCode00, so that response shows the
                // session-expired dialog and nothing is saved. Any other code that fails
                // isSuccessCode00 shows the server message in a short toast.
                if (AppUtils.isSuccessCode05(apiResponse)) {
                    AppUtils.showSessionExpiredDialog(memberInfoFragment.activity);
                    return;
                } else if (!AppUtils.isSuccessCode00(apiResponse)) {
                    Toast.makeText(memberInfoFragment.activity, apiResponse.getMessage(), 0).show();
                    return;
                } else {
                    // The default branch blanked an unchanged nickname before sending. So the
                    // profile is saved only when a new nickname went out, and the password only
                    // when one was entered.
                    if (!memberInfoFragment.member.nickname.isEmpty()) {
                        AppConfig.getInstance();
                        AppConfig.saveProfile(memberInfoFragment.member);
                    }
                    if (!memberInfoFragment.member.password.isEmpty()) {
                        PreferenceStore.prefs.edit().putString(PreferenceUtil.KEY_PASSWORD, memberInfoFragment.member.password).apply();
                    }
                    // Each of the three inputs is checked on its own, and the keyboard is hidden
                    // through whichever one holds focus.
                    InputMethodManager inputMethodManager = (InputMethodManager) memberInfoFragment.activity.getSystemService("input_method");
                    if (memberInfoFragment.binding.passwordInput.hasFocus()) {
                        inputMethodManager.hideSoftInputFromWindow(memberInfoFragment.binding.passwordInput.getWindowToken(), 0);
                    }
                    if (memberInfoFragment.binding.passwordConfirmInput.hasFocus()) {
                        inputMethodManager.hideSoftInputFromWindow(memberInfoFragment.binding.passwordConfirmInput.getWindowToken(), 0);
                    }
                    if (memberInfoFragment.binding.nicknameInput.hasFocus()) {
                        inputMethodManager.hideSoftInputFromWindow(memberInfoFragment.binding.nicknameInput.getWindowToken(), 0);
                    }
                    // The dialog cannot be cancelled, so it closes only through its confirm
                    // button. That button's ActionClickListener is handed this observer.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(memberInfoFragment.activity);
                    builder.setMessage(apiResponse.getMessage());
                    builder.setPositiveButton(memberInfoFragment.activity.getResources().getString(R.string.alert_confirm), new ActionClickListener(4, this));
                    builder.setCancelable(false);
                    builder.show();
                    return;
                }
            case 1:
                // The fragment's disposables are cleared before checkError is looked at. When
                // checkError is null, nothing is shown.
                memberInfoFragment.disposables.clear();
                if (memberInfoFragment.checkError != null) {
                    // A non-null checkError holds a message to show under the password input.
                    AppUtils.showTextInfo(memberInfoFragment.activity, memberInfoFragment.binding.passwordInput, memberInfoFragment.binding.passwordInfo, memberInfoFragment.checkError);
                    return;
                }
                return;
            default:
                // A pending checkError is shown again here. The passwords are still compared
                // afterwards, so both messages can appear at once.
                if (memberInfoFragment.checkError != null) {
                    AppUtils.showTextInfo(memberInfoFragment.activity, memberInfoFragment.binding.passwordInput, memberInfoFragment.binding.passwordInfo, memberInfoFragment.checkError);
                }
                // Both passwords are compared after trimming. On a mismatch, mismatchError holds the
                // message shown under the confirm input.
                Editable text = memberInfoFragment.binding.passwordInput.getText();
                Objects.requireNonNull(text);
                String trim = text.toString().trim();
                Editable confirmText = memberInfoFragment.binding.passwordConfirmInput.getText();
                Objects.requireNonNull(confirmText);
                // With trimming, "pass1 " and "pass1" match and no message is set. "pass1" and
                // "pass2" set mismatchError from member_password_mismatch.
                if (!trim.equals(confirmText.toString().trim())) {
                    memberInfoFragment.mismatchError = memberInfoFragment.getResources().getString(R.string.member_password_mismatch);
                    AppUtils.showTextInfo(memberInfoFragment.activity, memberInfoFragment.binding.passwordConfirmInput, memberInfoFragment.binding.passwordConfirmInfo, memberInfoFragment.mismatchError);
                }
                // The request goes out only when neither checkError nor mismatchError holds a
                // message.
                if (memberInfoFragment.checkError == null && memberInfoFragment.mismatchError == null) {
                    // Before the request is built, memberId is overwritten with the id from
                    // PreferenceUtil. PreferenceUtil.init also runs before PreferenceStore.prefs
                    // is read.
                    memberInfoFragment.member.memberId = PreferenceUtil.getMemberId();
                    String str = memberInfoFragment.member.nickname;
                    PreferenceUtil.init();
                    // an unchanged nickname is sent empty
                    if (str.equals(PreferenceStore.prefs.getString("member_nickname", ""))) {
                        memberInfoFragment.member.nickname = "";
                    }
                    ProfileInfo profile = memberInfoFragment.member;
                    // Both password fields are trimmed in the member object itself, so the value
                    // branch 0 later saves on success is the trimmed one.
                    profile.password = profile.password.trim();
                    ProfileInfo trimmedProfile = memberInfoFragment.member;
                    trimmedProfile.passwordConfirm = trimmedProfile.passwordConfirm.trim();
                    DataRepository dataRepository = memberInfoFragment.viewModel;
                    ProfileInfo requestProfile = memberInfoFragment.member;
                    ApiRepository apiRepository = dataRepository.repository;
                    String deviceId = ApiConstants.deviceId;
                    String deviceModel = ApiConstants.deviceModel;
                    String osVersion = ApiConstants.osVersion;
                    String token = CommonUtils.getConnection();
                    String memberId = requestProfile.memberId;
                    String password = requestProfile.password;
                    // The call runs on the io scheduler and its result is delivered on the Android
                    // main thread, where branch 0 touches views.
                    Single single = apiRepository.service.updateMemberInfo("A2O", "a", "1.0.3", deviceId, deviceModel, osVersion, token, memberId, password, password, requestProfile.nickname, requestProfile.phone, requestProfile.birthday, requestProfile.gender).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    MemberUpdateObserver updateObserver = new MemberUpdateObserver(memberInfoFragment, 0);
                    single.subscribe(updateObserver);
                    // Storing the observer in disposableObserver keeps a handle through which the
                    // pending request can be disposed.
                    memberInfoFragment.disposableObserver = updateObserver;
                    return;
                }
                return;
        }
    }
}
