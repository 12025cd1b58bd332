/*
 * Mirrors the WebView's loading progress onto the given bar: each update sets the bar's value and
 * keeps the bar visible only while progress is below 100.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows a web page's loading progress in the screen's progress bar.
 */
public final class WebChromeHandler extends WebChromeClient {
    public final Activity activity;
    public final ProgressBar progressBar;

    public WebChromeHandler(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100; reaching 100 hides the bar, and a later load that reports
        // less shows it again.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
