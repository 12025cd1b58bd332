/*
 * Binds member_quit, a screen with a back button, an icon, a label and a quit button. inflate and
 * bind both construct through the private constructor, which performs each findViewById once and
 * keeps the results in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout member_quit: its views by id.
 */
public final class MemberQuitBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatImageView quitIcon;
    public final TextView quitLabel;
    public final MaterialButton quitButton;

    private MemberQuitBinding(View rootView) {
        // A LinearLayout root is required, or this cast throws. A missing id yields a null field,
        // with no error here.
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.quitIcon = rootView.findViewById(R.id.quitIcon);
        this.quitLabel = rootView.findViewById(R.id.quitLabel);
        this.quitButton = rootView.findViewById(R.id.quitButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MemberQuitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberQuitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only when attachToParent is true. In that case
        // a null parent throws.
        View root = inflater.inflate(R.layout.member_quit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberQuitBinding bind(View rootView) {
        return new MemberQuitBinding(rootView);
    }
}
