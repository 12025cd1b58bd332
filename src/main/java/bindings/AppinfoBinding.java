/*
 * Inflates or wraps the appinfo layout, keeping the root and five TextViews found by id at
 * construction; inflate builds the tree and passes it through bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout appinfo: its views by id.
 */
public final class AppinfoBinding {
    private final View rootView;
    public final TextView termsButton;
    public final TextView privacyButton;
    public final TextView licenseButton;
    public final TextView updateButton;
    public final TextView versionText;

    /**
     * Each lookup searches rootView and its descendants; an absent id leaves the field null, with
     * no error until the field is used.
     */
    private AppinfoBinding(View rootView) {
        this.rootView = rootView;
        this.termsButton = rootView.findViewById(R.id.termsButton);
        this.privacyButton = rootView.findViewById(R.id.privacyButton);
        this.licenseButton = rootView.findViewById(R.id.licenseButton);
        this.updateButton = rootView.findViewById(R.id.updateButton);
        this.versionText = rootView.findViewById(R.id.versionText);
    }

    public View getRoot() {
        return rootView;
    }

    public static AppinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppinfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so the root's layout params come from parent;
        // addView attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.appinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppinfoBinding bind(View rootView) {
        return new AppinfoBinding(rootView);
    }
}
