/*
 * Binds the login screen: id and password inputs each with a clear button, a password visibility
 * toggle, an error row with its text, and controls for login, joining and reset. joinButton and
 * resetButton are TextViews, not buttons. Construction goes through inflate or bind and only
 * collects references, so showing the error row or the clear buttons is up to the owner.
 */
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
 * View binding of layout login: its views by id.
 */
public final class LoginBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton closeButton;
    public final AppCompatEditText idInput;
    public final AppCompatImageView idClearButton;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView passwordClearButton;
    public final AppCompatImageView passwordToggle;
    /**
     * errorLayout and errorText are separate references. Changing the row's visibility and setting
     * the message are separate calls on different views.
     */
    public final LinearLayout errorLayout;
    public final TextView errorText;
    public final MaterialButton loginButton;
    public final TextView joinButton;
    public final TextView resetButton;

    private LoginBinding(View rootView) {
        // A LinearLayout root is required, or this cast throws ClassCastException. No lookup is
        // null-checked.
        this.rootView = (LinearLayout) rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.idInput = rootView.findViewById(R.id.idInput);
        this.idClearButton = rootView.findViewById(R.id.idClearButton);
        this.passwordInput = rootView.findViewById(R.id.passwordInput);
        this.passwordClearButton = rootView.findViewById(R.id.passwordClearButton);
        this.passwordToggle = rootView.findViewById(R.id.passwordToggle);
        this.errorLayout = rootView.findViewById(R.id.errorLayout);
        this.errorText = rootView.findViewById(R.id.errorText);
        this.loginButton = rootView.findViewById(R.id.loginButton);
        this.joinButton = rootView.findViewById(R.id.joinButton);
        this.resetButton = rootView.findViewById(R.id.resetButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not converted into LayoutParams at
        // inflation time.
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView runs only when attachToParent is true, and it needs parent to be non-null then.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        return new LoginBinding(rootView);
    }
}
