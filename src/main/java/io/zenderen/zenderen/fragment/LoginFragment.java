/*
 * Logs a member in with e-mail and password. Two FormWatchers keep loginInfo in step with the
 * fields; memberInfo and loginForm are the same object under other names. Buttons go to
 * LoginClickListener as codes 0 to 6, and proceedLogin sends log-in step 2 on the io scheduler,
 * delivers the reply on the main thread and keeps the subscription in loginTask. Both subscription
 * sets are cleared in onDestroy.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.listeners.LoginClickListener;
import app.listeners.LoginReplyObserver;
import app.observer.InputTextWatcher;

import config.ApiConstants;
import config.AppConfig;

import databinding.LoginBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.models.ProfileInfo;

import prefs.PreferenceUtil;

import repository.ApiRepository;
import repository.DataRepository;

/**
 * Log-in with e-mail and password (IntroActivity's first screen). The login button sends log-in
 * step 1; proceedLogin sends step 2, whose reply LoginReplyObserver 1 turns into the session.
 */
public class LoginFragment extends BaseFragment {
    public LoginBinding binding;
    public final ProfileInfo loginInfo = new ProfileInfo();
    /**
     * Both of these fields and loginInfo point at one ProfileInfo, so a write through any of them
     * is seen by all three.
     */
    public final ProfileInfo memberInfo = loginInfo;
    public final ProfileInfo loginForm = loginInfo;
    /**
     * A copy taken when step 2 is sent, so it keeps the password that went out even if the field
     * changes afterwards.
     */
    public String password = "";
    public String deviceId;
    public DataRepository loginRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable loginTask = new CompositeDisposable();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loginRepository = viewModel;
        // Read once per fragment, then sent with every step 2 request.
        deviceId = PreferenceUtil.getDeviceId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = LoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each field gets two watchers; the FormWatcher is added first, so it runs first and
        // loginInfo is already updated when the InputTextWatcher with code 4 runs.
        binding.idInput.addTextChangedListener(new FormWatcher(true));
        binding.passwordInput.addTextChangedListener(new FormWatcher(false));
        binding.idInput.addTextChangedListener(new InputTextWatcher(this, binding.idInput, 4));
        binding.passwordInput.addTextChangedListener(new InputTextWatcher(this, binding.passwordInput, 4));
        binding.closeButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.idClearButton.setOnClickListener(new LoginClickListener(this, 1));
        binding.passwordClearButton.setOnClickListener(new LoginClickListener(this, 2));
        binding.joinButton.setOnClickListener(new LoginClickListener(this, 3));
        binding.resetButton.setOnClickListener(new LoginClickListener(this, 4));
        binding.passwordToggle.setOnClickListener(new LoginClickListener(this, 5));
        binding.loginButton.setOnClickListener(new LoginClickListener(this, 6));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
        loginTask.clear();
    }

    /**
     * Disables the login button while a request runs and hides the error layout on both calls;
     * does nothing when there is no binding.
     */
    public void setLoading(boolean loading) {
        if (binding != null) {
            binding.loginButton.setEnabled(!loading);
            binding.errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Log-in step 2 with the typed id and password; also signs the other device out.
     */
    public static void proceedLogin(LoginFragment f) {
        // Disables the login button before sending, so a second tap cannot start a parallel
        // request.
        f.setLoading(true);
        f.password = f.loginInfo.password;
        ApiRepository repository = f.viewModel.apiRepository;
        // Built from the shared device and locale values, the typed id and password, the push
        // token and the device id; the reply goes to LoginReplyObserver code 1.
        LoginReplyObserver observer = repository.service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), f.loginInfo.loginId,
                        f.loginInfo.password, null, AppConfig.pushToken, f.deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoginReplyObserver(f, 1));
        // Added to loginTask so that onDestroy disposes a request still running instead of letting
        // it reply to a dead fragment.
        f.loginTask.add(observer);
    }

    /**
     * Keeps the form in step with a field and shows its clear button while it has text.
     */
    private final class FormWatcher implements TextWatcher {
        private final boolean id;

        FormWatcher(boolean id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (id) {
                // The id field fills both loginId and email with the same text.
                loginInfo.loginId = loginInfo.email = text;
            } else {
                // The clear button shows only while its own field has text, and every keystroke
                // rechecks it.
                loginInfo.password = text;
            }
            (id ? binding.idClearButton : binding.passwordClearButton).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
