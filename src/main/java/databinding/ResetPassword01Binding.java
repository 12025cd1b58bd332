/*
 * Inflates or wraps the first password-reset layout and resolves its back button, input field,
 * input button and send button once, so callers reach them through the public fields. inflate
 * creates the tree, then bind runs the private constructor's lookups.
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
 * View binding of layout reset_password01: its views by id.
 */
public final class ResetPassword01Binding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatEditText input;
    public final TextView inputButton;
    public final MaterialButton sendButton;

    private ResetPassword01Binding(View rootView) {
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Lookups run once against the whole tree, and an id missing from the layout yields a null
        // field.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.input = rootView.findViewById(R.id.input);
        this.inputButton = rootView.findViewById(R.id.inputButton);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPassword01Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPassword01Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reset_password01, parent, false);
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPassword01Binding bind(View rootView) {
        return new ResetPassword01Binding(rootView);
    }
}
