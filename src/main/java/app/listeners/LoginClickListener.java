/*
 * Dispatches clicks on the login screen by the mode fixed at construction. The default mode
 * submits the credentials, 0 finishes the activity, 1 and 2 clear the id or password field, 3
 * opens sign-up, 4 opens password reset and 5 toggles password visibility. Login trims the
 * fragment's own loginInfo in place and sends the request on the IO scheduler. The reply arrives
 * on the main thread at a LoginReplyObserver that is registered in the fragment's disposables.
 */
package app.listeners;

import android.view.View;

import androidx.core.os.BundleKt;

import app.util.CommonUtils;
import app.util.AppUtils;
import config.AppConfig;
import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.models.ProfileInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.ApiRepository;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LoginClickListener implements View.OnClickListener
{
    public final int mode;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        LoginFragment fragment = this.fragment;
        switch(this.mode)
        {
        default:
        {
            // Loading is shown before the request. LoginReplyObserver with mode 0 receives the
            // outcome.
            fragment.setLoading(true);
            CommonUtils.logEvent(fragment.activity, "로그인", "로그인");

            String deviceUuid = fragment.deviceId;
            ProfileInfo loginInfo = fragment.loginInfo;

            // loginInfo is changed in place, so the device id and the trimmed id and password stay
            // on the fragment. trim() throws NullPointerException if either field is null.
            loginInfo.deviceId = deviceUuid;
            loginInfo.loginId = loginInfo.loginId.trim();
            loginInfo.password = loginInfo.password.trim();

            ApiRepository repository = fragment.viewModel.repository;
            Single login = repository.api.login("A2O", "a", "1.0.3",
                    AppConfig.deviceName, AppConfig.deviceModel, AppConfig.osVersion, CommonUtils.getConnection(),
                        loginInfo.loginId, loginInfo.password, AppConfig.pushToken);
            // The network call runs on the IO scheduler, and the result is delivered on the main
            // thread so the observer can touch views.
            login = login.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            LoginReplyObserver observer = new LoginReplyObserver(fragment, 0);
            login.subscribe(observer);
            // Registering the observer in fragment.disposables lets the fragment dispose a pending
            // login along with its other subscriptions.
            fragment.disposables.add(observer);
            break;
        }
        case 0:
        {
            fragment.activity.finish();
            break;
        }
        case 1:
            AppUtils.clearText(fragment.binding.idInput, fragment.binding.idClearButton);
            break;
        case 2:
            AppUtils.clearText(fragment.binding.passwordInput, fragment.binding.passwordClearButton);
            break;
        case 3:
            CommonUtils.logEvent(fragment.activity, "로그인", "회원가입");

            // The sign-up screen gets empty email and ldh_user_no arguments. The map is turned
            // into a Pair array because bundleOf takes its pairs as varargs.
            HashMap<String, Object> map = new HashMap<>();
            map.put("email", "");
            map.put("ldh_user_no", "");
            AppInstance.getInstance().getNavigator().navigate(R.id.action_loginFragment_to_joinFragment01, BundleKt.bundleOf(MapsKt.toList(map).toArray(new Pair[0])));
            break;
        case 4:
            CommonUtils.logEvent(fragment.activity, "로그인", "비밀번호_재설정");
            AppInstance.getInstance().getNavigator().navigate(R.id.action_loginFragment_to_resetPasswordFragment01);
            break;
        case 5:
            // Switches between hidden and shown password text and updates the toggle view to
            // match.
            AppUtils.togglePasswordVisibility(fragment.binding.passwordInput, fragment.binding.passwordToggle);
            break;
        }
    }
}
