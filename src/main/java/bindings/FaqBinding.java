/*
 * Inflates or wraps the fragment_faq layout and keeps the root as a LinearLayout together with its
 * back, title, close, progress and web views found by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout fragment_faq: its views by id.
 */
public final class FaqBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView backButton;
    /**
     * Typed as AppCompatImageView, so the view with id titleText must be one, or the constructor
     * throws ClassCastException.
     */
    public final AppCompatImageView titleText;
    public final AppCompatImageView closeButton;
    public final ProgressBar progressBar;
    public final WebView webView;

    private FaqBinding(View rootView) {
        // The root must be a LinearLayout; getRoot returns it with that type.
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.webView = rootView.findViewById(R.id.webView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FaqBinding bind(View rootView) {
        return new FaqBinding(rootView);
    }
}
