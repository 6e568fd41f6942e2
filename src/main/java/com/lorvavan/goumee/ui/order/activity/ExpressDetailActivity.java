/*
 * Opens the web address passed in the launching intent's url extra inside a Tencent X5 WebView,
 * under a fixed title bar. init checks the address first: when it is missing or empty, a toast is
 * shown and the screen closes. Otherwise initWebView loads it and installs CustomWebViewClient.
 * That client's onPageFinished makes the WebView visible only while its isSuccess flag is true.
 */
package com.lorvavan.goumee.ui.order.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityExpressDetailBinding;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import com.lorvavan.goumee.util.InitTitleView;
import com.lorvavan.goumee.widget.X5WebView;
import com.lorvavan.goumee.widget.X5WebViewClient;

public class ExpressDetailActivity extends BasicActivity<ActivityExpressDetailBinding, HomeViewModel> {


    private String url;
    private String title;

    @Override
    protected HomeViewModel attachViewModel() {
        HomeViewModel viewModel = new HomeViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);

        InitTitleView.setTitle(this,"物流详情");
        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // A missing extra (null) and an empty string both end the activity before the WebView is
        // touched. The return stops initWebView from running after finish().
        if (url == null || "".equals(url)) {
            Toast.makeText(ExpressDetailActivity.this, "url地址错误", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        initWebView(mViewBind.webView, url, false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_express_detail;
    }
    public void initWebView(WebView webView, String url, boolean fixed){
        // Overwrites the field with the argument, so it holds the address actually loaded even
        // when called with a different one.
        this.url = url;
        webView.loadUrl(url);
        // The client is built with the same WebView it is installed on, which X5WebViewClient
        // receives through its constructor.
        webView.setWebViewClient(new CustomWebViewClient(webView));
    }

    public class CustomWebViewClient extends X5WebViewClient {
        /**
         * Gates onPageFinished, which makes the WebView visible only while this is true; it starts
         * as true.
         */
        private boolean isSuccess = true;

        public CustomWebViewClient(WebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // The parent handles the finished page first, and only then is the WebView's
            // visibility set.
            super.onPageFinished(webView, s);
            if(isSuccess){//加载成功才显示
                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);

        }


    }
}
