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
 * View binding of layout member_info, as the view binding generator writes it.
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

    private MemberInfoBinding(ScrollView rootView, AppCompatImageButton backButton, LinearLayout smtownLayout, AppCompatEditText linkInput, MaterialButton linkButton, LinearLayout linkedLayout, TextView linkedLabel, TextView linkedValue, LinearLayout contentLayout, AppCompatEditText emailInput, AppCompatImageView emailClear, MaterialButton emailCheckButton, AppCompatEditText codeInput, MaterialButton verifyButton, AppCompatEditText passwordInput, TextView passwordInfo, AppCompatImageView passwordClear, AppCompatImageView passwordToggle, AppCompatEditText passwordConfirmInput, TextView passwordConfirmInfo, AppCompatImageView passwordConfirmClear, AppCompatImageView passwordConfirmToggle, AppCompatEditText nameInput, AppCompatImageView nameClear, TextView memberTypeText, MaterialButton editButton, TextView logoutButton, TextView quitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.smtownLayout = smtownLayout;
        this.linkInput = linkInput;
        this.linkButton = linkButton;
        this.linkedLayout = linkedLayout;
        this.linkedLabel = linkedLabel;
        this.linkedValue = linkedValue;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.emailClear = emailClear;
        this.emailCheckButton = emailCheckButton;
        this.codeInput = codeInput;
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
        this.memberTypeText = memberTypeText;
        this.editButton = editButton;
        this.logoutButton = logoutButton;
        this.quitButton = quitButton;
        this.passwordCheckInput = passwordConfirmInput;
        this.passwordCheckMessage = passwordConfirmInfo;
        this.idInput = emailInput;
        this.nicknameInput = nameInput;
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
        return new MemberInfoBinding((ScrollView) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.smtownLayout), rootView.findViewById(R.id.linkInput), rootView.findViewById(R.id.linkButton), rootView.findViewById(R.id.linkedLayout), rootView.findViewById(R.id.linkedLabel), rootView.findViewById(R.id.linkedValue), rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.emailInput), rootView.findViewById(R.id.emailClear), rootView.findViewById(R.id.emailCheckButton), rootView.findViewById(R.id.codeInput), rootView.findViewById(R.id.verifyButton), rootView.findViewById(R.id.passwordInput), rootView.findViewById(R.id.passwordInfo), rootView.findViewById(R.id.passwordClear), rootView.findViewById(R.id.passwordToggle), rootView.findViewById(R.id.passwordConfirmInput), rootView.findViewById(R.id.passwordConfirmInfo), rootView.findViewById(R.id.passwordConfirmClear), rootView.findViewById(R.id.passwordConfirmToggle), rootView.findViewById(R.id.nameInput), rootView.findViewById(R.id.nameClear), rootView.findViewById(R.id.memberTypeText), rootView.findViewById(R.id.editButton), rootView.findViewById(R.id.logoutButton), rootView.findViewById(R.id.quitButton));
    }

    /**
     * Shows the member's e-mail and nickname in their fields.
     */
    public void setProfile(ProfileInfo profile) {
        emailInput.setText(profile.email);
        nameInput.setText(profile.nickname);
        memberTypeText.setText(profile.memberType);
    }
}
