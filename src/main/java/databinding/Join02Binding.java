/*
 * Binds join02, a small screen with a close button, an email text, a confirm button, and a resend
 * control that is a TextView. It is created through inflate or bind, and each reference is fetched
 * once and not checked for null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout join02: its views by id.
 */
public final class Join02Binding {
    private final LinearLayout rootView;
    public final AppCompatImageButton closeButton;
    public final TextView emailText;
    public final MaterialButton confirmButton;
    public final TextView resendButton;

    private Join02Binding(View rootView) {
        // The root must be a LinearLayout, or this cast throws. An id missing from the layout
        // leaves that field null.
        this.rootView = (LinearLayout) rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.emailText = rootView.findViewById(R.id.emailText);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.resendButton = rootView.findViewById(R.id.resendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static Join02Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Join02Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.join02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Join02Binding bind(View rootView) {
        return new Join02Binding(rootView);
    }
}
