package observer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Runs after an edit field was shown (kind 14): puts the cursor at the end and opens the keyboard.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final AppCompatEditText editText;

    public DelayedAction(int kind, AppCompatEditText editText) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        editText.setSelection(editText.length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
