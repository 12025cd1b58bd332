/*
 * Shows one page from its launch intent. The title and the close button's visibility come from
 * extras, and the close button finishes the activity.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import databinding.WebviewBinding;

/**
 * Shows one web page (terms, privacy) with its title. Extras: url, title, show_close.
 */
public class WebviewActivity extends AppCompatActivity {
    public WebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.closeButton.setVisibility(getIntent().getBooleanExtra("show_close", false) ? View.VISIBLE : View.GONE);
        binding.closeButton.setOnClickListener(v -> finish());
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra the WebView stays blank, though the title and close button are still
        // set.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }
}
