/*
 * Inflates or wraps the activity_webview layout and resolves its title text, close button and
 * WebView once. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout activity_webview: its views by id.
 */
public final class WebviewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final AppCompatImageButton closeButton;
    public final WebView webView;

    private WebviewBinding(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        // findViewById is generic, so a view that is not a WebView at this id throws
        // ClassCastException on assignment, and an absent id leaves the field null.
        this.webView = rootView.findViewById(R.id.webView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The flag below attaches the view and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebviewBinding bind(View rootView) {
        return new WebviewBinding(rootView);
    }
}
