package v2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppUtils;

/**
 * The app's input field helpers.
 */
public final class a_2 {
    /**
     * Empties the field and hides its clear button.
     */
    public static void m0(AppCompatEditText editText, View clearButton) {
        editText.setText("");
        clearButton.setVisibility(View.GONE);
    }

    public static void t0(AppCompatEditText editText, AppCompatImageView toggle) {
        AppUtils.togglePasswordVisibility(editText, toggle);
    }
}
