/*
 * Watches text fields on MemberInfoFragment and updates its buttons through the fragment's binding
 * as the user types. The branch chosen at construction picks the field. Branch 0 drives the email
 * check button and the email input's letter spacing, and any other value drives the verify button.
 * Only afterTextChanged and onTextChanged do work; beforeTextChanged returns at once for every
 * branch.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MemberInfoFragment;

public final class MemberInfoTextWatcher implements TextWatcher {
    public final int branch;
    public final MemberInfoFragment fragment;

    public MemberInfoTextWatcher(MemberInfoFragment memberInfoFragment, int i) {
        this.branch = i;
        this.fragment = memberInfoFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.branch) {
            case 0:
                MemberInfoFragment memberInfoFragment = this.fragment;
                memberInfoFragment.binding.emailCheckButton.setVisibility(!editable.toString().equals(memberInfoFragment.userId) ? 0 : 8);
                String obj = editable.toString();
                // An email equal to the stored userId needs no check, so the button is hidden with
                // 8 (View.GONE). Any other text shows it with 0 (View.VISIBLE).
                if (obj.equals(memberInfoFragment.userId)) {
                    memberInfoFragment.binding.emailCheckButton.setVisibility(8);
                    return;
                } else {
                    memberInfoFragment.binding.emailCheckButton.setVisibility(0);
                    memberInfoFragment.binding.emailCheckButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(obj).matches());
                    memberInfoFragment.binding.emailCheckButton.setBackgroundTintList(ColorStateList.valueOf(memberInfoFragment.requireContext().getColor(Patterns.EMAIL_ADDRESS.matcher(obj).matches() ? R.color.brand : R.color.gray_6)));
                    return;
                }
            // Exactly six characters enables the verify button with the brand tint. Five or seven
            // both disable it and tint it gray_6.
            default:
                // verification codes have six characters
                if (editable.toString().length() == 6) {
                    this.fragment.binding.verifyButton.setEnabled(true);
                    this.fragment.binding.verifyButton.setBackgroundTintList(ColorStateList.valueOf(this.fragment.requireContext().getColor(R.color.brand)));
                    return;
                } else {
                    this.fragment.binding.verifyButton.setEnabled(false);
                    this.fragment.binding.verifyButton.setBackgroundTintList(ColorStateList.valueOf(this.fragment.requireContext().getColor(R.color.gray_6)));
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.branch) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.branch) {
            case 0:
                // Reads the email input itself rather than charSequence. An empty field gets
                // letter spacing -0.05 em, and any text resets it to 0.
                this.fragment.binding.emailInput.setLetterSpacing(this.fragment.binding.emailInput.getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            default:
                return;
        }
    }
}
