/*
 * Exposes native methods to page JavaScript in a Tencent X5 web view through DSBridge. Methods
 * that return a value answer at once, and those taking a CompletionHandler answer later. Back, go
 * and image requests become EventBus events, and the image handler travels inside its event. The
 * token reply is decided on the web view's thread by comparing the current page's host with the
 * host fixed at construction.
 */
package com.lorvavan.goumee.webview_api;

import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsApi {
    private final WebView webView;
    private final String host;

    /** The login token is handed only to pages on the host of the url that the web view was opened with. */
    public JsApi(WebView webView, String url) {
        this.webView = webView;
        this.host = Uri.parse(url).getHost();
    }

    @JavascriptInterface
    public void pageBack(Object msg) {
        EventBus.getDefault().post(new EventBusDao("finish",""));
    }

    @JavascriptInterface
    public void go(Object msg) {
        // The message text is parsed as JSON into an ItemContentDao, which rides in the "go" event
        // for a subscriber to act on.
        ItemContentDao dao = new Gson().fromJson(msg.toString(),ItemContentDao.class);
        EventBus.getDefault().post(new EventBusDao("go","",dao));
    }

    @JavascriptInterface
    public void commonParameters(Object msg,CompletionHandler<String> handler) {
        HashMap<String,String> param = new HashMap<>();
        param.put("appVersion", "1.7.1");
        param.put("osType", "Android");
        param.put("deviceScreen", StaticConstant.sWidth+"-"+StaticConstant.sHeight);
        param.put("osVersion", AndroidUtils.getSystemVersion());
        // Replies with a JSON object of four string fields; deviceScreen joins width then height,
        // so 1080 by 1920 gives "1080-1920".
        handler.complete(new Gson().toJson(param));
    }

    @JavascriptInterface
    public String testSyn(Object msg)  {
        return msg + "［syn call］";
    }

    @JavascriptInterface
    public void getToken(Object msg,final CompletionHandler<String> handler) {
        // The token is read on the calling thread, but the page URL is read inside post, on the
        // web view's thread.
        final String token = PreferenceHelper.getIntance().readString("token");
        webView.post(new Runnable() {
            @Override
            public void run() {
                String page = webView.getUrl();
                // A null page URL or a different host yields an empty string instead of the token.
                handler.complete(page != null && TextUtils.equals(host, Uri.parse(page).getHost()) ? token : "");
            }
        });
    }

    @JavascriptInterface
    public void getImgPath(Object msg, CompletionHandler<String> handler) {
        // Nothing completes here; the subscriber receiving the "img" event must call the handler.
        EventBus.getDefault().post(new EventBusDao("img", handler));
    }


    public String testNever(Object msg) throws JSONException {
        // Throws ClassCastException unless msg is a JSONObject.
        JSONObject jsonObject = (JSONObject) msg;
        return jsonObject.getString("msg") + "[ never call]";
    }

    @JavascriptInterface
    public void callProgress(Object args, final CompletionHandler<Integer> handler) {
        // Sends progress values counting down from 10 about once a second, then completes with 0
        // after 11 seconds.
        new CountDownTimer(11000, 1000) {
            int i = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                handler.setProgressData(i--);//setProgressData can be called many times util complete be called.
            }

            @Override
            public void onFinish() {
                handler.complete(0);//complete the js invocation with data; progress callback will be invalid automatically
            }
        }.start();
    }

    @JavascriptInterface
    public String testNoArgSyn(Object arg) throws JSONException {
        return "testNoArgSyn called [ syn call]";
    }

}
