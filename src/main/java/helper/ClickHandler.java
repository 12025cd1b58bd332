/*
 * One listener class serves three buttons, chosen by kind: 0 and 1 move through the WebView
 * history only when that direction exists, and any other kind reloads the page.
 */
package helper;

import android.view.View;
import android.webkit.WebView;

/**
 * Web page buttons: 0 forward, 1 back, 2 reload.
 */
public final class ClickHandler implements View.OnClickListener {
    public final WebView webView;
    public final int kind;

    public ClickHandler(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (webView.canGoForward()) webView.goForward();
                break;
            case 1:
                if (webView.canGoBack()) webView.goBack();
                break;
            // Any kind other than 0 or 1 reloads, not just 2.
            default:
                webView.reload();
        }
    }
}
