package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout join, as the view binding generator writes it.
 */
public final class JoinBinding {
    private final ScrollView rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatEditText emailField;
    public final TextView emailHint;
    public final AppCompatEditText passwordField;
    public final TextView passwordHint;
    public final AppCompatImageView passwordToggle;
    public final AppCompatEditText confirmField;
    public final TextView confirmHint;
    public final AppCompatImageView confirmToggle;
    public final AppCompatEditText phoneField;
    public final TextView phoneHint;
    public final TextView memberSelect;
    public final CheckBox allAgreeCheck;
    public final CheckBox termsCheck;
    public final TextView termsLink;
    public final CheckBox privacyCheck;
    public final TextView privacyLink;
    public final CheckBox marketingCheck;
    public final CheckBox thirdPartyCheck;
    public final MaterialButton submitButton;
    public final AppCompatEditText idInput;
    public final TextView idErrorText;
    public final AppCompatEditText passwordInput;
    public final TextView passwordErrorText;
    public final AppCompatEditText passwordConfirmInput;
    public final TextView passwordConfirmErrorText;
    public final AppCompatEditText nicknameInput;
    public final TextView nicknameErrorText;

    private JoinBinding(ScrollView rootView, AppCompatImageButton backButton, AppCompatEditText emailField, TextView emailHint, AppCompatEditText passwordField, TextView passwordHint, AppCompatImageView passwordToggle, AppCompatEditText confirmField, TextView confirmHint, AppCompatImageView confirmToggle, AppCompatEditText phoneField, TextView phoneHint, TextView memberSelect, CheckBox allAgreeCheck, CheckBox termsCheck, TextView termsLink, CheckBox privacyCheck, TextView privacyLink, CheckBox marketingCheck, CheckBox thirdPartyCheck, MaterialButton submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailField = emailField;
        this.emailHint = emailHint;
        this.passwordField = passwordField;
        this.passwordHint = passwordHint;
        this.passwordToggle = passwordToggle;
        this.confirmField = confirmField;
        this.confirmHint = confirmHint;
        this.confirmToggle = confirmToggle;
        this.phoneField = phoneField;
        this.phoneHint = phoneHint;
        this.memberSelect = memberSelect;
        this.allAgreeCheck = allAgreeCheck;
        this.termsCheck = termsCheck;
        this.termsLink = termsLink;
        this.privacyCheck = privacyCheck;
        this.privacyLink = privacyLink;
        this.marketingCheck = marketingCheck;
        this.thirdPartyCheck = thirdPartyCheck;
        this.submitButton = submitButton;
        this.idInput = emailField;
        this.idErrorText = emailHint;
        this.passwordInput = passwordField;
        this.passwordErrorText = passwordHint;
        this.passwordConfirmInput = confirmField;
        this.passwordConfirmErrorText = confirmHint;
        this.nicknameInput = phoneField;
        this.nicknameErrorText = phoneHint;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static JoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JoinBinding bind(View rootView) {
        return new JoinBinding((ScrollView) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.emailField), rootView.findViewById(R.id.emailHint), rootView.findViewById(R.id.passwordField), rootView.findViewById(R.id.passwordHint), rootView.findViewById(R.id.passwordToggle), rootView.findViewById(R.id.confirmField), rootView.findViewById(R.id.confirmHint), rootView.findViewById(R.id.confirmToggle), rootView.findViewById(R.id.phoneField), rootView.findViewById(R.id.phoneHint), rootView.findViewById(R.id.memberSelect), rootView.findViewById(R.id.allAgreeCheck), rootView.findViewById(R.id.termsCheck), rootView.findViewById(R.id.termsLink), rootView.findViewById(R.id.privacyCheck), rootView.findViewById(R.id.privacyLink), rootView.findViewById(R.id.marketingCheck), rootView.findViewById(R.id.thirdPartyCheck), rootView.findViewById(R.id.submitButton));
    }
}
