package com.lorvavan.goumee.widget;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Client for an X5 web view: every link loads in that same view.
 */
public class X5WebViewClient extends WebViewClient {
    private final WebView webView;

    public X5WebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads in the view given to the constructor; returning true keeps the SDK from loading
        // the URL again.
        webView.loadUrl(url);
        return true;
    }
}
