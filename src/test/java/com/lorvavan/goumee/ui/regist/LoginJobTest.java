/*
 * Tests signing in with an SMS code, registering through both forms, choosing categories once, and
 * getting back in after a token expires, each under Robolectric against the server held in the
 * inherited server field. Login flows go through requestCode, which types the phone, taps the
 * get-code button and reads back the code the server recorded for that phone, so no test
 * hard-codes a code. Results are checked in the app's PreferenceHelper store (token, userId,
 * phone, user_type, category). For registration and categories, the server's own JSON is also read
 * through get, which opens an HTTP connection outside the app.
 */
package com.lorvavan.goumee.ui.regist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.home.activity.StartActivity;
import com.lorvavan.goumee.ui.my.activity.CategorySelectionActivity;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;
import com.lorvavan.goumee.ui.regist.activity.RegistActivity;
import com.lorvavan.goumee.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends AppTest {
    /**
     * An 11-digit number starting with 13, which passes the format check that
     * loginChecksAndAgreements exercises.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void codeLoginOpensHome() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen is tapped only after "home_data" has been saved, so the home data is in
        // place before the login screen opens.
        waitFor(() -> !PreferenceHelper.getIntance().readString("home_data").isEmpty());
        start.findViewById(R.id.tv_time).performClick();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        String code = requestCode(login, PHONE);
        // A successful code request starts the countdown, so the button reads "60s" at once.
        assertEquals("60s", text(login, R.id.tv_getcheckcode));
        set(login, R.id.et_checkcode, code);
        login.findViewById(R.id.tv_login).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it on the next line.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself after starting the home screen.
        assertTrue(login.isFinishing());
        PreferenceHelper prefs = PreferenceHelper.getIntance();
        // The saved token must differ from the preset value and be 32 characters long.
        assertNotEquals("stand-in-token", prefs.readString("token"));
        assertEquals(32, prefs.readString("token").length());
        assertEquals("1", prefs.readString("userId"));
        assertEquals(PHONE, prefs.readString("phone"));
        assertEquals("1", prefs.readString("user_type"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginChecksAndAgreements() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        set(login, R.id.et_phone, "");
        // With an empty phone a tap shows nothing, so the toast count must not change.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The first number has only 10 digits, and the second has 11 digits but starts with 12;
        // both get the same format toast.
        for (String phone : new String[]{"1380000000", "12800000000"}) {
            set(login, R.id.et_phone, phone);
            login.findViewById(R.id.tv_login).performClick();
            assertEquals("手机号格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        }
        set(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The two arrays line up by index: for example, the third link, tv_private_greement, must
        // open WebViewActivity with a url ending in "/privacy-policy.html".
        int[] links = {R.id.tv_user_greement, R.id.tv_settle_greement, R.id.tv_private_greement};
        String[] pages = {"user-agreement", "live-policy", "privacy-policy"};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").endsWith("/" + pages[i] + ".html"));
        }
    }

    @Test
    public void wrongCodeIsRefusedAndLoginCanBeRetried() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        String code = requestCode(login, PHONE);
        set(login, R.id.et_checkcode, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        // The click listener is removed while the login request is in flight and comes back when
        // the answer arrives, so a second tap cannot send a second request.
        assertFalse(login.findViewById(R.id.tv_login).hasOnClickListeners());
        waitFor(() -> login.findViewById(R.id.tv_login).hasOnClickListeners());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the token preference as the empty string.
        assertEquals("", PreferenceHelper.getIntance().readString("token"));
        set(login, R.id.et_checkcode, code);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> !PreferenceHelper.getIntance().readString("token").isEmpty());
    }

    @Test
    public void registersThroughBothForms() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_regist).performClick();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Each submitExpecting call checks one step of the validation order: empty phone, then
        // phone format, then the account id.
        submitExpecting(regist, "请输入手机号码");
        set(regist, R.id.et_phone, "139000000");
        submitExpecting(regist, "手机号格式不正确，请重新输入");
        set(regist, R.id.et_phone, "13900000001");
        submitExpecting(regist, "请输入抖音号");
        set(regist, R.id.et_pid, "new_anchor");
        regist.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A successful submit shows an alert, and its positive button finishes the registration
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(regist::isFinishing);

        // A fresh screen is opened so the second form starts empty; bt_taobao switches to it, and
        // bt_douyin then shows to switch back.
        regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        regist.findViewById(R.id.bt_taobao).performClick();
        assertTrue(regist.findViewById(R.id.bt_douyin).isShown());
        set(regist, R.id.et_taobao_phone, "13900000002");
        submitExpecting(regist, "请填写主播昵称");
        set(regist, R.id.et_taobao_nick, "淘宝主播");
        submitExpecting(regist, "请填写淘宝userID");
        set(regist, R.id.et_taobao, "tb_2002");
        // Clearing the recorded alert makes the wait below see only the alert from this submit,
        // not the one from the first form.
        ShadowAlertDialog.reset();
        regist.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With a null token no Authorization header is sent, so this reads the audit list as an
        // anonymous caller.
        String audits = get("v2/audits/", null);
        // Both applications must be on the server: the first with channel 1 and its phone, the
        // second with channel 2 and its Taobao fields.
        for (String field : new String[]{"\"douyin_account\":\"new_anchor\"", "\"channel\":\"1\"", "\"mobile\":\"13900000001\"", "\"channel\":\"2\""}) {
            assertTrue(audits, audits.contains(field));
        }
        assertTrue(audits, audits.contains("\"taobao_user_id\":\"tb_2002\"") && audits.contains("\"anchor_name\":\"淘宝主播\""));
    }

    @Test
    public void categoriesAreChosenOnceFromMyTab() throws Exception {
        // The signed-in user has no saved categories yet, so the my tab opens the category picker
        // instead of the my page.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        CategorySelectionActivity cate = Robolectric.buildActivity(CategorySelectionActivity.class, next).setup().get();
        RecyclerView grid = cate.findViewById(R.id.recycler);
        // After one pick the submit label shows the count and the two-category minimum, and
        // tapping it does not finish the screen.
        grid.getChildAt(1).findViewById(R.id.rl).performClick();
        cate.findViewById(R.id.tv_submit).performClick();
        assertEquals("(已选择1个) 请至少选择2个类目", text(cate, R.id.tv_submit));
        grid.getChildAt(3).findViewById(R.id.rl).performClick();
        assertEquals("(已选择2个) 我选好了", text(cate, R.id.tv_submit));
        cate.findViewById(R.id.tv_submit).performClick();
        waitFor(cate::isFinishing);
        // Picking grid children 1 and 3 saves the category string "4,10", both locally and on user
        // 1 at the server.
        assertEquals("4,10", PreferenceHelper.getIntance().readString("category"));
        assertTrue(get("v1/users/1/", "stand-in-token").contains("\"good_categorys\":\"4,10\""));
        main.findViewById(R.id.tv_my).performClick();
        // With categories saved, the my tab starts no other activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void expiredTokenLeadsToLoginWhichReturns() throws Exception {
        // The preset token is one the server rejects, so the home screen's first request is
        // expected to send the user to login.
        PreferenceHelper.getIntance().saveString("token", "expired-token");
        PreferenceHelper.getIntance().saveString("userId", "1");
        PreferenceHelper.getIntance().saveString("category", "1,4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        set(login, R.id.et_checkcode, requestCode(login, PHONE));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        // Other screens' calls may also have opened the login; none opens the home again.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertEquals(NewLoginActivity.class.getName(), i.getComponent().getClassName());
        }
        assertEquals(32, PreferenceHelper.getIntance().readString("token").length());
    }

    /** Types the phone, taps "get code" and returns the code the stand-in made. */
    private String requestCode(NewLoginActivity login, String phone) throws Exception {
        set(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_getcheckcode).performClick();
        // Both conditions are needed: the server must have recorded a code for this phone, and the
        // countdown must have started.
        waitFor(() -> server.getCode(phone) != null && "60s".equals(text(login, R.id.tv_getcheckcode)));
        return server.getCode(phone);
    }

    /**
     * The toast is checked right after the tap with no waiting, so each of these validation steps
     * must toast before any request is sent.
     */
    private void submitExpecting(RegistActivity regist, String toast) {
        regist.findViewById(R.id.tv_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // TextView is not imported in this file, hence the fully qualified name.
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in's answer to a GET, read outside the app. */
    private String get(String path, String token) throws Exception {
        // The path is appended to the base URL as it stands, so callers pass it without a leading
        // slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        if (token != null) {
            connection.setRequestProperty("Authorization", "Token " + token);
        }
        // getInputStream throws on an error status, and try-with-resources closes both the scanner
        // and the stream.
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so a single next() returns
            // the whole body; an empty body would make next() throw.
            return s.useDelimiter("\\A").next();
        }
    }
}
