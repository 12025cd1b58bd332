/*
 * Inflates or wraps the inquiry_old layout and keeps its root LinearLayout with a close button,
 * guide text, two input fields and a send button, all found by id at construction.
 */
package bindings;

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
 * View binding of layout inquiry_old: its views by id.
 */
public final class InquiryOldBinding {
    private final LinearLayout rootView;

    /**
     * Typed as AppCompatImageButton; the view with id closeButton must be of that class.
     */
    public final AppCompatImageButton closeButton;
    public final TextView guideText;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText contentInput;
    public final MaterialButton sendButton;

    private InquiryOldBinding(View rootView) {
        // The root cast throws ClassCastException for any other root type; missing ids leave
        // fields null.
        this.rootView = (LinearLayout) rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.guideText = rootView.findViewById(R.id.guideText);
        this.emailInput = rootView.findViewById(R.id.emailInput);
        this.contentInput = rootView.findViewById(R.id.contentInput);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InquiryOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryOldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; addView below attaches when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.inquiry_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InquiryOldBinding bind(View rootView) {
        return new InquiryOldBinding(rootView);
    }
}
