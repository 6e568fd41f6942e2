/*
 * Drives the live-scheduling screens for a signed-in user. The first test opens the all-schedules
 * tabs from the main screen's My page, applies for a commission, then changes a live time through
 * a wheel dialog and checks that the tabs reload. Other tests cover the history screen's retry
 * after a network error, paging of the schedule list, a full day's list that is loaded only once,
 * and the live-data copy buttons with the download help. The tab pages are reached by their index
 * in the fragment manager's list, so that order has to match the tabs.
 */
package com.lorvavan.goumee.ui.livescheduling;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.AllSchedulingActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.DownloadHelpActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.HistoryLiveSchedulingActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveDataActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveSchedulingActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveSchedulingByDayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifier gives the screen a height of 2000dp, so each list lays out and shows more rows at
 * once.
 */
@Config(qualifiers = "h2000dp")
public class LiveSchedulingJobTest extends AppTest {

    @Before
    public void logIn() {
        signIn();
    }

    /** The schedule tabs from the My page, a commission application, then a time change that reloads the tabs. */
    @Test
    public void schedulesCommissionAndTimeChange() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        main.findViewById(R.id.all_scheduling).performClick();
        // nextIntent skips over any other screens the main screen started and finds the one for
        // AllSchedulingActivity.
        AllSchedulingActivity all = Robolectric.buildActivity(AllSchedulingActivity.class, nextIntent(main, AllSchedulingActivity.class)).setup().get();
        List<android.support.v4.app.Fragment> pages = all.getSupportFragmentManager().getFragments();
        // Page 0 fills in from the server, so the test waits until the first seeded schedule's
        // text shows.
        waitFor(() -> find(pages.get(0).getView(), "03月16日 20:00") != null);
        pages.get(0).getView().findViewById(R.id.iv_history).performClick();
        assertEquals(HistoryLiveSchedulingActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());

        ((TabLayout) all.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View toApply = pages.get(1).getView();
        waitFor(() -> find(toApply, "夏季冰丝防晒衣女款") != null);
        // row climbs from the goods title up to the clickable row, which holds that row's apply
        // button.
        row(find(toApply, "夏季冰丝防晒衣女款")).findViewById(R.id.tv_apply).performClick();
        // Picks the confirm dialog raised on this screen, the latest one that holds tv_sure.
        dialog(all, R.id.tv_sure).findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "感谢您的反馈\n我们会敦促商家尽快审核".equals(ShadowToast.getTextOfLatestToast()));
        View ended = pages.get(4).getView();
        waitFor(() -> find(ended, "已结束") != null);
        // In the ended tab a row may hold the apply button, but it must not be shown.
        assertFalse(row(find(ended, "已结束")).findViewById(R.id.tv_apply).isShown());

        View toLive = pages.get(3).getView();
        waitFor(() -> find(toLive, "网红零食大礼包") != null);
        row(find(toLive, "网红零食大礼包")).performClick();
        LiveDataActivity data = Robolectric.buildActivity(LiveDataActivity.class, nextIntent(all, LiveDataActivity.class)).setup().get();
        // This first label uses an ASCII colon. The label set after a time change uses a
        // full-width one, and both forms are checked.
        assertEquals("直播排期:2027.03.17 19:00", ((TextView) data.findViewById(R.id.tv_time)).getText().toString());
        data.findViewById(R.id.alter_date).performClick();
        Dialog change = dialog(data, R.id.submit);
        assertEquals("2027.03.17 19:00", ((TextView) change.findViewById(R.id.tv_time)).getText().toString());
        change.findViewById(R.id.tv_time).performClick();
        Dialog wheel = dialog(data, R.id.tv_finish);
        // The hour wheel has the id "month". Calling its listener directly, from 19 to 21, stands
        // for scrolling the wheel.
        NumberPicker hours = wheel.findViewById(R.id.month);
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 19, 21);
        wheel.findViewById(R.id.tv_finish).performClick();
        // Finishing the wheel writes the new hour into the change dialog, before anything is sent.
        assertEquals("2027.03.17 21:00", ((TextView) change.findViewById(R.id.tv_time)).getText().toString());
        change.findViewById(R.id.submit).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("直播排期：2027.03.17 21:00", ((TextView) data.findViewById(R.id.tv_time)).getText().toString());
        // Submitting saves the new time on the server in "yyyy-MM-dd HH:mm:ss" form.
        assertTrue(get("v3/samples/1/").contains("\"start_time\":\"2027-03-17 21:00:00\""));

        // After the change the tabs load again: the goods applied for earlier has left the
        // to-apply page and now shows on page 2.
        waitFor(() -> find(toApply, "暂无直播排期") != null);
        View applying = pages.get(2).getView();
        waitFor(() -> find(applying, "夏季冰丝防晒衣女款") != null);
    }

    /** The history's network error shows a retry that asks for the history again. */
    @Test
    public void historyRetryAfterNetworkError() throws Exception {
        int port = new URL(server.getBaseUrl()).getPort();
        // Stopping the server before the history screen is built makes its first request fail. The
        // port is kept so the server can restart on the same address.
        server.stop();
        HistoryLiveSchedulingActivity history = Robolectric.buildActivity(HistoryLiveSchedulingActivity.class).setup().get();
        View screen = history.getWindow().getDecorView();
        waitFor(() -> find(screen, "哎呀，网络出错了") != null);
        server.start(port);
        // tv_action is the retry button on the error view, and it asks for the history again.
        history.findViewById(R.id.tv_action).performClick();
        waitFor(() -> find(screen, "11月25日 20:00") != null);
        assertFalse(history.findViewById(R.id.empty_view).isShown());
    }

    /** The schedule list pages on: the end of a full first page loads the next one. */
    @Test
    public void scheduleListLoadsItsNextPage() throws Exception {
        // day runs only from 1 to 9, so prefixing "0" gives two-digit days in both the time and
        // its display text.
        for (int day = 1; day <= 9; day++) {
            send("POST", "v1/groups/live-schedules/", "{\"user\":1,\"live_time\":\"2027-04-0" + day
                    + " 20:00:00\",\"live_time_format\":\"04月0" + day + "日 20:00\",\"good_count\":1}");
        }
        LiveSchedulingActivity schedules = Robolectric.buildActivity(LiveSchedulingActivity.class).setup().get();
        RecyclerView list = schedules.findViewById(R.id.recycler);
        // The posts and the seeded schedule make 11 rows. The first page shows 10, plus two
        // adapter positions that are not rows, and the scroll loads the 11th.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10 + 2);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11 + 2);
    }

    /** A full day's list is asked for once, not again and again. */
    @Test
    public void fullDayIsListedOnce() throws Exception {
        // A goods count of 10 fills the day's page completely.
        LiveSchedulingByDayActivity byDay = byDay("2027-03-20 20:00:00", "03月20日 20:00", 10);
        RecyclerView list = byDay.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // Each waitFor here idles the main looper once and returns. That gives a repeated request
        // ten chances to add rows before the count is checked.
        for (int i = 0; i < 10; i++) waitFor(() -> true);
        assertEquals(10 + 2, list.getAdapter().getItemCount());
    }

    /**
     * Live data's copy buttons and the download help, shown to a user who is not on Douyin; the
     * guide image's host cannot be reached here, so saving it fails.
     */
    @Test
    public void liveDataCopyAndDownloadHelp() throws Exception {
        PreferenceHelper.getIntance().saveString("user_type", "0");
        LiveSchedulingByDayActivity byDay = byDay("2027-03-15 20:00:00", "03月15日 20:00", 2);
        waitFor(() -> find(byDay.getWindow().getDecorView(), "夏季冰丝防晒衣女款") != null);
        View item = find(byDay.getWindow().getDecorView(), "夏季冰丝防晒衣女款");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.findViewById(R.id.tv_see_welfare).performClick();
        LiveDataActivity data = Robolectric.buildActivity(LiveDataActivity.class, nextIntent(byDay, LiveDataActivity.class)).setup().get();
        data.findViewById(R.id.copy_commission_link).performClick();
        // No commission link is seeded, so copying one only raises a toast.
        assertEquals("暂无链接", ShadowToast.getTextOfLatestToast());
        data.findViewById(R.id.copy_goods_link1).performClick();
        waitFor(() -> "商品链接已复制".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) data.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("￥Tb600001￥ 复制这条口令，打开手机淘宝", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The plugin button shows once the live data has loaded for this user type.
        waitFor(() -> data.findViewById(R.id.open_yinghuo).isShown());
        data.findViewById(R.id.open_yinghuo).performClick();

        DownloadHelpActivity help = Robolectric.buildActivity(DownloadHelpActivity.class, nextIntent(data, DownloadHelpActivity.class)).setup().get();
        help.findViewById(R.id.image5).performClick();
        assertEquals("https://www.plugin-site.example/dataPlugin", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("萤火虫下载链接已复制", ((TextView) help.findViewById(R.id.tv_feed_Result)).getText().toString());
        // Waiting for the in-page toast to hide means the toast shown next comes from the image8
        // tap.
        waitFor(() -> !help.findViewById(R.id.rl_toast).isShown());
        // With write permission granted, saving goes on to fetch the image, which then fails.
        shadowOf(help.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        help.findViewById(R.id.image8).performClick();
        waitFor(() -> help.findViewById(R.id.rl_toast).isShown());
        assertEquals("图片保存失败", ((TextView) help.findViewById(R.id.tv_feed_Result)).getText().toString());
    }

    /** The by-day schedule, opened for editing, of the day with this live time and goods count. */
    private static LiveSchedulingByDayActivity byDay(String liveTime, String liveTimeFormat, int goodCount) {
        // The screen gets the day as a LiveSchedulingDao extra named "date", with only the live
        // time, its display text and the goods count set.
        LiveSchedulingDao day = new LiveSchedulingDao();
        day.live_time = liveTime;
        day.live_time_format = liveTimeFormat;
        day.good_count = goodCount;
        return Robolectric.buildActivity(LiveSchedulingByDayActivity.class,
                new Intent().putExtra("type", "edit").putExtra("date", day)).setup().get();
    }
}
