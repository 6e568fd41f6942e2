/*
 * Drives the play-together tab end to end against the test server: opens it from the main screen,
 * checks the group list and category tabs, and opens a group's detail. It then filters the list
 * through the screening dialog and a date picker, and resets the filter. Last, it cancels the one
 * booking in the user's groups and checks the main screen's badge after a resume. Each step reads
 * views that earlier steps loaded, so the steps only work in this order.
 */
package com.lorvavan.goumee.ui.mallgoods;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.MySpellingActivity;
import com.lorvavan.goumee.ui.mallgoods.Fragment.PlayTogetherFragment;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-tall screen lets the lists lay out more rows, since a RecyclerView only creates views
 * for rows that fit in its height.
 */
@Config(qualifiers = "h2000dp")
public class PlayTogetherJobTest extends AppTest {

    /** The play-together tab lists a category's groups and filters them; a booking is cancelled in my groups. */
    @Test
    public void listsFilterAndCancelBooking() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_palytogether).performClick();
        PlayTogetherFragment together = null;
        // The loop keeps the last PlayTogetherFragment it finds; it relies on the tab click having
        // added one to the support fragment manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PlayTogetherFragment) together = (PlayTogetherFragment) f;
        // The first child fragment holds the category tabs and the group list, while the parent
        // fragment's view holds the badge and the screen and my-groups buttons.
        View page = together.getChildFragmentManager().getFragments().get(0).getView();
        View tab = together.getView();
        waitFor(() -> "1".equals(((TextView) tab.findViewById(R.id.tv_audited_num)).getText().toString()));
        waitFor(() -> find(page, "冰丝防晒衣女款") != null);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("家居", tabs.getTabAt(3).getText().toString());
        // Index 3 is the fourth tab, whose label the line above checks, so selecting it must swap
        // the list to that category's groups.
        tabs.getTabAt(3).select();
        waitFor(() -> find(page, "保温杯") != null);
        assertNull(find(page, "冰丝防晒衣女款"));
        assertEquals("开播:  03.16 20:00", ((TextView) page.findViewById(R.id.tv_time)).getText().toString());
        row(find(page, "保温杯")).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so later calls only
        // see activities started after this click.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDatailTogetherPlayActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));

        tab.findViewById(R.id.rl_screen).performClick();
        // This dialog object is tapped again after the second rl_screen click, so the tab must
        // show the same dialog instance each time.
        Dialog screen = ShadowDialog.getLatestDialog();
        waitFor(() -> find(screen.getWindow().getDecorView(), "18:00 - 24:00") != null);
        row(find(screen.getWindow().getDecorView(), "18:00 - 24:00")).performClick();
        screen.findViewById(R.id.tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2027-03-15".equals(((TextView) screen.findViewById(R.id.tv_date)).getText().toString()));
        screen.findViewById(R.id.tv_sure).performClick();
        // With the chosen time slot and date, the filter matches no group, so the empty-list text
        // appears.
        waitFor(() -> find(page, "这里空空如也，啥也没有") != null);
        tab.findViewById(R.id.rl_screen).performClick();
        // After reset and confirm, the unfiltered list returns and the empty text disappears
        // again.
        screen.findViewById(R.id.reset).performClick();
        screen.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> find(page, "保温杯") != null && find(page, "这里空空如也，啥也没有") == null);

        tab.findViewById(R.id.rl_my_group).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        // Robolectric records started activities without creating them, so the captured intent is
        // used to build the my-groups screen.
        MySpellingActivity spelling = Robolectric.buildActivity(MySpellingActivity.class, mine).setup().get();
        View screenView = spelling.getWindow().getDecorView();
        waitFor(() -> find(screenView, "冰丝防晒衣女款") != null);
        // tv_right is tapped first so that rows can be selected; a cancel tap with no row selected
        // gives the toast checked below.
        spelling.findViewById(R.id.tv_right).performClick();
        spelling.findViewById(R.id.tv_cancle_singe_up).performClick();
        assertEquals("请选择要取消的报名场次", ShadowToast.getTextOfLatestToast());
        row(find(screenView, "冰丝防晒衣女款")).performClick();
        spelling.findViewById(R.id.tv_cancle_singe_up).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消本场拼播的报名？", ((TextView) confirm.findViewById(R.id.tv_content1)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> find(screenView, "暂无已报名的拼播活动") != null);
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());

        // A fresh screen built from the same intent shows that the cancellation was stored on the
        // server, not only removed from the first screen's list.
        MySpellingActivity again = Robolectric.buildActivity(MySpellingActivity.class, mine).setup().get();
        waitFor(() -> find(again.getWindow().getDecorView(), "暂无已报名的拼播活动") != null);
        again.findViewById(R.id.tv_right).performClick();
        assertEquals("暂无我的拼播", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the main screen lets the tab reload its count, which is hidden once
        // nothing is left.
        controller.pause().resume();
        waitFor(() -> tab.findViewById(R.id.tv_audited_num).getVisibility() == View.GONE);
    }


}
