package com.lorvavan.goumee.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * Tencent X5 web view with JavaScript on and links opened in place.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Links clicked in a page load in this view.
        setWebViewClient(new X5WebViewClient(this));
    }
}
