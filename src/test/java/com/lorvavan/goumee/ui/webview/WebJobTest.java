/*
 * Robolectric tests of WebViewActivity's JavaScript bridge: page finds the bridge object
 * registered on the shadowed system web view and calls its dsbridge entry point from another
 * thread, as page script would. The tests then check the activity's reply: script evaluated back
 * into the page, started intents, MainActivity's pager, and which activities finish.
 */
package com.lorvavan.goumee.ui.webview;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;

import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebJobTest extends AppTest {

    @Test
    public void pageOpensGoodsAndPlayTogetherThroughBridge() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebViewActivity web = open("新手教程");

        // getToken answers by evaluating script in the page, so the test polls the last evaluated
        // script.
        page(web, "getToken", "null");
        waitFor(() -> String.valueOf(shadowOf(webView(web)).getLastEvaluatedJavascript()).contains("stand-in-token"));

        page(web, "go", "{\"type\":\"goods\",\"value\":\"600001\"}");
        Intent[] goods = new Intent[1];
        waitFor(() -> {
            // Keeps the first started intent for the goods screen and drops any others; a
            // one-element array lets the lambda set it.
            for (Intent i; goods[0] == null && (i = shadowOf(web).getNextStartedActivity()) != null; ) {
                goods[0] = GoodsDatailTogetherPlayActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return goods[0] != null;
        });
        assertEquals("1", goods[0].getStringExtra("id"));

        page(web, "go", "{\"type\":\"module\",\"value\":\"pinbo\"}");
        // The pinbo module switches the already built MainActivity to pager item 2 and finishes
        // the web page.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem() == 2);
        assertTrue(((CompoundButton) main.findViewById(R.id.tv_palytogether)).isChecked());
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageBackAndBackCloseAndEmptyUrlIsRefused() throws Exception {
        WebViewActivity web = open(null);
        page(web, "pageBack", "null");
        // The finish is checked only after the main looper has run what the bridge call posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
        WebViewActivity back = open(null);
        back.onBackPressed();
        assertTrue(back.isFinishing());

        // An empty url is refused during setup: the activity finishes at once and shows a toast.
        WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "")).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("url地址错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyThePageOnTopAnswersTheBridge() throws Exception {
        String link = "{\"type\":\"link\",\"value\":\"" + server.getBaseUrl() + "h5/guide.html\"}";
        ActivityController<WebViewActivity> under = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", server.getBaseUrl() + "h5/guide.html")).setup();
        page(under.get(), "go", link);
        // The lifecycle follows a real hand-over between pages: under pauses, top is created from
        // under's started intent, then under stops.
        under.pause();
        ActivityController<WebViewActivity> top = Robolectric.buildActivity(WebViewActivity.class,
                nextIntent(under.get(), WebViewActivity.class)).setup();
        under.stop();
        page(top.get(), "pageBack", "null");
        assertTrue(top.get().isFinishing());
        assertFalse(under.get().isFinishing());

        top.pause();
        // Once under is back in front and top is destroyed, under answers the bridge again, and
        // the destroyed top starts nothing.
        under.restart().resume();
        top.stop().destroy();
        page(under.get(), "go", link);
        nextIntent(under.get(), WebViewActivity.class);
        assertNull(shadowOf(top.get()).getNextStartedActivity());
    }

    private WebViewActivity open(String title) {
        Intent intent = new Intent().putExtra("url", server.getBaseUrl() + "h5/guide.html").putExtra("title", title);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static android.webkit.WebView webView(WebViewActivity web) {
        // The SDK's web view hands out a system WebView from getView, and only that inner view has
        // a Robolectric shadow that holds the bridge and the evaluated script.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getView();
    }

    /** The page calls kuranBridge.method(data) through dsbridge, on the web view's bridge thread. */
    private static void page(WebViewActivity web, String method, String data) throws Exception {
        Object bridge = shadowOf(webView(web)).getJavascriptInterface("_dsbridge");
        // The call method takes the full method name and a JSON string that holds the data and a
        // callback stub name.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // Lets invoke reach call even when the bridge's class is not public.
        call.setAccessible(true);
        // Runs off the main thread, as calls from page script do; join makes page return only
        // after the call has returned.
        Thread thread = new Thread(() -> {
            try {
                call.invoke(bridge, "kuranBridge." + method, "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        thread.start();
        thread.join();
    }
}
