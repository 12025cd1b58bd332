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
 * View binding of layout reset_password02, as the view binding generator writes it.
 */
public final class ResetPassword02Binding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final TextView emailText;
    public final AppCompatEditText codeInput;
    public final MaterialButton confirmButton;

    private ResetPassword02Binding(LinearLayout rootView, AppCompatImageButton backButton, TextView emailText, AppCompatEditText codeInput, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailText = emailText;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResetPassword02Binding inflate(LayoutInflater inflater) {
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
        return new ResetPassword02Binding((LinearLayout) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.emailText), rootView.findViewById(R.id.codeInput), rootView.findViewById(R.id.confirmButton));
    }
}
