/*
 * Updates hints and runs checks on the member-info form as its fields gain or lose focus, with
 * mode choosing the field. Modes 1 to 3 switch a hint between a focused and an unfocused string,
 * and mode 0 sets one hint whatever the focus. Mode 4 sends the trimmed password to checkPassword
 * on blur. The response passes through MemberInfoMapper kind 1 and is then delivered to
 * MemberUpdateObserver kind 1 on the main thread. Any other mode compares the password with its
 * confirmation and shows a mismatch message.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;

public final class MemberInfoFocusListener implements View.OnFocusChangeListener {

    public final int mode;

    public final MemberInfoFragment fragment;

    public MemberInfoFocusListener(MemberInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0 -> fragment.binding.idInput.setHint(fragment.getResources().getString(2132017614));
            case 1 -> fragment.binding.passwordInput.setHint(fragment.getResources().getString(
                    hasFocus ? 2132017592 : 2132017625
            ));
            case 2 -> fragment.binding.passwordCheckInput.setHint(fragment.getResources().getString(
                    hasFocus ? 2132017593 : 2132017626
            ));
            case 3 -> fragment.binding.nameInput.setHint(fragment.getResources().getString(
                    hasFocus ? 2132017591 : 2132017623
            ));
            case 4 -> {
                MemberInfoFragment fragment = this.fragment;
                // The test uses view.hasFocus() rather than the hasFocus argument. The server
                // check is skipped while editing, and while the password is empty or only
                // whitespace after trimming.
                if (!view.hasFocus()
                        && !fragment.binding.passwordInput.getText().toString().trim().isEmpty()
                        && !fragment.editing) {

                    // checkError is cleared before the check. MemberInfoMapper kind 1 sets it to
                    // the server message on a non-00 response, so null afterwards means the
                    // password passed.
                    fragment.checkError = null;
                    Single query = ((ApiService) fragment.viewModel.repository.api).checkPassword(
                            fragment.binding.passwordInput.getText().toString().trim()
                    );
                    // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread)
                    // makes the observer run where it can touch views.
                    Single mapped = new SingleMap<>(query, new MemberInfoMapper(fragment, 1))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    MemberUpdateObserver observer = new MemberUpdateObserver(fragment, 1);

                    mapped.subscribe(observer);
                    // The observer is added to the fragment's disposables, so clearing that
                    // container also disposes this pending check.
                    fragment.disposables.add(observer);
                }
            }
            default -> {
                MemberInfoFragment fragment = this.fragment;
                // This is the same guard as mode 4, applied to the confirmation field. Nothing
                // happens while the field is blank after trimming or while editing is on.
                if (!view.hasFocus()
                        && !fragment.binding.passwordCheckInput.getText().toString().trim().isEmpty()
                        && !fragment.editing) {

                    // mismatchError is cleared, then set to the mismatch message only if the
                    // passwords differ. Both sides are trimmed, so "abc " matches "abc".
                    fragment.mismatchError = null;
                    if (!fragment.binding.passwordInput.getText().toString().trim().equals(
                            fragment.binding.passwordCheckInput.getText().toString().trim()
                    )) {
                        // When the two passwords match, no message is shown and mismatchError
                        // stays null. For example, "abc" against "abd" sets the message.
                        fragment.mismatchError = fragment.getResources().getString(2132017589);
                        AppUtils.showTextInfo(
                                fragment.activity, fragment.binding.passwordCheckInput,
                                fragment.binding.passwordCheckMessage, fragment.mismatchError
                        );
                    }
                }
            }
        }
    }
}
