package app.listeners;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import databinding.JoinBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;
import repository.DataRepository;
import app.util.AppUtils;

import java.util.Objects;

/**
 * Reacts to focus changes on the first join screen's fields by action code. Codes 0 to 2 swap a
 * field's hint between a focused and an unfocused text. Codes 3 and 4 send a server check of the
 * email or password when the field loses focus with non-blank text and the fragment's inAction
 * flag is clear. Each check goes through a JoinStep map and a JoinCheckObserver added to the
 * fragment's disposables. Code 5 compares the confirm field to the password locally, and any other
 * code hides the keyboard.
 */
public final class JoinFocusListener implements View.OnFocusChangeListener {

    /** passwordField hint swap. */
    private static final int ACTION_PASSWORD_HINT = 0;
    /** confirmField hint swap. */
    private static final int ACTION_CONFIRM_HINT = 1;
    /** phoneField hint swap. */
    private static final int ACTION_PHONE_HINT = 2;
    /** emailField blur: email check. */
    private static final int ACTION_EMAIL_CHECK = 3;
    /** passwordField blur: password check. */
    private static final int ACTION_PASSWORD_CHECK = 4;
    /** confirmField blur: password match check. */
    private static final int ACTION_CONFIRM_CHECK = 5;

    /**
     * Chooses the branch in onFocusChange; values match the constants above, and any value above 5
     * falls to the default.
     */
    public final int action;
    public final JoinFragment01 fragment;

    public JoinFocusListener(JoinFragment01 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case ACTION_PASSWORD_HINT: {
                JoinFragment01 f = fragment;
                // Sets the hint on both gaining and losing focus, so the field shows the longer
                // hint only while focused; cases 1 and 2 do the same for the confirm and phone
                // fields.
                f.binding.passwordField.setHint(f.getResources().getString(
                        hasFocus ? R.string.hint_password : R.string.password));
                break;
            }
            case ACTION_CONFIRM_HINT: {
                JoinFragment01 f = fragment;
                f.binding.confirmField.setHint(f.getResources().getString(
                        hasFocus ? R.string.hint_confirm_password : R.string.confirm_password));
                break;
            }
            case ACTION_PHONE_HINT: {
                JoinFragment01 f = fragment;
                f.binding.phoneField.setHint(f.getResources().getString(
                        hasFocus ? R.string.hint_phone_mobile : R.string.phone_input));
                break;
            }
            case ACTION_EMAIL_CHECK: {
                JoinFragment01 f = fragment;
                // Runs only once the field no longer holds focus, so typing never triggers a
                // request.
                if (!view.hasFocus()) {
                    Editable text = f.binding.emailField.getText();
                    Objects.requireNonNull(text);
                    // Blank or whitespace-only input skips the check, and so does a set inAction
                    // flag.
                    if (!text.toString().trim().isEmpty() && !f.inAction) {
                        f.emailError = null;
                        DataRepository repository = f.dataRepository;
                        // The emptiness test reads the field text, but the email sent comes from
                        // profileInfo.email; a null value there throws at trim.
                        String email = f.profileInfo.email.trim();
                        Single check = ((ApiService) repository.client.service).checkEmail(email);
                        // subscribeOn(IO) covers both the request and JoinStep code 5, and
                        // observeOn brings the value or error back to the main thread.
                        Single result = new SingleMap<>(check, new JoinStep(f, 5)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        // JoinCheckObserver gets code 2 for the email check. The password check uses
                        // 3, and submit uses 0.
                        JoinCheckObserver callback = new JoinCheckObserver(f, 2);
                        result.subscribe(callback);
                        f.disposables.add(callback);
                    }
                }
                break;
            }
            case ACTION_PASSWORD_CHECK: {
                JoinFragment01 f = fragment;
                if (!view.hasFocus()) {
                    Editable text = f.binding.passwordField.getText();
                    Objects.requireNonNull(text);
                    if (!text.toString().trim().isEmpty() && !f.inAction) {
                        f.passwordError = null;
                        DataRepository repository = f.dataRepository;
                        String password = f.profileInfo.password.trim();
                        Single check = ((ApiService) repository.client.service).checkPassword(password);
                        // JoinStep code 0 maps the password-check response, and the observer gets
                        // code 3.
                        Single result = new SingleMap<>(check, new JoinStep(f, 0)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        JoinCheckObserver callback = new JoinCheckObserver(f, 3);
                        result.subscribe(callback);
                        f.disposables.add(callback);
                    }
                }
                break;
            }
            case ACTION_CONFIRM_CHECK: {
                JoinFragment01 f = fragment;
                if (!view.hasFocus()) {
                    Editable text = f.binding.confirmField.getText();
                    Objects.requireNonNull(text);
                    if (!text.toString().trim().isEmpty() && !f.inAction) {
                        f.confirmError = null;
                        JoinBinding bind = f.binding;
                        // Skips the comparison when the binding has already been cleared.
                        if (bind != null) {
                            Editable passwordText = bind.passwordField.getText();
                            Objects.requireNonNull(passwordText);
                            String password = passwordText.toString().trim();
                            // Compares trimmed texts locally with no request. For example, " abc "
                            // and "abc" match and set no error, while "abc" against "abd" stores
                            // confirm_mismatch in confirmError. The message is then passed to
                            // AppUtils.showTextInfo with the confirm field and its hint.
                            if (!password.equals(f.binding.confirmField.getText().toString().trim())) {
                                String msg = f.getResources().getString(R.string.confirm_mismatch);
                                f.confirmError = msg;
                                Activity activity = f.activity;
                                JoinBinding current = f.binding;
                                AppUtils.showTextInfo(activity, current.confirmField,
                                        current.confirmHint, msg);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Hides the keyboard whether focus was gained or lost.
                fragment.hideKeyboard(view);
                break;
            }
        }
    }
}
