/*
 * Runs the first sign-up step: it fills the e-mail field from the arguments, hands every button,
 * hint, toggle and check box to JoinClickListener or JoinFocusListener under a numeric code, and
 * keeps the submit button's state in line with the form through checkInputs. The public fields
 * hold the state those listener classes read and write: the form in profileInfo, the per-field
 * error strings, inAction and the loading dialog. Submit raises inAction and shows the dialog
 * before code 25 runs, and LoadingDialog.stopLoading lowers it again. Member entries from the view
 * model are passed to ObserverDispatch code 13, and all subscriptions are dropped in onDestroy.
 */
package io.zenderen.zenderen.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import app.listeners.BaseFragment;
import app.listeners.JoinClickListener;
import app.listeners.JoinFocusListener;
import app.observer.InputTextWatcher;
import app.observer.ObserverDispatch;
import app.util.AppUtils;

import databinding.JoinBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.zenderen.zenderen.models.MemberEntry;
import io.zenderen.zenderen.models.ProfileInfo;

import java.util.ArrayList;

import repository.DataRepository;

/**
 * Sign-up step 1: e-mail, password, confirmation and phone with live checks, the member choice and
 * the terms. Arguments: email (filled in) and ldh_user_no.
 */
public class JoinFragment01 extends BaseFragment {
    public JoinBinding binding;
    public DataRepository dataRepository;
    public final ProfileInfo profileInfo = new ProfileInfo();
    public final JoinRequest joinRequest = new JoinRequest();
    public ArrayList<MemberEntry> memberEntries = new ArrayList<>();
    public final ArrayList<String> entryLabels = new ArrayList<>();
    /**
     * Not a second list: it points at the same object as entryLabels, so a change through either
     * name shows in both.
     */
    public final ArrayList<String> memberList = entryLabels;
    /**
     * One message slot per field, filled and read by the focus and click listeners rather than by
     * this class.
     */
    public String emailError, idError, passwordError, confirmError, passwordConfirmError, phoneError, nicknameError;
    public boolean inAction;
    /**
     * Holds many subscriptions to be dropped together in onDestroy; disposable below holds a
     * single one that is disposed separately.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable disposable;
    public LoadingDialog loadingDialog;

    /**
     * The sign-up form as sent; userId is the e-mail.
     */
    public static class JoinRequest extends ProfileInfo {
        public String userId = "";
    }

    /**
     * The wait dialog of a check; stopLoading closes it and lets the focus checks run again.
     */
    public final class LoadingDialog extends ProgressDialog {
        LoadingDialog(Context context) {
            super(context);
        }

        public void stopLoading() {
            inAction = false;
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate, so dataRepository is null for any listener that runs before the
        // fragment is created.
        dataRepository = viewModel;
        loadingDialog = new LoadingDialog(activity);
        Bundle args = getArguments();
        // A missing bundle or a null "email" leaves profileInfo.email as it was, and that value is
        // what onViewCreated writes into the field.
        if (args != null && args.getString("email") != null) {
            profileInfo.email = args.getString("email");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = JoinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.emailField.setText(profileInfo.email);
        binding.backButton.setOnClickListener(new JoinClickListener(this, 0));
        binding.passwordHint.setOnClickListener(new JoinClickListener(this, 1));
        binding.confirmHint.setOnClickListener(new JoinClickListener(this, 2));
        binding.phoneHint.setOnClickListener(new JoinClickListener(this, 3));
        binding.memberSelect.setOnClickListener(new JoinClickListener(this, 4));
        binding.passwordToggle.setOnClickListener(new JoinClickListener(this, 5));
        binding.confirmToggle.setOnClickListener(new JoinClickListener(this, 6));
        // The array order fixes the listener codes: terms 8, privacy 9, marketing 10, third party
        // 11. The all-agree box is not in the array and gets code 14 on its own.
        CheckBox[] boxes = {binding.termsCheck, binding.privacyCheck, binding.marketingCheck, binding.thirdPartyCheck};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setOnClickListener(new JoinClickListener(this, 8 + i));
        }
        binding.allAgreeCheck.setOnClickListener(new JoinClickListener(this, 14));
        binding.emailHint.setOnClickListener(new JoinClickListener(this, 15));
        binding.termsLink.setOnClickListener(new JoinClickListener(this, 23));
        binding.privacyLink.setOnClickListener(new JoinClickListener(this, 24));
        // Wraps code 25 so that inAction is true and the dialog is showing before the submit logic
        // runs; LoadingDialog.stopLoading is what clears both.
        binding.submitButton.setOnClickListener(v -> {
            inAction = true;
            loadingDialog.show();
            new JoinClickListener(this, 25).onClick(v);
        });
        // FocusPair calls both listeners on every focus change, code 0 first and then code 4, for
        // the password and the confirm fields alike.
        binding.passwordField.setOnFocusChangeListener(new FocusPair(new JoinFocusListener(this, 0), new JoinFocusListener(this, 4)));
        binding.confirmField.setOnFocusChangeListener(new FocusPair(new JoinFocusListener(this, 1), new JoinFocusListener(this, 5)));
        binding.phoneField.setOnFocusChangeListener(new JoinFocusListener(this, 2));
        binding.emailField.setOnFocusChangeListener(new JoinFocusListener(this, 3));
        binding.getRoot().setOnFocusChangeListener(new JoinFocusListener(this, 6));
        // Each of the four fields gets its own InputTextWatcher, created with code 3 and a
        // reference to that field.
        for (View field : new View[]{binding.emailField, binding.passwordField, binding.confirmField, binding.phoneField}) {
            ((android.widget.EditText) field).addTextChangedListener(new InputTextWatcher(this, (android.widget.EditText) field, 3));
        }
        // A box that is clicked fires both its click listener and this check listener, so the
        // submit state is recomputed on every tick, even when the listener code changes nothing.
        // The all-agree box is outside this loop.
        for (CheckBox box : boxes) {
            box.setOnCheckedChangeListener((b, checked) -> checkInputs());
        }
        // Observed with the view's lifecycle owner, so the observer stops when the view is
        // destroyed even if the fragment lives on.
        viewModel.getMemberEntries().observe(getViewLifecycleOwner(), new ObserverDispatch(13, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every subscription added so far and leaves the container usable; the
        // single disposable is disposed only if one was ever set.
        disposables.clear();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Copies the fields into the form; submit is enabled when all are filled and the required
     * terms are agreed to.
     */
    public void checkInputs() {
        // Reads the four fields on every call, so profileInfo always holds the live text and not
        // what was typed when a field lost focus.
        profileInfo.email = binding.emailField.getText().toString();
        profileInfo.password = binding.passwordField.getText().toString();
        profileInfo.passwordConfirm = binding.confirmField.getText().toString();
        profileInfo.phone = binding.phoneField.getText().toString();
        // Blank means empty after trim: a password of three spaces counts as not filled and keeps
        // submit disabled.
        boolean filled = !profileInfo.email.trim().isEmpty() && !profileInfo.password.trim().isEmpty()
                && !profileInfo.passwordConfirm.trim().isEmpty() && !profileInfo.phone.trim().isEmpty();
        // Only the terms and privacy boxes are required. For example, all four fields filled,
        // terms and privacy ticked and marketing left off still enables submit.
        AppUtils.setButtonEnabledWithTint(activity, binding.submitButton, filled && binding.termsCheck.isChecked() && binding.privacyCheck.isChecked());
    }

    /**
     * Needs a view that is attached to a window, since the keyboard is hidden by that view's
     * window token; flag 0 hides it however it was opened.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A field's hint swap and its check on leaving it.
     */
    static final class FocusPair implements View.OnFocusChangeListener {
        /**
         * Called in this order on each change, so the second listener sees whatever the first one
         * changed.
         */
        private final View.OnFocusChangeListener first, second;

        FocusPair(View.OnFocusChangeListener first, View.OnFocusChangeListener second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            first.onFocusChange(v, hasFocus);
            second.onFocusChange(v, hasFocus);
        }
    }
}
