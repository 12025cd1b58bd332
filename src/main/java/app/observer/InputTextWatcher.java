/*
 * Watches EditText input for several screens. kind selects the screen, owner holds that screen,
 * and target holds either the watched field or, for kind 0, the working serial text. After each
 * change, kinds 1 and up recompute a button's enabled state or a set of visibilities from the
 * current input. During each change, kinds 2 and up set letter spacing according to whether the
 * field is empty. The QrScanActivity constructor sets kind 0, which shares previousSerial and
 * currentSerial with the activity. beforeTextChanged saves the cleaned old text, and onTextChanged
 * rebuilds a 16-character display padded with '*' and grouped in fours.
 */
package app.observer;

import app.listeners.BaseFragment;
import app.util.AppUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.CommonUtils;

import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

import java.util.Collections;
import java.util.Locale;
import java.util.stream.Collectors;

// EditText 글자 입력 감지

public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;
    /**
     * Not final because kind 0 overwrites it in onTextChanged with the cleaned serial and then the
     * formatted serial. For the other kinds it is the EditText given to the first constructor.
     */
    public Object target;

    /**
     * Used for kinds 1 and up. editText is the field that kind 1 reads in afterTextChanged and
     * whose emptiness kinds 2 and up check in onTextChanged.
     */
    public InputTextWatcher(BaseFragment baseFragment, EditText editText, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
        this.target = editText;
    }

    /**
     * target starts as an empty string, and onTextChanged assigns it before reading it.
     */
    public InputTextWatcher(QrScanActivity qrScanActivity) {
        this.kind = 0;
        this.owner = qrScanActivity;
        this.target = "";
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Kind 0 does all its work in beforeTextChanged and onTextChanged, so nothing runs
                // after the change.
                return;
            case 1:
                // The hint and the send button swap visibility (8 is View.GONE, 0 is
                // View.VISIBLE), depending on whether the text passes hasText.
                if (CommonUtils.hasText(((EditText) this.target).getText().toString())) {
                    ((InquiryDetailFragment) this.owner).binding.hintText.setVisibility(8);
                    ((InquiryDetailFragment) this.owner).binding.hintIcon.setVisibility(8);
                    ((InquiryDetailFragment) this.owner).binding.sendButton.setVisibility(0);
                    return;
                }
                ((InquiryDetailFragment) this.owner).binding.hintText.setVisibility(0);
                ((InquiryDetailFragment) this.owner).binding.hintIcon.setVisibility(0);
                ((InquiryDetailFragment) this.owner).binding.sendButton.setVisibility(8);
                return;
            case 2:
                // Send is enabled only when both the email field and the content field pass
                // hasText. The combined result goes to setButtonEnabledWithTint.
                AppUtils.setButtonEnabledWithTint(((InquiryOldFragment) this.owner).activity, ((InquiryOldFragment) this.owner).binding.sendButton, CommonUtils.hasText(((InquiryOldFragment) this.owner).binding.emailInput.getText().toString()) && CommonUtils.hasText(((InquiryOldFragment) this.owner).binding.contentInput.getText().toString()));
                return;
            case 3:
                ((JoinFragment01) this.owner).checkInputs();
                return;
            case 4:
                // Reads email and password from loginForm, not from the watched EditText, so
                // loginForm must already hold the new text when this runs.
                LoginFragment loginFragment = (LoginFragment) this.owner;
                // Login is enabled only when the password passes hasText and the email passes both hasText
                // and the platform email pattern. The non-short-circuit & evaluates both operands.
                boolean isEmailValid = CommonUtils.hasText(loginFragment.loginForm.email) && Patterns.EMAIL_ADDRESS.matcher(loginFragment.loginForm.email).matches();
                AppUtils.setButtonEnabledWithTint(loginFragment.activity, loginFragment.binding.loginButton, CommonUtils.hasText(loginFragment.loginForm.password) & isEmailValid);
                return;
            case 5:
                ((MemberInfoFragment) this.owner).checkInputs();
                return;
            case 6:
                // Register is enabled only at exactly 16 characters after trim. trim removes only
                // leading and trailing whitespace, so " ABCD1234EFGH5678 " enables the button,
                // while inner spaces still count toward the length.
                AppUtils.setButtonEnabledWithTint(((RegisterSerialFragment) this.owner).activity, ((RegisterSerialFragment) this.owner).binding.registerButton, ((RegisterSerialFragment) this.owner).binding.input.getText().toString().trim().length() == 16);
                return;
            case 7:
                // Send is enabled as soon as the single input passes hasText.
                AppUtils.setButtonEnabledWithTint(((ResetPasswordFragment01) this.owner).activity, ((ResetPasswordFragment01) this.owner).binding.sendButton, CommonUtils.hasText(((ResetPasswordFragment01) this.owner).binding.input.getText().toString()));
                return;
            default:
                // Kinds 8 and up enable confirm only when both the password field and the
                // confirmation field pass hasText.
                String password = ((ResetPasswordFragment03) this.owner).binding.passwordInput.getText().toString();
                String passwordConfirm = ((ResetPasswordFragment03) this.owner).binding.passwordConfirmInput.getText().toString();
                AppUtils.setButtonEnabledWithTint(((ResetPasswordFragment03) this.owner).activity, ((ResetPasswordFragment03) this.owner).binding.confirmButton, CommonUtils.hasText(password) && CommonUtils.hasText(passwordConfirm));
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                ((QrScanActivity) this.owner).previousSerial = charSequence.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Cleans the new text the same way beforeTextChanged cleaned the old text, so the
                // two can be compared directly.
                String serial = charSequence.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
                this.target = serial;
                // Acts only when the cleaned text differs from currentSerial. The setText below
                // fires this watcher again, and that echo cleans back to currentSerial, so the
                // second pass stops here instead of looping.
                if (!serial.equals(((QrScanActivity) this.owner).currentSerial)) {
                    // There are three cases. Over 16 characters reverts to previousSerial. Shorter
                    // than before, as after a deletion, takes the cleaned text as it is. Otherwise
                    // the character at start is upper-cased and appended to previousSerial, so
                    // "AB12" plus a typed "c" gives "AB12C".
                    if (((String) this.target).length() > 16) {
                        QrScanActivity qrScanActivity = (QrScanActivity) this.owner;
                        qrScanActivity.currentSerial = qrScanActivity.previousSerial;
                    } else if (((QrScanActivity) this.owner).previousSerial.length() > ((String) this.target).length()) {
                        ((QrScanActivity) this.owner).currentSerial = (String) this.target;
                    } else {
                        ((QrScanActivity) this.owner).currentSerial = ((QrScanActivity) this.owner).previousSerial + charSequence.toString().substring(start, start + 1).toUpperCase(Locale.ROOT);
                    }
                    // pad to 16 characters with '*' and group by four
                    this.target = ((QrScanActivity) this.owner).currentSerial + Collections.nCopies(Math.max(0, 16 - ((QrScanActivity) this.owner).currentSerial.length()), "*").stream().collect(Collectors.joining());
                    // Adds a space after every four characters except the last group, because
                    // (?!$) rejects a match that ends the string. For example, "AB12C" padded to
                    // "AB12C***********" is shown as "AB12 C*** **** ****".
                    this.target = ((String) this.target).replaceAll(".{4}(?!$)", "$0 ");
                    ((QrScanActivity) this.owner).binding.serialText.setText((String) this.target);
                    return;
                }
                return;
            case 1:
                // Kind 1 reacts only in afterTextChanged, where it swaps the hint and the send
                // button.
                return;
            case 2:
                ((EditText) this.target).setLetterSpacing(((EditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            case 3:
                ((AppCompatEditText) this.target).setLetterSpacing(((AppCompatEditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            case 4:
                ((EditText) this.target).setLetterSpacing(((EditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            case 5:
                ((EditText) this.target).setLetterSpacing(((EditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            case 6:
                ((EditText) this.target).setLetterSpacing(((EditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            case 7:
                ((EditText) this.target).setLetterSpacing(((EditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            default:
                ((EditText) this.target).setLetterSpacing(((EditText) this.target).getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
        }
    }

    private final void onInquiryDetailTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeInquiryDetailTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeInquiryOldTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void afterQrTextChanged(Editable editable) {
    }

    private final void beforeJoinTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeLoginTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeMemberInfoTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeRegisterSerialTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeResetPasswordTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeNewPasswordTextChanged(int start, int count, int after, CharSequence charSequence) {
    }
}
