package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout join, as the view binding generator writes it.
 */
public final class JoinBinding {
    private final ScrollView rootView;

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
    public final CheckBox allAgreeCheck;
    public final CheckBox termsCheck;
    public final CheckBox privacyCheck;
    public final CheckBox marketingCheck;
    public final CheckBox thirdPartyCheck;

    private JoinBinding(ScrollView rootView, AppCompatEditText emailField, TextView emailHint, AppCompatEditText passwordField, TextView passwordHint, AppCompatImageView passwordToggle, AppCompatEditText confirmField, TextView confirmHint, AppCompatImageView confirmToggle, AppCompatEditText phoneField, TextView phoneHint, CheckBox allAgreeCheck, CheckBox termsCheck, CheckBox privacyCheck, CheckBox marketingCheck, CheckBox thirdPartyCheck) {
        this.rootView = rootView;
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
        this.allAgreeCheck = allAgreeCheck;
        this.termsCheck = termsCheck;
        this.privacyCheck = privacyCheck;
        this.marketingCheck = marketingCheck;
        this.thirdPartyCheck = thirdPartyCheck;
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
        int id;
        missingId: {
            id = R.id.emailField;
            AppCompatEditText emailField = rootView.findViewById(id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.emailHint;
            TextView emailHint = rootView.findViewById(id);
            if (emailHint == null) {
                break missingId;
            }
            id = R.id.passwordField;
            AppCompatEditText passwordField = rootView.findViewById(id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.passwordHint;
            TextView passwordHint = rootView.findViewById(id);
            if (passwordHint == null) {
                break missingId;
            }
            id = R.id.passwordToggle;
            AppCompatImageView passwordToggle = rootView.findViewById(id);
            if (passwordToggle == null) {
                break missingId;
            }
            id = R.id.confirmField;
            AppCompatEditText confirmField = rootView.findViewById(id);
            if (confirmField == null) {
                break missingId;
            }
            id = R.id.confirmHint;
            TextView confirmHint = rootView.findViewById(id);
            if (confirmHint == null) {
                break missingId;
            }
            id = R.id.confirmToggle;
            AppCompatImageView confirmToggle = rootView.findViewById(id);
            if (confirmToggle == null) {
                break missingId;
            }
            id = R.id.phoneField;
            AppCompatEditText phoneField = rootView.findViewById(id);
            if (phoneField == null) {
                break missingId;
            }
            id = R.id.phoneHint;
            TextView phoneHint = rootView.findViewById(id);
            if (phoneHint == null) {
                break missingId;
            }
            id = R.id.allAgreeCheck;
            CheckBox allAgreeCheck = rootView.findViewById(id);
            if (allAgreeCheck == null) {
                break missingId;
            }
            id = R.id.termsCheck;
            CheckBox termsCheck = rootView.findViewById(id);
            if (termsCheck == null) {
                break missingId;
            }
            id = R.id.privacyCheck;
            CheckBox privacyCheck = rootView.findViewById(id);
            if (privacyCheck == null) {
                break missingId;
            }
            id = R.id.marketingCheck;
            CheckBox marketingCheck = rootView.findViewById(id);
            if (marketingCheck == null) {
                break missingId;
            }
            id = R.id.thirdPartyCheck;
            CheckBox thirdPartyCheck = rootView.findViewById(id);
            if (thirdPartyCheck == null) {
                break missingId;
            }
            return new JoinBinding((ScrollView) rootView, emailField, emailHint, passwordField, passwordHint, passwordToggle, confirmField, confirmHint, confirmToggle, phoneField, phoneHint, allAgreeCheck, termsCheck, privacyCheck, marketingCheck, thirdPartyCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
