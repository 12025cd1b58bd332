/*
 * Inflates or wraps the second password-reset layout and holds its back button, email text, code
 * input and confirm button. Both inflate overloads route through bind, which is the only caller of
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout reset_password02: its views by id.
 */
public final class ResetPassword02Binding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final TextView emailText;
    public final AppCompatEditText codeInput;
    public final MaterialButton confirmButton;

    private ResetPassword02Binding(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // findViewById covers the root's descendants, and ids absent from the layout leave the
        // fields null.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.emailText = rootView.findViewById(R.id.emailText);
        this.codeInput = rootView.findViewById(R.id.codeInput);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPassword02Binding inflate(LayoutInflater inflater) {
        // Without a parent, no parent layout params are generated for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ResetPassword02Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reset_password02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPassword02Binding bind(View rootView) {
        return new ResetPassword02Binding(rootView);
    }
}
