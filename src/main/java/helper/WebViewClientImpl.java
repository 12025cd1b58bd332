/*
 * Handles the WebView's navigation events: http and https links load in the view, any other scheme
 * is offered to the system as an ACTION_VIEW intent, and the progress bar shows from page start
 * until the page finishes. When isNotice is set, each finished page also dims the next or previous
 * arrow whose direction has no history.
 */
package helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Web pages of the help screens: progress while loading, links other than http(s) go to the app
 * that handles them, and for notices the back and forward buttons follow the page history.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final ProgressBar progressBar;
    public final WebView webView;
    public final Activity activity;
    public final boolean isNotice;
    public final AppCompatImageView next;
    public final AppCompatImageView prev;

    public WebViewClientImpl(ProgressBar progressBar, WebView webView, Activity activity, boolean isNotice, AppCompatImageView next, AppCompatImageView prev) {
        this.progressBar = progressBar;
        this.webView = webView;
        this.activity = activity;
        this.isNotice = isNotice;
        this.next = next;
        this.prev = prev;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Returning false lets the WebView load the page itself; a tel: or mailto: link instead
        // goes to whatever app handles it.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        // If no app handles the scheme, the link is dropped silently; true is still returned, so
        // the WebView does not try to load it.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
        if (isNotice) {
            // Alpha is 1.0 for a direction that has history and 0.3 otherwise; these lines change
            // only the look of the arrows.
            next.setAlpha(webView.canGoForward() ? 1.0f : 0.3f);
            prev.setAlpha(webView.canGoBack() ? 1.0f : 0.3f);
        }
    }
}
