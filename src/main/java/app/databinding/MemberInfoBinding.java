package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/**
 * View binding of layout member_info, as the view binding generator writes it.
 */
public final class MemberInfoBinding {
    private final ScrollView rootView;

    public final LinearLayout smtownLayout;
    public final LinearLayout contentLayout;
    public final AppCompatEditText emailInput;
    public final AppCompatImageView emailClear;
    public final MaterialButton emailCheckButton;
    public final MaterialButton verifyButton;
    public final AppCompatEditText passwordInput;
    public final TextView passwordInfo;
    public final AppCompatImageView passwordClear;
    public final AppCompatImageView passwordToggle;
    public final AppCompatEditText passwordConfirmInput;
    public final TextView passwordConfirmInfo;
    public final AppCompatImageView passwordConfirmClear;
    public final AppCompatImageView passwordConfirmToggle;
    public final AppCompatEditText nameInput;
    public final AppCompatImageView nameClear;

    private MemberInfoBinding(ScrollView rootView, LinearLayout smtownLayout, LinearLayout contentLayout, AppCompatEditText emailInput, AppCompatImageView emailClear, MaterialButton emailCheckButton, MaterialButton verifyButton, AppCompatEditText passwordInput, TextView passwordInfo, AppCompatImageView passwordClear, AppCompatImageView passwordToggle, AppCompatEditText passwordConfirmInput, TextView passwordConfirmInfo, AppCompatImageView passwordConfirmClear, AppCompatImageView passwordConfirmToggle, AppCompatEditText nameInput, AppCompatImageView nameClear) {
        this.rootView = rootView;
        this.smtownLayout = smtownLayout;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.emailClear = emailClear;
        this.emailCheckButton = emailCheckButton;
        this.verifyButton = verifyButton;
        this.passwordInput = passwordInput;
        this.passwordInfo = passwordInfo;
        this.passwordClear = passwordClear;
        this.passwordToggle = passwordToggle;
        this.passwordConfirmInput = passwordConfirmInput;
        this.passwordConfirmInfo = passwordConfirmInfo;
        this.passwordConfirmClear = passwordConfirmClear;
        this.passwordConfirmToggle = passwordConfirmToggle;
        this.nameInput = nameInput;
        this.nameClear = nameClear;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static MemberInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.smtownLayout;
            LinearLayout smtownLayout = rootView.findViewById(id);
            if (smtownLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.emailInput;
            AppCompatEditText emailInput = rootView.findViewById(id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.emailClear;
            AppCompatImageView emailClear = rootView.findViewById(id);
            if (emailClear == null) {
                break missingId;
            }
            id = R.id.emailCheckButton;
            MaterialButton emailCheckButton = rootView.findViewById(id);
            if (emailCheckButton == null) {
                break missingId;
            }
            id = R.id.verifyButton;
            MaterialButton verifyButton = rootView.findViewById(id);
            if (verifyButton == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            AppCompatEditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.passwordInfo;
            TextView passwordInfo = rootView.findViewById(id);
            if (passwordInfo == null) {
                break missingId;
            }
            id = R.id.passwordClear;
            AppCompatImageView passwordClear = rootView.findViewById(id);
            if (passwordClear == null) {
                break missingId;
            }
            id = R.id.passwordToggle;
            AppCompatImageView passwordToggle = rootView.findViewById(id);
            if (passwordToggle == null) {
                break missingId;
            }
            id = R.id.passwordConfirmInput;
            AppCompatEditText passwordConfirmInput = rootView.findViewById(id);
            if (passwordConfirmInput == null) {
                break missingId;
            }
            id = R.id.passwordConfirmInfo;
            TextView passwordConfirmInfo = rootView.findViewById(id);
            if (passwordConfirmInfo == null) {
                break missingId;
            }
            id = R.id.passwordConfirmClear;
            AppCompatImageView passwordConfirmClear = rootView.findViewById(id);
            if (passwordConfirmClear == null) {
                break missingId;
            }
            id = R.id.passwordConfirmToggle;
            AppCompatImageView passwordConfirmToggle = rootView.findViewById(id);
            if (passwordConfirmToggle == null) {
                break missingId;
            }
            id = R.id.nameInput;
            AppCompatEditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.nameClear;
            AppCompatImageView nameClear = rootView.findViewById(id);
            if (nameClear == null) {
                break missingId;
            }
            return new MemberInfoBinding((ScrollView) rootView, smtownLayout, contentLayout, emailInput, emailClear, emailCheckButton, verifyButton, passwordInput, passwordInfo, passwordClear, passwordToggle, passwordConfirmInput, passwordConfirmInfo, passwordConfirmClear, passwordConfirmToggle, nameInput, nameClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
