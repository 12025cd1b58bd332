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
 * View binding of layout inquiry_old, as the view binding generator writes it.
 */
public final class InquiryOldBinding {
    private final LinearLayout rootView;

    public final AppCompatImageButton closeButton;
    public final TextView guideText;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText contentInput;
    public final MaterialButton sendButton;

    private InquiryOldBinding(LinearLayout rootView, AppCompatImageButton closeButton, TextView guideText, AppCompatEditText emailInput, AppCompatEditText contentInput, MaterialButton sendButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.guideText = guideText;
        this.emailInput = emailInput;
        this.contentInput = contentInput;
        this.sendButton = sendButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InquiryOldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryOldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inquiry_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InquiryOldBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            AppCompatImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.guideText;
            TextView guideText = rootView.findViewById(id);
            if (guideText == null) {
                break missingId;
            }
            id = R.id.emailInput;
            AppCompatEditText emailInput = rootView.findViewById(id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.contentInput;
            AppCompatEditText contentInput = rootView.findViewById(id);
            if (contentInput == null) {
                break missingId;
            }
            id = R.id.sendButton;
            MaterialButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            return new InquiryOldBinding((LinearLayout) rootView, closeButton, guideText, emailInput, contentInput, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
