/*
 * Inflates or wraps the serial-registration layout and resolves its input field, input button and
 * register button once. inflate builds the tree, and bind, the only caller of the private
 * constructor, does the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/**
 * View binding of layout register_serial: its views by id.
 */
public final class RegisterSerialBinding {
    private final LinearLayout rootView;

    public final AppCompatEditText input;
    public final TextView inputButton;
    public final MaterialButton registerButton;

    private RegisterSerialBinding(View rootView) {
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // A view whose id the layout lacks leaves its field null rather than failing here.
        this.input = rootView.findViewById(R.id.input);
        this.inputButton = rootView.findViewById(R.id.inputButton);
        this.registerButton = rootView.findViewById(R.id.registerButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegisterSerialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterSerialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the inflater only borrows the parent's layout params,
        // and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.register_serial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterSerialBinding bind(View rootView) {
        return new RegisterSerialBinding(rootView);
    }
}
