/*
 * Handles the two buttons of the serial registration screen, chosen by mode. Mode 0 hands the
 * input field and its button to AppUtils.showEditField. Any other mode logs the event, trims the
 * typed serial and hides the keyboard, then leaves the screen and asks the main activity to
 * register the serial.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.AppUtils;

import app.util.CommonUtils;
import databinding.RegisterSerialBinding;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;

import java.util.Objects;

public final class RegisterSerialClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterSerialFragment fragment;

    public RegisterSerialClickListener(RegisterSerialFragment registerSerialFragment, int mode) {
        this.mode = mode;
        this.fragment = registerSerialFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RegisterSerialBinding binding = this.fragment.binding;
                AppUtils.showEditField(binding.input, binding.inputButton);
                return;
            default:
                RegisterSerialFragment registerSerialFragment = this.fragment;
                CommonUtils.logEvent(registerSerialFragment.activity, "시리얼번호로_앨범등록", "앨범_등록하기");
                Editable text = registerSerialFragment.binding.input.getText();
                Objects.requireNonNull(text);
                String obj = text.toString();
                // Trimming drops surrounding spaces, so "  AB12 " is sent as "AB12"; a null
                // Editable throws before anything else happens.
                String trim = obj.trim();
                ((InputMethodManager) registerSerialFragment.activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(registerSerialFragment.binding.input.getWindowToken(), 0);
                // Back is pressed before registration starts, so the screen is already leaving
                // when the request is made; the cast below holds only when the host is
                // MainActivity.
                registerSerialFragment.activity.onBackPressed();
                ((MainActivity) registerSerialFragment.activity).registerSerial(trim, null, null);
                return;
        }
    }
}
