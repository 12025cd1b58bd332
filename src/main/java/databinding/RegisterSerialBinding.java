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
 * View binding of layout register_serial, as the view binding generator writes it.
 */
public final class RegisterSerialBinding {
    private final LinearLayout rootView;

    public final AppCompatEditText input;
    public final TextView inputButton;
    public final MaterialButton registerButton;

    private RegisterSerialBinding(LinearLayout rootView, AppCompatEditText input, TextView inputButton, MaterialButton registerButton) {
        this.rootView = rootView;
        this.input = input;
        this.inputButton = inputButton;
        this.registerButton = registerButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegisterSerialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterSerialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_serial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterSerialBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.input;
            AppCompatEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }
            id = R.id.inputButton;
            TextView inputButton = rootView.findViewById(id);
            if (inputButton == null) {
                break missingId;
            }
            id = R.id.registerButton;
            MaterialButton registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }
            return new RegisterSerialBinding((LinearLayout) rootView, input, inputButton, registerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
