/*
 * Drives the order screens end to end under Robolectric: each test opens an activity, waits for
 * the status text loaded from the server, taps a row or the bottom button, confirms the dialog
 * that appears, and waits for the new status or toast. The @Before step signs in and saves the
 * "category" preference as "1,2" before every test. The detail helper opens OrderDetailActivity
 * with just an "id" extra, and each test passes a different order id so it lands on a different
 * status. The tab, rows and orders helpers read the order list: tab picks the fragment whose
 * "position" argument matches, and orders turns that tab's rows into order-number strings.
 */
package com.lorvavan.goumee.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.order.activity.ExpressDetailActivity;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;
import com.lorvavan.goumee.ui.order.activity.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobTest extends AppTest {

    @Before
    public void logIn() {
        // Signing in first means each screen built below starts from a logged-in state.
        signIn();
        PreferenceHelper.getIntance().saveString("category", "1,2");
    }

    @Test
    public void pendingOrderListedOpenedAndCancelled() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping tv_my and then tv_audited is the path that starts OrderListActivity; nextIntent
        // returns that started intent, so the list is built with the same extras the app sent.
        main.findViewById(R.id.tv_my).performClick();
        main.findViewById(R.id.tv_audited).performClick();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, nextIntent(main, OrderListActivity.class)).setup().get();
        // Tab "0" is the fragment created with "position" = "0"; tab() fails the test if no such
        // fragment exists.
        Fragment pending = tab(list, "0");
        // The rows come from a network answer, so the test waits until there is exactly one row
        // before reading its number.
        waitFor(() -> orders(pending).size() == 1);
        assertEquals("S202703010001", orders(pending).get(0));

        // The click must go to the rl_content area of the row, because that is the view that
        // starts the detail screen; the intent it sends carries the order id "1".
        rows(pending).get(0).findViewById(R.id.rl_content).performClick();
        Intent open = nextIntent(list, OrderDetailActivity.class);
        assertEquals("1", open.getStringExtra("id"));
        // The controller is kept so that the detail can be paused, stopped and destroyed later,
        // which returns control to the list.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, open).setup();
        OrderDetailActivity detail = controller.get();
        waitFor(() -> "待审核".equals(text(detail, R.id.tv_status)));
        // clear_btn opens a confirmation dialog, and tv_sure1 is that dialog's confirm button; the
        // status changes only after the cancel request answers.
        detail.findViewById(R.id.clear_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure1).performClick();
        waitFor(() -> "已取消".equals(text(detail, R.id.tv_status)));
        assertEquals("寄样申请已取消", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        // Once the detail is gone, the pending tab is expected to reload and show its empty view,
        // because the only pending order is now cancelled.
        waitFor(() -> pending.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("暂无寄样订单", ((TextView) pending.getView().findViewById(R.id.tv_tips)).getText().toString());

        // A pull on the now empty tab refreshes it, and the empty answer closes the refresh header.
        RecyclerView recycler = pending.getView().findViewById(R.id.recycler);
        // The header is read as child 0 before the gesture, so that the same view object is
        // checked both during and after the refresh.
        View header = recycler.getChildAt(0);
        // All three events share one timestamp; only the y position differs, from 0 to 400 pixels,
        // which makes a downward drag followed by a release.
        long t = SystemClock.uptimeMillis();
        recycler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        recycler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 400, 0));
        recycler.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 400, 0));
        // Right after the release the header still has a positive height, and the test then waits
        // for the empty answer to collapse it back to 0.
        assertTrue(header.getLayoutParams().height > 0);
        waitFor(() -> header.getLayoutParams().height == 0);
    }

    @Test
    public void shippedOrderConfirmedAndTracked() throws Exception {
        // Order "3" is expected to load as shipped, with the express row shown and the latest
        // tracking line filled in; all three must hold before the test goes on.
        OrderDetailActivity detail = detail("3");
        waitFor(() -> "已发货".equals(text(detail, R.id.tv_status)) && detail.findViewById(R.id.rl_exp).getVisibility() == View.VISIBLE
                && "快件已到达【杭州转运中心】".equals(text(detail, R.id.tv_exp_new_info)));

        // The express row starts ExpressDetailActivity, and the tracking page's address travels in
        // the intent's "url" extra.
        detail.findViewById(R.id.rl_exp).performClick();
        Intent track = nextIntent(detail, ExpressDetailActivity.class);
        ExpressDetailActivity express = Robolectric.buildActivity(ExpressDetailActivity.class, track).setup().get();
        com.tencent.smtt.sdk.WebView web = express.findViewById(R.id.webView);
        assertEquals(track.getStringExtra("url"), web.getUrl());
        // The WebView must carry the activity's nested CustomWebViewClient, not the default
        // client.
        assertTrue(web.getWebViewClient() instanceof ExpressDetailActivity.CustomWebViewClient);

        // The detail activity is still alive because the express screen was built on its own, so
        // its bottom button can still be used; this dialog confirms with tv_sure, not tv_sure1.
        assertEquals("确认收货", text(detail, R.id.bottom_btn));
        detail.findViewById(R.id.bottom_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "已收货".equals(text(detail, R.id.tv_status)));
    }

    @Test
    public void returnExpressNeedsCompanyAndNumber() throws Exception {
        // Order "4" is in the state that waits for the sample to be sent back, so the bottom
        // button opens the return-shipping form.
        OrderDetailActivity detail = detail("4");
        waitFor(() -> "样品待寄回".equals(text(detail, R.id.tv_status)));
        assertEquals("寄回样品", text(detail, R.id.bottom_btn));
        detail.findViewById(R.id.bottom_btn).performClick();
        // The form is held in a variable because the company picker opened from it becomes the
        // latest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting an empty form checks the company first; the tracking number is checked only
        // once a company is set.
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_logistics_company).performClick();
        // Choosing company3 in the picker dialog writes the company name into the form's field.
        ShadowDialog.getLatestDialog().findViewById(R.id.company3).performClick();
        assertEquals("圆通速递", ((TextView) form.findViewById(R.id.tv_logistics_company)).getText().toString());
        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_logistics_no)).setText("YT9876543210");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "寄回待确认".equals(text(detail, R.id.tv_status)));
        assertEquals("寄回物流信息已提交", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.rl_send_back).performClick();
        // The return parcel is shown as the company, three spaces, and then the number.
        waitFor(() -> find(detail.getWindow().getDecorView(), "圆通速递   YT9876543210") != null);

        assertEquals("修改寄回物流", text(detail, R.id.bottom_btn));
        detail.findViewById(R.id.bottom_btn).performClick();
        // The edit dialog is filled in with the values saved by the previous submit, and its title
        // is set to the edit wording.
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("修改寄回物流", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("圆通速递", ((TextView) edit.findViewById(R.id.tv_logistics_company)).getText().toString());
        assertEquals("YT9876543210", ((TextView) edit.findViewById(R.id.tv_logistics_no)).getText().toString());

        // edited on the return tab, the page goes on showing the return parcel, not the delivery's tracking
        ((EditText) edit.findViewById(R.id.tv_logistics_no)).setText("YT1111111111");
        edit.findViewById(R.id.submit).performClick();
        // The return parcel is shown when tv_exp1 holds the new company and number and the
        // delivery's latest-tracking line is hidden.
        Callable<Boolean> returnParcel = () -> "圆通速递   YT1111111111".equals(text(detail, R.id.tv_exp1))
                && detail.findViewById(R.id.tv_exp_new_info).getVisibility() == View.GONE;
        waitFor(() -> "物流信息已修改".equals(ShadowToast.getTextOfLatestToast()) && returnParcel.call());
        // After a real one-second pause and a run of every task queued on the main looper, the
        // check is repeated so that no late update can swap the delivery tracking back in.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(returnParcel.call());
    }

    @Test
    public void awaitingShipmentRescheduledOnTheDateWheel() throws Exception {
        // Order "2" is awaiting shipment, and its bottom button edits the live-stream schedule.
        OrderDetailActivity detail = detail("2");
        waitFor(() -> "待发货".equals(text(detail, R.id.tv_status)));
        assertEquals("修改直播排期", text(detail, R.id.bottom_btn));
        detail.findViewById(R.id.bottom_btn).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The dialog is filled in with the saved time in the "yyyy.MM.dd HH:mm" form.
        assertEquals("2027.03.15 20:00", ((TextView) edit.findViewById(R.id.tv_time)).getText().toString());
        edit.findViewById(R.id.tv_time).performClick();
        // Pressing tv_finish on the date wheel without scrolling must leave the same time in the
        // field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("2027.03.15 20:00", ((TextView) edit.findViewById(R.id.tv_time)).getText().toString());
        edit.findViewById(R.id.submit).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a detail screen from an intent with only the "id" extra, which is the same extra the
     * list sends when a row is tapped.
     */
    private static OrderDetailActivity detail(String id) {
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
    }


    /**
     * The view must be a TextView; any other view makes the cast throw.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans the fragments in order and returns the first one whose "position" argument matches, so
     * every fragment in the manager must carry arguments.
     */
    private static Fragment tab(OrderListActivity list, String status) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("position"))) {
                return f;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static List<View> rows(Fragment tab) {
        // A row here is any child of the recycler that contains a tv_order_id view, so the refresh
        // header is left out.
        return rows(tab.getView().findViewById(R.id.recycler), R.id.tv_order_id);
    }

    /**
     * Returns the order numbers in row order, which is the order the list shows them.
     */
    private static List<String> orders(Fragment tab) {
        List<String> numbers = new ArrayList<>();
        for (View row : rows(tab)) {
            numbers.add(((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
        }
        return numbers;
    }
}
