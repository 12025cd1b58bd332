package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout login, as the view binding generator writes it.
 */
public final class LoginBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton closeButton;
    public final AppCompatEditText idInput;
    public final AppCompatImageView idClearButton;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView passwordClearButton;
    public final AppCompatImageView passwordToggle;
    public final LinearLayout errorLayout;
    public final TextView errorText;
    public final MaterialButton loginButton;
    public final TextView joinButton;
    public final TextView resetButton;

    private LoginBinding(LinearLayout rootView, AppCompatImageButton closeButton, AppCompatEditText idInput, AppCompatImageView idClearButton, AppCompatEditText passwordInput, AppCompatImageView passwordClearButton, AppCompatImageView passwordToggle, LinearLayout errorLayout, TextView errorText, MaterialButton loginButton, TextView joinButton, TextView resetButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.idInput = idInput;
        this.idClearButton = idClearButton;
        this.passwordInput = passwordInput;
        this.passwordClearButton = passwordClearButton;
        this.passwordToggle = passwordToggle;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.loginButton = loginButton;
        this.joinButton = joinButton;
        this.resetButton = resetButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        return new LoginBinding((LinearLayout) rootView, rootView.findViewById(R.id.closeButton), rootView.findViewById(R.id.idInput), rootView.findViewById(R.id.idClearButton), rootView.findViewById(R.id.passwordInput), rootView.findViewById(R.id.passwordClearButton), rootView.findViewById(R.id.passwordToggle), rootView.findViewById(R.id.errorLayout), rootView.findViewById(R.id.errorText), rootView.findViewById(R.id.loginButton), rootView.findViewById(R.id.joinButton), rootView.findViewById(R.id.resetButton));
    }
}
