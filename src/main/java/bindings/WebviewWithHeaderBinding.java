/*
 * Looks up the header, back button, title, progress bar and web view of the webview_with_header
 * layout once, in the constructor, so screens use the fields instead of repeated findViewById
 * calls. Every inflate overload ends in bind, which wraps an already inflated view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout webview_with_header: its views by id.
 */
public final class WebviewWithHeaderBinding {
    private final View rootView;
    public final LinearLayout headerLayout;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final WebView webView;

    /**
     * A field is null when the root holds no view with that id, as findViewById returns null then.
     */
    private WebviewWithHeaderBinding(View rootView) {
        this.rootView = rootView;
        this.headerLayout = rootView.findViewById(R.id.headerLayout);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.webView = rootView.findViewById(R.id.webView);
    }

    public View getRoot() {
        return rootView;
    }

    public static WebviewWithHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the root by hand only when asked, so a non-null
     * parent still supplies the layout params; attaching needs a non-null parent.
     */
    public static WebviewWithHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.webview_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebviewWithHeaderBinding bind(View rootView) {
        return new WebviewWithHeaderBinding(rootView);
    }
}
