/*
 * Hides the soft keyboard once the field it is attached to loses focus; gaining focus does
 * nothing.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.zenderen.zenderen.fragment.InquiryOldFragment;

/**
 * Kind 0: the mail form's content field hides the keyboard when it loses the focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final InquiryOldFragment fragment;

    public FocusChangeListener(int kind, InquiryOldFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The window token comes from the view that lost focus, so the listener works for any
        // field it is set on.
        if (!hasFocus) {
            ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
