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
 * View binding of layout fragment_faq, as the view binding generator writes it.
 */
public final class FaqBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView backButton;
    public final AppCompatImageView titleText;
    public final AppCompatImageView closeButton;
    public final ProgressBar progressBar;
    public final WebView webView;

    private FaqBinding(LinearLayout rootView, AppCompatImageView backButton, AppCompatImageView titleText, AppCompatImageView closeButton, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FaqBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatImageView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            return new FaqBinding((LinearLayout) rootView, backButton, titleText, closeButton, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
