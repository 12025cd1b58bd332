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
 * View binding of layout reset_password03, as the view binding generator writes it.
 */
public final class ResetPassword03Binding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText passwordConfirmInput;
    public final TextView confirmError;
    public final MaterialButton confirmButton;

    private ResetPassword03Binding(LinearLayout rootView, AppCompatImageButton backButton, AppCompatEditText passwordInput, AppCompatEditText passwordConfirmInput, TextView confirmError, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.passwordInput = passwordInput;
        this.passwordConfirmInput = passwordConfirmInput;
        this.confirmError = confirmError;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPassword03Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResetPassword03Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reset_password03, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPassword03Binding bind(View rootView) {
        return new ResetPassword03Binding((LinearLayout) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.passwordInput), rootView.findViewById(R.id.passwordConfirmInput), rootView.findViewById(R.id.confirmError), rootView.findViewById(R.id.confirmButton));
    }
}
