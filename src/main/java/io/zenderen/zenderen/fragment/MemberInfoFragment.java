/*
 * Lets a member edit their profile. The profile arrives through ObserverDispatch code 16 and the
 * member-type choices come from getMemberEntries; checkInputs copies the fields into member and
 * enables saving. The e-mail change has two steps in requestProfileUpdate, first mailing a code
 * and then sending it, after which the stored e-mail is updated. link sends an account link
 * request to MemberInfoObserver. A back-press callback asks before leaving while unsaved changes
 * remain, and onDialogConfirm lets the next back press through.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import app.databinding.MemberInfoBinding;
import app.listeners.BaseFragment;
import app.listeners.MemberInfoClickListener;
import app.listeners.MemberInfoFocusListener;
import app.listeners.MemberInfoObserver;
import app.listeners.MemberInfoTextWatcher;
import app.observer.ActionClickListener;
import app.observer.ActivityHolder;
import app.observer.DismissClickListener;
import app.observer.ConfirmTarget;
import app.observer.InputTextWatcher;
import app.observer.ObserverDispatch;
import app.util.AppUtils;

import config.ApiConstants;
import config.AppConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.MemberEntry;
import io.zenderen.zenderen.models.ProfileInfo;

import java.util.ArrayList;

import logging.Logger;

import network.ApiResponse;

import app.config.PreferenceStore;
import prefs.PreferenceUtil;

import repository.ApiRepository;
import repository.DataRepository;

/**
 * Member info: shows the profile, saves a new nickname and password, changes the e-mail with a
 * mailed code, links an SMTOWN account, logs out or goes on to withdraw. Leaving with unsaved
 * changes asks first.
 */
public class MemberInfoFragment extends BaseFragment {
    public MemberInfoBinding binding;
    public DataRepository accountRepository;
    public ProfileInfo profile;
    public final ProfileInfo member = new ProfileInfo();
    public int memberNo;
    /**
     * Shared with the click, focus and text listeners; userId and email are updated after a
     * confirmed e-mail change.
     */
    public String email, nickname, userId, mismatchError, checkError;
    /**
     * isBackConfirmed, once set, lets the back callback skip the unsaved-changes dialog.
     */
    public boolean editing, isBackConfirmed;
    public final ArrayList<MemberEntry> pendingItems = new ArrayList<>();
    /**
     * The same list as pendingItems, so the two names always hold the same entries.
     */
    public final ArrayList<MemberEntry> itemList = pendingItems;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MemberInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Set in onViewCreated, unlike the other fragments, so it is null until the view exists.
        accountRepository = viewModel;
        userId = AppConfig.getInstance().getEmail();
        // The array index is the listener code, so quitButton gets 12. Slot 11 is null, which
        // keeps code 11 free of any view, and the loop skips it.
        View[] clickable = {binding.editButton, binding.passwordClear, binding.passwordConfirmClear, binding.nameClear,
                binding.memberTypeText, binding.emailCheckButton, binding.logoutButton, binding.emailClear, binding.verifyButton,
                binding.passwordToggle, binding.passwordConfirmToggle, null, binding.quitButton};
        for (int i = 0; i < clickable.length; i++) {
            if (clickable[i] != null) {
                clickable[i].setOnClickListener(new MemberInfoClickListener(this, i));
            }
        }
        // Goes through the activity so the back press reaches the dispatcher and the
        // unsaved-changes callback below.
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.passwordInfo.setOnClickListener(v -> AppUtils.showEditField(binding.passwordInput, binding.passwordInfo));
        binding.passwordConfirmInfo.setOnClickListener(v -> AppUtils.showEditField(binding.passwordConfirmInput, binding.passwordConfirmInfo));
        binding.emailInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 0));
        // The same focus pairing as the join form: the first listener runs, then the second (1
        // then 4, or 2 then 5).
        binding.passwordInput.setOnFocusChangeListener(new JoinFragment01.FocusPair(new MemberInfoFocusListener(this, 1), new MemberInfoFocusListener(this, 4)));
        binding.passwordConfirmInput.setOnFocusChangeListener(new JoinFragment01.FocusPair(new MemberInfoFocusListener(this, 2), new MemberInfoFocusListener(this, 5)));
        binding.nameInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 3));
        binding.emailInput.addTextChangedListener(new MemberInfoTextWatcher(this, 0));
        binding.codeInput.addTextChangedListener(new MemberInfoTextWatcher(this, 1));
        for (EditText input : new EditText[]{binding.emailInput, binding.passwordInput, binding.passwordConfirmInput, binding.nameInput}) {
            input.addTextChangedListener(new InputTextWatcher(this, input, 5));
        }
        // The text is trimmed; link ignores an empty id, so a blank field sends nothing.
        binding.linkButton.setOnClickListener(v -> link(binding.linkInput.getText().toString().trim()));
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The dialog returns without leaving; its confirm button goes through
                // ActionClickListener 5, and cancel only dismisses it.
                if (!isBackConfirmed && hasChanges()) {
                    new AlertDialog.Builder(activity).setMessage(R.string.member_leave_confirm)
                            .setPositiveButton(R.string.alert_confirm, new ActionClickListener(5, new ConfirmTarget(new ActivityHolder(MemberInfoFragment.this))))
                            .setNegativeButton(R.string.alert_cancel, new DismissClickListener(1)).show();
                    return;
                }
                // The callback disables itself before dispatching again, so the back press passes
                // to the next handler instead of coming back here.
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        viewModel.getProfile().observe(getViewLifecycleOwner(), new ObserverDispatch(16, this));
        // Each emission replaces the list; null leaves it empty, and checkInputs then redraws the
        // member-type label.
        viewModel.getMemberEntries().observe(getViewLifecycleOwner(), entries -> {
            pendingItems.clear();
            if (entries != null) {
                pendingItems.addAll(entries);
            }
            checkInputs();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    private boolean hasChanges() {
        // With no binding the answer is false. With no profile only the two password fields count.
        // Example: both passwords empty, profile nickname "abc" and field "abc" gives false, and
        // field "abd" gives true.
        return binding != null && (binding.passwordInput.getText().length() > 0 || binding.passwordConfirmInput.getText().length() > 0
                || profile != null && !profile.nickname.equals(binding.nameInput.getText().toString()));
    }

    /**
     * Copies the fields into the form and shows the chosen member type; saving needs the password twice.
     */
    public void checkInputs() {
        member.nickname = binding.nameInput.getText().toString();
        member.password = binding.passwordInput.getText().toString();
        member.passwordConfirm = binding.passwordConfirmInput.getText().toString();
        // Phone, birthday and gender always come from the profile, since this screen has no inputs
        // for them.
        if (profile != null) {
            member.phone = profile.phone;
            member.birthday = profile.birthday;
            member.gender = profile.gender;
            // The profile's type is taken only while none has been chosen, so a choice made on
            // this screen survives later calls.
            if (member.memberType.isEmpty()) {
                member.memberType = profile.memberType;
            }
        }
        // Every entry whose value matches sets the label, so with duplicate values the last one
        // wins; with no match the label is left as it was.
        for (MemberEntry entry : pendingItems) {
            if (entry.getValue().equals(member.memberType)) {
                binding.memberTypeText.setText(entry.getLabel());
            }
        }
        binding.emailClear.setVisibility(binding.emailInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
        binding.passwordClear.setVisibility(member.password.isEmpty() ? View.GONE : View.VISIBLE);
        binding.passwordConfirmClear.setVisibility(member.passwordConfirm.isEmpty() ? View.GONE : View.VISIBLE);
        binding.nameClear.setVisibility(member.nickname.isEmpty() ? View.GONE : View.VISIBLE);
        // Saving needs both password fields to be non-blank; a new nickname alone does not enable
        // it.
        AppUtils.setButtonEnabledWithTint(activity, binding.editButton, !member.password.trim().isEmpty() && !member.passwordConfirm.trim().isEmpty());
    }

    /**
     * true mails a code to the typed e-mail; false changes the e-mail with the typed code.
     */
    public void requestProfileUpdate(boolean request) {
        // The trimmed e-mail is sent in both steps, so the code is checked against the address
        // typed now.
        String newEmail = binding.emailInput.getText().toString().trim();
        ApiRepository repository = viewModel.apiRepository;
        Single<ApiResponse> single = request
                ? repository.service.requestEmailChange(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), newEmail)
                : repository.service.confirmEmailChange(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), newEmail,
                binding.codeInput.getText().toString().trim());
        disposables.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // The 05 reply is checked first: it shows the session-expired dialog and skips the
            // toast and every update.
            if (AppUtils.isSuccessCode05(response)) {
                AppUtils.showSessionExpiredDialog(activity);
                return;
            }
            boolean ok = AppUtils.isSuccessCode00(response);
            // Success shows a message for the step that was taken; failure shows the server's own
            // message.
            Toast.makeText(activity, ok ? getString(request ? R.string.email_code_sent : R.string.email_changed) : response.getMessage(), Toast.LENGTH_SHORT).show();
            // Only a successful confirm changes the stored e-mail, hides the check button and
            // empties the code field; a sent code changes nothing locally.
            if (ok && !request) {
                userId = email = newEmail;
                PreferenceStore.prefs.edit().putString(PreferenceUtil.KEY_EMAIL, newEmail).apply();
                binding.emailCheckButton.setVisibility(View.GONE);
                binding.codeInput.setText("");
            }
        }, error -> Logger.log(String.valueOf(error.getMessage()))));
    }

    /**
     * Sends nothing for an empty id; the reply goes to MemberInfoObserver with the id and code 1.
     */
    private void link(String linkId) {
        if (linkId.isEmpty()) {
            return;
        }
        disposables.add(viewModel.apiRepository.service.linkAccount(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), "SM", linkId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MemberInfoObserver(this, linkId, 1)));
    }

    /**
     * Fills the linked-account line and makes it visible; nothing here hides it again.
     */
    public void showInfoLine(String label, String value) {
        binding.linkedLabel.setText(label);
        binding.linkedValue.setText(value);
        binding.linkedLayout.setVisibility(View.VISIBLE);
    }

    public void showLinkedAccount(String label, String value) {
        showInfoLine(label, value);
    }

    /**
     * The member chose to leave without saving.
     */
    public static void onDialogConfirm(MemberInfoFragment fragment) {
        // The flag is set before the back press, so the callback's check passes and the screen
        // closes without asking again.
        fragment.isBackConfirmed = true;
        fragment.activity.onBackPressed();
    }
}
