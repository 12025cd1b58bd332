/*
 * Binds the join form: email, password, password-confirm and phone fields each paired with a hint
 * TextView, visibility toggles for the two password fields, a member-type selector, a block of
 * agreement checkboxes with links, and a submit button. The last eight fields are second names for
 * four of those input and hint pairs, so code written against either naming touches the same
 * views. inflate or bind creates the binding. The constructor does all lookups first and then
 * copies the references into the aliases.
 */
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
 * View binding of layout join: its views by id.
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
    /**
     * The binding only holds the checkboxes and wires nothing between them. Any link between
     * allAgreeCheck and the terms, privacy, marketing and third-party boxes is made outside this
     * class.
     */
    public final CheckBox allAgreeCheck;
    public final CheckBox termsCheck;
    public final TextView termsLink;
    public final CheckBox privacyCheck;
    public final TextView privacyLink;
    public final CheckBox marketingCheck;
    public final CheckBox thirdPartyCheck;
    public final MaterialButton submitButton;
    /**
     * Each of these eight fields refers to the same object as a field above. For example,
     * nicknameInput is phoneField and nicknameErrorText is phoneHint, so text set through one name
     * shows through the other.
     */
    public final AppCompatEditText idInput;
    public final TextView idErrorText;
    public final AppCompatEditText passwordInput;
    public final TextView passwordErrorText;
    public final AppCompatEditText passwordConfirmInput;
    public final TextView passwordConfirmErrorText;
    public final AppCompatEditText nicknameInput;
    public final TextView nicknameErrorText;

    private JoinBinding(View rootView) {
        // The root must be a ScrollView. Missing ids give null fields, and the aliases then copy
        // that null.
        this.rootView = (ScrollView) rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.emailField = rootView.findViewById(R.id.emailField);
        this.emailHint = rootView.findViewById(R.id.emailHint);
        this.passwordField = rootView.findViewById(R.id.passwordField);
        this.passwordHint = rootView.findViewById(R.id.passwordHint);
        this.passwordToggle = rootView.findViewById(R.id.passwordToggle);
        this.confirmField = rootView.findViewById(R.id.confirmField);
        this.confirmHint = rootView.findViewById(R.id.confirmHint);
        this.confirmToggle = rootView.findViewById(R.id.confirmToggle);
        this.phoneField = rootView.findViewById(R.id.phoneField);
        this.phoneHint = rootView.findViewById(R.id.phoneHint);
        this.memberSelect = rootView.findViewById(R.id.memberSelect);
        this.allAgreeCheck = rootView.findViewById(R.id.allAgreeCheck);
        this.termsCheck = rootView.findViewById(R.id.termsCheck);
        this.termsLink = rootView.findViewById(R.id.termsLink);
        this.privacyCheck = rootView.findViewById(R.id.privacyCheck);
        this.privacyLink = rootView.findViewById(R.id.privacyLink);
        this.marketingCheck = rootView.findViewById(R.id.marketingCheck);
        this.thirdPartyCheck = rootView.findViewById(R.id.thirdPartyCheck);
        this.submitButton = rootView.findViewById(R.id.submitButton);
        // The aliases read the fields assigned above, so they must stay after those lookups.
        // Reading a blank final field before it is assigned does not compile.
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
        // The root is inflated unattached and added only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JoinBinding bind(View rootView) {
        return new JoinBinding(rootView);
    }
}
