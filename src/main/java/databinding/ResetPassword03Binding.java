/*
 * Inflates or wraps the third password-reset layout and resolves its back button, two password
 * inputs, confirm-error text and confirm button. inflate builds the tree, bind runs the lookups in
 * the private constructor, and getRoot returns the tree for display.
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
 * View binding of layout reset_password03: its views by id.
 */
public final class ResetPassword03Binding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText passwordConfirmInput;
    public final TextView confirmError;
    public final MaterialButton confirmButton;

    private ResetPassword03Binding(View rootView) {
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Each field is set once from a search of the whole tree, and a missing id gives null.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.passwordInput = rootView.findViewById(R.id.passwordInput);
        this.passwordConfirmInput = rootView.findViewById(R.id.passwordConfirmInput);
        this.confirmError = rootView.findViewById(R.id.confirmError);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPassword03Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPassword03Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. Attaching is done below by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.reset_password03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPassword03Binding bind(View rootView) {
        return new ResetPassword03Binding(rootView);
    }
}
