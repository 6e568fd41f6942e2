/*
 * Tests the brand-special screens under Robolectric on a 2000dp-tall screen, with each test signed
 * in by the @Before method. The main test goes through the brand tab to a special's detail, signs
 * up with a chosen time, then finds the sign-up in the sign-up list, cancels it and finds it again
 * on the cancelled tab. Other tests check the refusals on sign-up (an ungraded account, a repeated
 * sign-up), the retry after a network error, and which specials the brand-zone screen lists.
 * Server state is changed through patchUser and through PreferenceHelper. Views are found through
 * the recursive text search rather than by id.
 */
package com.lorvavan.goumee.ui.brandzone;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.brandzone.activity.BrandOrderListActivity;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneActivity;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneDetailActivity;
import com.lorvavan.goumee.ui.brandzone.fragment.BrandZoneFragment;
import com.lorvavan.goumee.ui.brandzone.fragment.BrandZoneItemFragment;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.my.activity.GradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@Config(qualifiers = "h2000dp")
public class BrandZoneJobTest extends AppTest {

    @Before
    public void logIn() {
        signIn();
    }

    /** Brand tab, a special's detail, the sign-up with a time, then the sign-up list and its cancel. */
    @Test
    public void signUpIsListedAndCancelled() throws Exception {
        // The brand tab is reached by a click on tv_brand in the main screen's bottom bar.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_brand).performClick();
        BrandZoneFragment brand = fragment(main.getSupportFragmentManager().getFragments(), BrandZoneFragment.class);
        // The brand fragment has five child pages once its categories load, one per tab.
        waitFor(() -> brand.getChildFragmentManager().getFragments().size() == 5);
        TabLayout tabs = brand.getView().findViewById(R.id.tab_layout);
        assertEquals("热销", tabs.getTabAt(0).getText().toString());
        assertEquals("服饰", tabs.getTabAt(1).getText().toString());
        // Child fragment 1 is the page behind the second tab.
        View clothes = brand.getChildFragmentManager().getFragments().get(1).getView();
        waitFor(() -> text(clothes, "服饰上新专场") != null);
        // A special from another category must be absent from this page.
        assertNull(text(clothes, "夏日美妆品牌周"));
        click(text(clothes, "服饰上新专场"));

        // The detail screen is built with the intent that nextIntent returns for main and this
        // activity class.
        BrandZoneDetailActivity detail = Robolectric.buildActivity(BrandZoneDetailActivity.class,
                nextIntent(main, BrandZoneDetailActivity.class)).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), "服饰上新专场") != null);
        click(find(detail.getWindow().getDecorView(), "夏季冰丝防晒衣女款"));
        // The goods row in the detail screen opens the group-goods screen with goods id 1.
        assertEquals("1", nextIntent(detail, GoodsDatailTogetherPlayActivity.class).getStringExtra("id"));
        detail.findViewById(R.id.submit).performClick();
        // Submit first shows an agreement dialog; the sign-up dialog appears only after agree is
        // clicked.
        waitFor(() -> dialog(detail, R.id.agree) != null);
        dialog(detail, R.id.agree).findViewById(R.id.agree).performClick();
        waitFor(() -> dialog(detail, R.id.tv_sign_up) != null);
        Dialog signUp = dialog(detail, R.id.tv_sign_up);
        // Signing up before a time is picked is refused with a tip asking for a schedule time.
        signUp.findViewById(R.id.tv_sign_up).performClick();
        assertEquals("请选择预估直播排期时间", ((TextView) signUp.findViewById(R.id.tip)).getText().toString());
        signUp.findViewById(R.id.tv_time).performClick();
        dialog(detail, R.id.tv_finish).findViewById(R.id.tv_finish).performClick();
        // 86400000 ms is 24 × 60 × 60 × 1000, one day. The expected text is the day after the
        // test's clock reading, in yyyy.MM.dd form, followed by 08:00, which the picker is
        // expected to choose after tv_time and tv_finish.
        String tomorrow = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(tomorrow + " 08:00", ((TextView) signUp.findViewById(R.id.tv_time)).getText().toString());
        // The second click on sign-up, now with a time, leads to a confirmation dialog; its
        // tv_sure finishes the sign-up.
        signUp.findViewById(R.id.tv_sign_up).performClick();
        waitFor(() -> dialog(detail, R.id.tv_sure) != null);
        dialog(detail, R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // The sign-up list is reached from the My tab through all_brand; fragment 0 is its
        // all-orders page.
        main.findViewById(R.id.tv_my).performClick();
        main.findViewById(R.id.all_brand).performClick();
        BrandOrderListActivity list = Robolectric.buildActivity(BrandOrderListActivity.class,
                nextIntent(main, BrandOrderListActivity.class)).setup().get();
        View all = list.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> text(all, "直播排期：" + tomorrow + " 08:00") != null);
        // The row is located by its schedule text, which is unique to this sign-up, and must also
        // show the special's name and the pending-review status.
        View row = row(text(all, "直播排期：" + tomorrow + " 08:00"));
        assertNotNull(text(row, "服饰上新专场"));
        assertNotNull(text(row, "待审核"));
        row.findViewById(R.id.tv_cancel).performClick();
        // Cancelling asks for confirmation in a dialog whose confirm button is tv_sure1.
        Dialog confirm = dialog(list, R.id.tv_sure1);
        assertEquals("是否取消该专场报名？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_sure1).performClick();
        waitFor(() -> "专场报名已取消".equals(ShadowToast.getTextOfLatestToast()));
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(4).select();
        View cancelled = list.getSupportFragmentManager().getFragments().get(4).getView();
        waitFor(() -> text(cancelled, "服饰上新专场") != null);
        assertNotNull(text(row(text(cancelled, "服饰上新专场")), "已取消"));

        click(text(cancelled, "服饰上新专场"));
        // The cancelled row opens the special's detail with id 3, the id of the clothes special.
        assertEquals("3", nextIntent(list, BrandZoneDetailActivity.class).getStringExtra("id"));
    }

    /** An ungraded account is sent to grading; a second sign-up for the same special is refused. */
    @Test
    public void signUpChecks() throws Exception {
        // Both the server record and the stored is_grade preference are set to ungraded.
        patchUser("{\"user_level_status\":\"0\"}");
        PreferenceHelper.getIntance().saveString("is_grade", "0");
        BrandZoneDetailActivity detail = detail("3");
        detail.findViewById(R.id.submit).performClick();
        // The wait also needs a non-empty pid preference, so the dialog is checked only after that
        // value is stored.
        waitFor(() -> dialog(detail, R.id.tv_status) != null && !PreferenceHelper.getIntance().readString("pid").isEmpty());
        Dialog err = dialog(detail, R.id.tv_status);
        assertEquals("账号未评级", ((TextView) err.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("去评级", ((TextView) err.findViewById(R.id.tv_sure)).getText().toString());
        err.findViewById(R.id.tv_sure).performClick();
        Intent grade = nextIntent(detail, GradeActivity.class);
        // The grading screen gets fromType 1 and the data string xiaolu_live.
        assertEquals(1, grade.getIntExtra("fromType", -1));
        assertEquals("xiaolu_live", grade.getStringExtra("data"));

        patchUser("{\"user_level_status\":\"1\"}");
        PreferenceHelper.getIntance().saveString("is_grade", "1");
        // With notice stored as true, the test expects the status dialog straight after submit,
        // with no agreement dialog clicked first.
        PreferenceHelper.getIntance().saveString("notice", "true");
        BrandZoneDetailActivity again = detail("1");
        again.findViewById(R.id.submit).performClick();
        waitFor(() -> dialog(again, R.id.tv_status) != null);
        assertEquals("重复报名", ((TextView) dialog(again, R.id.tv_status).findViewById(R.id.tv_status)).getText().toString());
        // The duplicate refusal shows no sign-up dialog.
        assertNull(dialog(again, R.id.tv_sign_up));
    }

    /** A brand page's retry after a network error asks for its list again. */
    @Test
    public void brandPageRetryReloads() throws Exception {
        // tv_brand is not clicked here; the brand fragment is looked up among the main screen's
        // fragments as it stands.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BrandZoneFragment brand = fragment(main.getSupportFragmentManager().getFragments(), BrandZoneFragment.class);
        waitFor(() -> brand.getChildFragmentManager().getFragments().size() == 5);
        // The first BrandZoneItemFragment in the child list is the hot-sale page.
        Fragment hot = fragment(brand.getChildFragmentManager().getFragments(), BrandZoneItemFragment.class);
        waitFor(() -> text(hot.getView(), "夏日美妆品牌周") != null);
        int port = new URL(server.getBaseUrl()).getPort();
        server.stop();
        // The pull is done while the server is stopped, so the reload ends in the network-error
        // state.
        pull(hot.getView().findViewById(R.id.recycler));
        waitFor(() -> text(hot.getView(), "哎呀，网络出错了") != null);
        // The server comes back on its old port before retry, so the retry's request can succeed.
        server.start(port);
        hot.getView().findViewById(R.id.tv_action).performClick();
        waitFor(() -> text(hot.getView(), "哎呀，网络出错了") == null);
        // After the retry the error text is gone and the empty view is not shown.
        assertFalse(hot.getView().findViewById(R.id.empty_view).isShown());
    }

    /** The brand special screen lists the specials of type 1. */
    @Test
    public void brandZoneScreenListsTypeOne() throws Exception {
        BrandZoneActivity zone = Robolectric.buildActivity(BrandZoneActivity.class).setup().get();
        // Two specials are expected on this screen, and the clothes special must not be among
        // them.
        waitFor(() -> text(zone.getWindow().getDecorView(), "居家好物专场") != null);
        assertNotNull(text(zone.getWindow().getDecorView(), "夏日美妆品牌周"));
        assertNull(text(zone.getWindow().getDecorView(), "服饰上新专场"));
    }

    /**
     * Opens a special's detail directly by id and returns only after the 限时专场 label is shown, so
     * callers see a loaded screen.
     */
    private BrandZoneDetailActivity detail(String id) throws Exception {
        BrandZoneDetailActivity detail = Robolectric.buildActivity(BrandZoneDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), "限时专场") != null);
        return detail;
    }

    /**
     * Sends a PATCH with a token header to user 1 and closes the response without reading it.
     */
    private void patchUser(String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "v1/users/1/")
                .header("Authorization", "Token stand-in-token")
                .patch(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /** Pulls the list down past its refresh header. */
    private static void pull(View list) {
        // All three events share one timestamp and are fed straight to onTouchEvent; the drag runs
        // from y=10 to y=400, 390 px down.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /**
     * Returns the first fragment that is an instance of cls, or null when none is.
     */
    private static <T> T fragment(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }




    /**
     * Clicks what row returns for the view, rather than the view itself.
     */
    private static void click(View v) {
        row(v).performClick();
    }


    /**
     * Depth-first search in child order for the first TextView whose whole text equals s and that
     * isShown, meaning it and all its ancestors are visible. It returns null when there is none,
     * which the tests use for absent texts.
     */
    private static TextView text(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }
}
