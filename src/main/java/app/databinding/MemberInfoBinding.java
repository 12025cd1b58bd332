/*
 * Binds the scrolling member-info screen: back button, link input and button with a linked label
 * and value, e-mail with clear and check, verification code, password and confirmation each with
 * info, clear and toggle, name, member type, and edit, logout and quit actions. The constructor
 * finds each view once by id, then points four more fields at views it already holds, so two names
 * can reach one view. setProfile fills the e-mail and name fields from a profile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ProfileInfo;

/**
 * View binding of layout member_info: its views by id.
 */
public final class MemberInfoBinding {
    private final ScrollView rootView;
    public final AppCompatImageButton backButton;
    public final LinearLayout smtownLayout;
    public final AppCompatEditText linkInput;
    public final MaterialButton linkButton;
    public final LinearLayout linkedLayout;
    public final TextView linkedLabel;
    public final TextView linkedValue;
    public final LinearLayout contentLayout;
    public final AppCompatEditText emailInput;
    public final AppCompatImageView emailClear;
    public final MaterialButton emailCheckButton;
    public final AppCompatEditText codeInput;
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
    public final TextView memberTypeText;
    public final MaterialButton editButton;
    public final TextView logoutButton;
    public final TextView quitButton;
    public final AppCompatEditText passwordCheckInput;
    public final TextView passwordCheckMessage;
    public final AppCompatEditText idInput;
    public final AppCompatEditText nicknameInput;

    /**
     * A missing id leaves its field null; setProfile then throws if the e-mail or name view is the
     * missing one.
     */
    private MemberInfoBinding(View rootView) {
        // The root must be a ScrollView, else ClassCastException.
        this.rootView = (ScrollView) rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.smtownLayout = rootView.findViewById(R.id.smtownLayout);
        this.linkInput = rootView.findViewById(R.id.linkInput);
        this.linkButton = rootView.findViewById(R.id.linkButton);
        this.linkedLayout = rootView.findViewById(R.id.linkedLayout);
        this.linkedLabel = rootView.findViewById(R.id.linkedLabel);
        this.linkedValue = rootView.findViewById(R.id.linkedValue);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.emailInput = rootView.findViewById(R.id.emailInput);
        this.emailClear = rootView.findViewById(R.id.emailClear);
        this.emailCheckButton = rootView.findViewById(R.id.emailCheckButton);
        this.codeInput = rootView.findViewById(R.id.codeInput);
        this.verifyButton = rootView.findViewById(R.id.verifyButton);
        this.passwordInput = rootView.findViewById(R.id.passwordInput);
        this.passwordInfo = rootView.findViewById(R.id.passwordInfo);
        this.passwordClear = rootView.findViewById(R.id.passwordClear);
        this.passwordToggle = rootView.findViewById(R.id.passwordToggle);
        this.passwordConfirmInput = rootView.findViewById(R.id.passwordConfirmInput);
        this.passwordConfirmInfo = rootView.findViewById(R.id.passwordConfirmInfo);
        this.passwordConfirmClear = rootView.findViewById(R.id.passwordConfirmClear);
        this.passwordConfirmToggle = rootView.findViewById(R.id.passwordConfirmToggle);
        this.nameInput = rootView.findViewById(R.id.nameInput);
        this.nameClear = rootView.findViewById(R.id.nameClear);
        this.memberTypeText = rootView.findViewById(R.id.memberTypeText);
        this.editButton = rootView.findViewById(R.id.editButton);
        this.logoutButton = rootView.findViewById(R.id.logoutButton);
        this.quitButton = rootView.findViewById(R.id.quitButton);
        // Aliases, not lookups: passwordCheckInput and passwordCheckMessage are the confirmation
        // input and its info text, so text set through either name shows in the same view.
        this.passwordCheckInput = passwordConfirmInput;
        this.passwordCheckMessage = passwordConfirmInfo;
        // idInput is the e-mail field and nicknameInput the name field; these assignments read
        // final fields set above, so they must stay after those lookups.
        this.idInput = emailInput;
        this.nicknameInput = nameInput;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static MemberInfoBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static MemberInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the parent, if any, only lends layout parameters, and the
        // attach below needs it non-null.
        View root = inflater.inflate(R.layout.member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberInfoBinding bind(View rootView) {
        // bind inflates nothing; the view given must be a member_info root.
        return new MemberInfoBinding(rootView);
    }

    /**
     * Shows the member's e-mail and nickname in their fields.
     */
    public void setProfile(ProfileInfo profile) {
        // Since idInput and nicknameInput are these same two views, they show the same values;
        // profile must not be null or this throws NullPointerException.
        emailInput.setText(profile.email);
        nameInput.setText(profile.nickname);
    }
}
