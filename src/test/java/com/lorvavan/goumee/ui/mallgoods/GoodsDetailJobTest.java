/*
 * Drives the goods-detail screens of a signed-in user, with Robolectric's native graphics so views
 * have real sizes and screen positions. The first test opens a normal goods from a home card, adds
 * it to favourites, and applies for a sample by picking a time and an address. Other tests cover
 * signing up for a group goods, a closed session picked from the schedule, group details with
 * missing prices or kurangoods, a spec choice bought as a sample, the user checks made before
 * sign-up, and the copy-link button of a sample goods. Results are confirmed by reading the server
 * back through get().
 */
package com.lorvavan.goumee.ui.mallgoods;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.address.activity.AddressActivity;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.BigPicActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.widget.HomeMallGoodsCommonView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE mode runs Android's real graphics code instead of stubs, which the layout checks in
 * assertInWindow and assertApart measure against.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailJobTest extends AppTest {

    @Before
    public void logIn() {
        signIn();
        // A phone's windows are in touch mode: no view takes the focus, and scrolls the page to
        // itself, before a tap.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void fromHomeFavouriteAndApplyForSample() throws Exception {
        // A fresh main screen loads the home list from the server, and its goods cards sit further
        // down that list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.recycler);
        List<View> cards = new ArrayList<>();
        // Each pass scrolls to the current last position, lets the list settle, and collects the
        // goods cards laid out so far. The list is cleared first so it holds only that pass's
        // cards.
        waitFor(() -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            cards.clear();
            for (View v : all(home)) if (v instanceof HomeMallGoodsCommonView) cards.add(v);
            return !cards.isEmpty();
        });
        cards.get(0).findViewById(R.id.rl_root).performClick();
        GoodsDetailActivity detail = startNext(main, GoodsDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString().contains("纯棉防晒冰袖"));
        assertEquals("59.9", ((TextView) detail.findViewById(R.id.tv_new_price)).getText().toString());
        // The goods name must show whole and the commission and coupon blocks must not overlap,
        // both checked on the laid-out page.
        assertInWindow(detail.findViewById(R.id.tv_goods_name));
        assertApart(detail.findViewById(R.id.commission_info), detail.findViewById(R.id.coupon_info));
        ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0).performClick();
        // Tapping the first banner picture opens the picture viewer, which receives the goods'
        // list of two pictures.
        assertEquals(2, startNext(detail, BigPicActivity.class).getIntent().getStringArrayListExtra("list").size());

        detail.findViewById(R.id.rb_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", ((TextView) detail.findViewById(R.id.rb_collect)).getText().toString());

        detail.findViewById(R.id.tv_douyin).performClick();
        // The sign-up dialog fills in the default address from the server, so the test waits for
        // it before tapping.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_up) != null
                && text(ShadowDialog.getLatestDialog(), R.id.tv_address).contains("文三路100号"));
        Dialog signUp = ShadowDialog.getLatestDialog();
        signUp.findViewById(R.id.tv_sign_up).performClick();
        // Signing up before a time is picked only shows a tip inside the dialog.
        assertEquals("请选择预估直播排期时间", text(signUp, R.id.tip));

        signUp.findViewById(R.id.tv_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        // Finishing the time dialog without a change picks 08:00 today, shown in "yyyy.MM.dd" form
        // on the device's clock.
        assertEquals(today + " 08:00", text(signUp, R.id.tv_time));

        signUp.findViewById(R.id.tv_change_address).performClick();
        // The address list is started from the detail screen that hosts the dialog, so its result
        // goes back to that screen.
        AddressActivity addresses = startNext(detail, AddressActivity.class);
        waitFor(() -> rowOf(addresses, "王小二") != null);
        rowOf(addresses, "王小二").performClick();
        // Tapping a row finishes the address list with a result, and that result is handed back to
        // the detail screen's pending request.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("上海市上海市浦东新区世纪大道1号", text(signUp, R.id.tv_address));

        signUp.findViewById(R.id.tv_sign_up).performClick();
        // A sign-up with both time and address closes the dialog and opens a confirm dialog
        // holding tv_sure.
        waitFor(() -> !signUp.isShowing() && shown(R.id.tv_sure) != null);
        shown(R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        assertEquals("申请已提交，预计在2个工作日内完成审核", ShadowToast.getTextOfLatestToast());
        String sample = get("v3/samples/?good=6");
        // The sample now on the server has the chosen address key "2", and its start time is
        // today's date with dots replaced by dashes at 08:00:00.
        assertTrue(sample, sample.contains("\"count\":1") && sample.contains("\"address_key\":\"2\"")
                && sample.contains("\"start_time\":\"" + today.replace('.', '-') + " 08:00:00\""));
        assertTrue(get("v1/favorites/?good=6").contains("\"count\":1"));
    }

    @Test
    public void groupGoodsFromHomeSignUpForTheGroup() throws Exception {
        // Setting group 1's get_status to 2 before the screen loads is what makes its button read
        // "加入拼播".
        send("PATCH", "v1/live-groups/1/", "{\"get_status\":2}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The group list only exists once the home data has loaded, so the test waits for it to
        // have a row before tapping.
        waitFor(() -> main.findViewById(R.id.baoping_recycler) != null
                && ((RecyclerView) main.findViewById(R.id.baoping_recycler)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.baoping_recycler)).getChildAt(0).performClick();
        GoodsDatailTogetherPlayActivity group = startNext(main, GoodsDatailTogetherPlayActivity.class);
        waitFor(() -> "加入拼播".equals(((TextView) group.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("¥ 59.9", ((TextView) group.findViewById(R.id.tv_price_one)).getText().toString());
        assertInWindow(group.findViewById(R.id.tv_goods_name));
        assertApart(group.findViewById(R.id.commission_info), group.findViewById(R.id.coupon_info));
        assertEquals("距报名截止还剩", ((TextView) group.findViewById(R.id.count_down_tip)).getText().toString());
        // The countdown to the sign-up deadline shows "1" in its day field.
        assertEquals("1", ((TextView) group.findViewById(R.id.tv_day)).getText().toString());

        group.findViewById(R.id.tv_status).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);
        // Joining first shows an agreement dialog, and agreeing to it opens the sign-up dialog
        // with the default address.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_up) != null
                && text(ShadowDialog.getLatestDialog(), R.id.tv_address).contains("文三路100号"));
        Dialog signUp = ShadowDialog.getLatestDialog();
        signUp.findViewById(R.id.tv_sign_up).performClick();
        waitFor(() -> !signUp.isShowing() && shown(R.id.tv_sure) != null);
        shown(R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        assertEquals("拼播成功", ShadowToast.getTextOfLatestToast());
        // The user's live groups on the server now count 2.
        assertTrue(get("consumer/v1/my-live-groups/").contains("\"count\":2"));
    }

    /** A closed session picked from the schedule is refused, and the page goes on with the one it shows. */
    @Test
    public void closedSessionFromTheScheduleKeepsTheShownOne() throws Exception {
        send("PATCH", "v1/live-groups/1/", "{\"get_status\":2}");
        send("PATCH", "v1/live-groups/3/", "{\"get_status\":6}");
        // The posted session 3 belongs to group 3, whose get_status is now 6. It shows in group
        // 1's schedule list.
        send("POST", "consumer/v1/good-live/", "{\"id\":\"3\",\"good\":\"1\",\"live_time\":\"2027-04-01 20:00:00\"}");
        GoodsDatailTogetherPlayActivity group = Robolectric.buildActivity(GoodsDatailTogetherPlayActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        View schedule = group.findViewById(R.id.recycler_paipi);
        waitFor(() -> find(schedule, "2027.04.01 20:00") != null);
        row(find(schedule, "2027.04.01 20:00")).performClick();
        // Picking that session only raises a toast; the page keeps the session it was showing.
        waitFor(() -> "该场次已报名截止".equals(ShadowToast.getTextOfLatestToast()));
        group.findViewById(R.id.tv_status).performClick();
        // The status button still opens the agreement dialog for the shown session.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);
    }

    /** A group with no price tiers, and one whose goods has no kurangoods, still show their detail. */
    @Test
    public void groupDetailWithoutPricesOrKuranGoods() throws Exception {
        // Group 1 loses its price tiers and goods 3 its kurangoods. Both groups must still load
        // far enough to show their sign-up line.
        send("PATCH", "v1/live-groups/1/", "{\"price_json\":[]}");
        send("PATCH", "v1/goods/3/", "{\"kurangoods\":null}");
        for (String id : new String[]{"1", "2"}) {
            GoodsDatailTogetherPlayActivity group = Robolectric.buildActivity(GoodsDatailTogetherPlayActivity.class,
                    new Intent().putExtra("id", id)).setup().get();
            waitFor(() -> ((TextView) group.findViewById(R.id.tv_sign_up)).getText().toString().startsWith("报名 10 人成团"));
        }
    }

    @Test
    public void specChoiceMatchesItsSkuAndBuysTheSample() throws Exception {
        GoodsDetailActivity detail = open("2");
        detail.findViewById(R.id.tv_douyin).performClick();
        // For goods 2 the sign-up button opens a spec dialog, with the first option preselected.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spec) != null);
        Dialog spec = ShadowDialog.getLatestDialog();
        // The spec text ends in a space after the option name.
        assertEquals("已选择: 原味 ", text(spec, R.id.spec));
        assertEquals("29.9", text(spec, R.id.price));
        // Options carry tags such as "22_0"; this one chooses the option whose SKU id "22" the
        // server records below.
        spec.findViewById(R.id.recycler).findViewWithTag("22_0").performClick();
        assertEquals("已选择: 辣味 ", text(spec, R.id.spec));
        spec.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(get("consumer/v1/buy-goods/4/").contains("\"sku_info\":{\"id\":\"22\""));
    }

    @Test
    public void userChecksBeforeTheSignUp() throws Exception {
        // A user_type of "0" is refused with the not-rated dialog before anything is sent to the
        // server. Resetting it to "1" moves on to the checks made on the server.
        PreferenceHelper.getIntance().saveString("user_type", "0");
        GoodsDetailActivity detail = open("6");
        detail.findViewById(R.id.tv_douyin).performClick();
        assertEquals("账号未评级", text(ShadowDialog.getLatestDialog(), R.id.tv_status));
        assertEquals("您的账号尚未完成评级\n暂时无法申请寄样", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        ShadowDialog.getLatestDialog().dismiss();
        PreferenceHelper.getIntance().saveString("user_type", "1");

        send("PATCH", "v1/users/1/", "{\"allow_sample\":false,\"is_agreed_sample_agreement\":false}");
        detail.findViewById(R.id.tv_douyin).performClick();
        // A user who has not yet agreed sees the agreement dialog first.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        waitFor(() -> "申请失败".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_status)));
        ShadowDialog.getLatestDialog().dismiss();
        // Agreeing is saved on the server even though the application then fails because samples
        // are not allowed.
        assertTrue(get("v1/users/1/").contains("\"is_agreed_sample_agreement\":true"));

        send("PATCH", "v1/users/1/", "{\"allow_sample\":true,\"allow_kuran_selected\":false}");
        detail.findViewById(R.id.tv_douyin).performClick();
        // Samples are allowed but allow_kuran_selected is false, so the dialog reports that the
        // user does not qualify.
        waitFor(() -> "您当前暂不符合申请条件\n如有疑问请联系平台客服".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_content)));
        ShadowDialog.getLatestDialog().dismiss();

        send("PATCH", "v1/users/1/", "{\"allow_kuran_selected\":true}");
        send("DELETE", "v1/addresses/1/", null);
        // With both addresses deleted the sign-up dialog has no address, and its change button
        // reads "添加地址".
        send("DELETE", "v1/addresses/2/", null);
        detail.findViewById(R.id.tv_douyin).performClick();
        // A one-element array lets the lambda hand back the dialog it found. Every shown dialog is
        // scanned and the last match is kept.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tv_sign_up) != null && "添加地址".equals(text(d, R.id.tv_change_address))) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        Dialog signUp = shown[0];
        signUp.findViewById(R.id.tv_time).performClick();
        // A time is picked first, so the missing address is the only reason the sign-up is
        // refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        signUp.findViewById(R.id.tv_sign_up).performClick();
        assertEquals("请添加寄样地址", text(signUp, R.id.tip));
        signUp.findViewById(R.id.tv_change_address).performClick();
        // The add-address button starts its screen with "type" set to "add".
        assertEquals("add", shadowOf(detail).getNextStartedActivity().getStringExtra("type"));
    }

    /** On a sample goods (live_type 0) "复制商品链接" copies the goods' tao command, not its title. */
    @Test
    public void sampleGoodsCopiesItsLink() throws Exception {
        GoodsDetailActivity detail = open("3", 0);
        assertEquals("复制商品链接", ((TextView) detail.findViewById(R.id.tv_buy)).getText().toString());
        detail.findViewById(R.id.tv_buy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> clip.getPrimaryClip() != null
                && "￥Tb600003￥ 复制这条口令，打开手机淘宝".equals(clip.getPrimaryClip().getItemAt(0).getText().toString()));
    }

    /**
     * Opens the goods with live type 2.
     */
    private GoodsDetailActivity open(String id) throws Exception {
        return open(id, 2);
    }

    /**
     * Only the goods id is set on the GoodsInfoDao. The screen loads everything else, so the
     * helper waits until the name is filled in.
     */
    private GoodsDetailActivity open(String id, int liveType) throws Exception {
        GoodsInfoDao goods = new GoodsInfoDao();
        goods.id = id;
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods", goods).putExtra("live_type", liveType)).setup().get();
        waitFor(() -> !((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString().isEmpty());
        return detail;
    }

    /** The view shows, whole, inside its window (not clipped away by a scroll area with no room). */
    private static void assertInWindow(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when no part of the view shows. A visible rect the
        // size of the view means nothing of it is clipped.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight());
    }

    /** Both views show, and neither covers the other. */
    private static void assertApart(View one, View other) {
        int[] a = new int[2], b = new int[2];
        one.getLocationOnScreen(a);
        other.getLocationOnScreen(b);
        // Rect.intersects needs a true overlap, so views that only share an edge still count as
        // apart.
        assertTrue(one.isShown() && other.isShown() && !Rect.intersects(new Rect(a[0], a[1], a[0] + one.getWidth(), a[1] + one.getHeight()),
                new Rect(b[0], b[1], b[0] + other.getWidth(), b[1] + other.getHeight())));
    }

    /** The last shown dialog still showing that holds the view id. */
    private static Dialog shown(int id) {
        Dialog found = null;
        // Dialogs are scanned in the order they were shown, so the last one still showing that
        // holds the id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Returns "" for a missing view, so waitFor conditions can compare the text without a null
        // check.
        return view == null ? "" : view.getText().toString();
    }

    private static View rowOf(AddressActivity list, String name) {
        // Scans every view under the address list for a root whose user name matches; returns null
        // while the list has not loaded.
        for (View v : all(list.findViewById(R.id.recycler))) {
            if (v.getId() == R.id.rl_root && ((TextView) v.findViewById(R.id.tv_username)).getText().toString().equals(name)) return v;
        }
        return null;
    }

}


