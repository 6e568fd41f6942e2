/*
 * Tests the My page and the screens it opens against the test server. It checks the user's totals
 * and badges, that each row opens its screen, and that achievement, equity, PID and settings
 * screens load their data. It also covers routing of the level icon on the user's grading state,
 * grading with screenshots, feedback and saving a Douyin ID. The tests set server data with send
 * and check what screens stored through get. Picture uploads are read from each screen's
 * OSSImgString field.
 */
package com.lorvavan.goumee.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.brandzone.activity.BrandOrderListActivity;
import com.lorvavan.goumee.ui.collect.CollectActivity;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.livescheduling.activity.AllSchedulingActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.DisplayWindowListActivity;
import com.lorvavan.goumee.ui.my.activity.AchievementCenterActivity;
import com.lorvavan.goumee.ui.my.activity.EditMyUIDActivity;
import com.lorvavan.goumee.ui.my.activity.EquityActivity;
import com.lorvavan.goumee.ui.my.activity.ExplainActivity;
import com.lorvavan.goumee.ui.my.activity.FeedBackActivity;
import com.lorvavan.goumee.ui.my.activity.GradeActivity;
import com.lorvavan.goumee.ui.my.activity.GradeResultActivity;
import com.lorvavan.goumee.ui.my.activity.MyPIDActivity;
import com.lorvavan.goumee.ui.my.activity.MyUIDActivity;
import com.lorvavan.goumee.ui.my.activity.SettingActivity;
import com.lorvavan.goumee.ui.my.activity.VideoPlayerActivity;
import com.lorvavan.goumee.ui.order.activity.OrderListActivity;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPageJobTest extends AppTest {

    @Before
    public void login() {
        // Runs before each test, so every test starts signed in with the same category preference.
        signIn();
        PreferenceHelper.getIntance().saveString("category", "1,2");
    }

    @Test
    public void myPageShowsTheUserAndOpensEachRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        View my = myPage(main);
        waitFor(() -> "36.80".equals(text(my, R.id.pay_num_day)));
        assertEquals("820.00", text(my, R.id.pay_num_month));
        assertEquals("5320.00", text(my, R.id.total_num));
        assertEquals("小鹿主播", text(my, R.id.tv_phone));
        // one pending sample order, one schedule each applying and to go live, one brand sign-up in review
        waitFor(() -> "1".equals(text(my, R.id.tv_audited_num)) && "1".equals(text(my, R.id.tv_live_num))
                && "1".equals(text(my, R.id.tv_applying_num)) && "1".equals(text(my, R.id.tv_brand_audited_num)));

        // Each pair is a clickable view on the My page and the activity it must start; the loop
        // consumes one started intent per click.
        Object[][] rows = {{R.id.ll_ach, AchievementCenterActivity.class}, {R.id.tv_pid, MyPIDActivity.class},
                {R.id.tv_dy_uid, MyUIDActivity.class}, {R.id.tv_title, SettingActivity.class},
                {R.id.all_order, OrderListActivity.class}, {R.id.tv_shipped, OrderListActivity.class},
                {R.id.all_brand, BrandOrderListActivity.class}, {R.id.all_scheduling, AllSchedulingActivity.class},
                {R.id.rl_be_live, AllSchedulingActivity.class}, {R.id.rl_collect, CollectActivity.class},
                {R.id.rl_display, DisplayWindowListActivity.class}, {R.id.iv_equity, EquityActivity.class}};
        for (Object[] row : rows) {
            my.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The loop above emptied the started-activity queue, so startNext sees only the
        // achievement screen started here.
        my.findViewById(R.id.ll_ach).performClick();
        AchievementCenterActivity ach = startNext(main, AchievementCenterActivity.class);
        waitFor(() -> "0".equals(text(ach.getWindow().getDecorView(), R.id.tv_head_pay_per)));
        ach.findViewById(R.id.tv_head_date).performClick();
        // The wheels are reached by position: the first child of the first child of the fragment
        // container is the panel, and its last child holds the year and month pickers.
        ViewGroup panel = (ViewGroup) ((ViewGroup) ((ViewGroup) ach.findViewById(R.id.fragmen_fragment)).getChildAt(0)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2026);
        ((NumberPicker) wheels.getChildAt(1)).setValue(2);
        // NumberPicker.setValue sets the wheels without calling their change listeners, and
        // tv_finish is tapped after both are set.
        ach.findViewById(R.id.tv_finish).performClick();
        waitFor(() -> "61.30".equals(text(ach.getWindow().getDecorView(), R.id.tv_head_pay_per)));
        // After the month change, the header total reads 61.30 and the list must still show a
        // 36.80 entry.
        waitFor(() -> shownTexts(ach.findViewById(R.id.list)).contains("36.80"));
        ach.findViewById(R.id.tv_explain).performClick();
        startNext(ach, ExplainActivity.class);

        my.findViewById(R.id.iv_equity).performClick();
        EquityActivity equity = startNext(main, EquityActivity.class);
        waitFor(() -> "10".equals(text(equity.getWindow().getDecorView(), R.id.pay_num_day))
                && "云帆等级LV.3".equals(text(equity.getWindow().getDecorView(), R.id.tv_kuran_level)));

        my.findViewById(R.id.tv_pid).performClick();
        MyPIDActivity pid = startNext(main, MyPIDActivity.class);
        assertEquals("mm_10001_20002_30003", text(pid.getWindow().getDecorView(), R.id.et_pid));
        pid.findViewById(R.id.tv_help).performClick();
        startNext(pid, VideoPlayerActivity.class);

        my.findViewById(R.id.tv_title).performClick();
        SettingActivity setting = startNext(main, SettingActivity.class);
        // Logging out starts the login screen and saves the token as an empty string.
        setting.findViewById(R.id.tv_loginout).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceHelper.getIntance().readString("token"));
    }

    @Test
    public void levelIconRoutesOnTheGradingStatus() throws Exception {
        // Sets the user to grading status "0" with channel 2, for which the level icon opens
        // grading with fromType 2 and the name as data.
        send("PUT", "v1/users/1/", "{\"user_level_status\":\"0\",\"channel\":2}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View my = myPage(main);
        Intent grade = equityTap(main, my, GradeActivity.class);
        assertEquals(2, grade.getIntExtra("fromType", 0));
        assertEquals("李小鹿", grade.getStringExtra("data"));

        // Changing the channel to 1 should switch the grading screen to fromType 1 with the Douyin
        // account as data.
        send("PUT", "v1/users/1/", "{\"channel\":1}");
        controller.pause().resume();
        // A one-element array holds the intent, since a lambda can only assign to an effectively
        // final local through such a holder.
        Intent[] taobao = new Intent[1];
        // The page reloads the user after resume, so taps are repeated until the started intent
        // carries fromType 1.
        waitFor(() -> (taobao[0] = equityTap(main, my, GradeActivity.class)).getIntExtra("fromType", 0) == 1);
        assertEquals("xiaolu_live", taobao[0].getStringExtra("data"));

        // With grading status "2", the icon opens the equity screen instead.
        send("PUT", "v1/users/1/", "{\"user_level_status\":\"2\"}");
        controller.pause().resume();
        equityTap(main, my, EquityActivity.class);

        // A null user_level makes the icon open the grading result.
        send("PUT", "v1/users/1/", "{\"user_level\":null}");
        controller.pause().resume();
        equityTap(main, my, GradeResultActivity.class);

        // Opened directly with no level, the equity screen finishes itself and shows the
        // not-graded toast.
        EquityActivity equity = Robolectric.buildActivity(EquityActivity.class).setup().get();
        waitFor(equity::isFinishing);
        assertEquals("您还未评级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gradingWithTaobaoScreenshots() throws Exception {
        File shot = picture("shot.png");
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class, new Intent()
                .putExtra("fromType", 2).putExtra("status", -1).putExtra("data", "小鹿淘宝")).setup().get();
        TextView submit = grade.findViewById(R.id.tv_submit);
        // The submit label first carries a count in brackets; the first tap loads the Taobao user
        // ID, and the label then changes to the plain submit text.
        waitFor(() -> submit.getText().toString().contains("（3次）"));
        submit.performClick();
        waitFor(() -> "tb_10001".equals(text(grade.getWindow().getDecorView(), R.id.taobao_userid)));
        assertEquals("提交", submit.getText().toString());

        grade.findViewById(R.id.img1).performClick();
        pick(grade, shot);
        // The upload is finished once the screen's uploaded-URL list holds one entry.
        waitFor(() -> uploads(grade).size() == 1);
        submit.performClick();
        waitFor(() -> shadowOf(grade).peekNextStartedActivity() != null);
        startNext(grade, GradeResultActivity.class);
        String user = get("v1/users/1/");
        assertTrue(user.contains("\"user_level_status\":\"2\""));
        assertTrue(user.contains("\"taobao_user_id\":\"tb_10001\""));
        // (?s) lets the dots match across newlines; pic_list must hold exactly one URL under the
        // server's /files/img/ path ending in shot.png.
        assertTrue(user.matches("(?s).*\"pic_list\":\\[\"http://127\\.0\\.0\\.1:\\d+/files/img/[^\"]*shot\\.png\"].*"));

        // With fromType 1 and status -1, tapping tv_shouquan only gives a toast.
        GradeActivity douyin = Robolectric.buildActivity(GradeActivity.class, new Intent().putExtra("fromType", 1)
                .putExtra("status", -1)).setup().get();
        douyin.findViewById(R.id.tv_shouquan).performClick();
        assertEquals("抖音授权在此环境不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void douyinAccountOfAnotherUserLeadsToFeedback() throws Exception {
        File shot = picture("douyin.png");
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class, new Intent()
                .putExtra("fromType", 1).putExtra("status", 0)).setup().get();
        EditText account = grade.findViewById(R.id.et_douyin_id);
        // Status 0 makes the screen fill in the user's stored Douyin account.
        waitFor(() -> "xiaolu_live".equals(account.getText().toString()));
        grade.findViewById(R.id.img1).performClick();
        pick(grade, shot);
        waitFor(() -> uploads(grade).size() == 1);
        // Submitting an account held by another user raises a dialog naming that account, whose
        // btn1 leads to the feedback screen.
        account.setText("dayu_live");
        grade.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> dialog(grade, R.id.btn1) != null);
        assertTrue(text(dialog(grade, R.id.btn1).getWindow().getDecorView(), R.id.tv_content).contains("「dayu_live」已被他人认证"));
        dialog(grade, R.id.btn1).findViewById(R.id.btn1).performClick();
        nextIntent(grade, FeedBackActivity.class);
    }

    @Test
    public void feedbackNeedsTextAndSendsThePictures() throws Exception {
        File shot = picture("feedback.png");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.edit_content);
        // Empty input is rejected with a toast.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion prove that whitespace-only input raised a
        // new toast, not the one above.
        ShadowToast.reset();
        content.setText("   ");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        content.setText("样品寄送太慢");
        // Idling the main looper runs tasks posted by the text change before the picture is
        // picked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.img1).performClick();
        // Two pictures are picked together, and both finish uploading before one is deleted.
        pick(feedback, picture("dropped.png"), shot);
        waitFor(() -> uploads(feedback).size() == 2);
        // a picture deleted after its upload is not sent
        feedback.findViewById(R.id.delete_img1).performClick();
        feedback.findViewById(R.id.submit).performClick();
        waitFor(() -> "感谢您的反馈".equals(text(feedback.getWindow().getDecorView(), R.id.tv_feed_Result)));
        // The feedback stored on the server holds the text and only the picture that was not
        // deleted.
        String advice = get("v1/advice/");
        assertTrue(advice.contains("\"content\":\"样品寄送太慢\""));
        assertTrue(advice.contains("feedback.png"));
        assertFalse(advice.contains("dropped.png"));
    }

    @Test
    public void douyinIdIsSavedToTheUser() throws Exception {
        ActivityController<MyUIDActivity> controller = Robolectric.buildActivity(MyUIDActivity.class).setup();
        MyUIDActivity uid = controller.get();
        assertEquals("点击设置", text(uid.getWindow().getDecorView(), R.id.tv_uid));
        uid.findViewById(R.id.rl_uid).performClick();
        EditMyUIDActivity edit = startNext(uid, EditMyUIDActivity.class);
        // Saving with nothing entered keeps the screen open, and back then finishes it with no
        // prompt.
        edit.findViewById(R.id.tv_save).performClick();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());

        uid.findViewById(R.id.rl_uid).performClick();
        EditMyUIDActivity again = startNext(uid, EditMyUIDActivity.class);
        ((EditText) again.findViewById(R.id.et_uid)).setText("dy_20002");
        // Back with unsaved text raises the confirm dialog; after its tv_sure, the screen is still
        // open and is used to save.
        again.onBackPressed();
        assertEquals("信息还没保存，确定返回吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        again.findViewById(R.id.tv_save).performClick();
        waitFor(again::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get("v1/users/1/").contains("\"uid\":\"dy_20002\""));
        // Resuming the ID screen lets it show the saved value in place of the prompt.
        controller.pause().resume();
        assertEquals("dy_20002", text(uid.getWindow().getDecorView(), R.id.tv_uid));
    }

    /** The URLs of the pictures the screen has uploaded so far. */
    private static java.util.List<?> uploads(Activity screen) throws Exception {
        return (java.util.List<?>) field(screen, "OSSImgString");
    }



    /**
     * Taps the level icon until the started activity is the expected one, since the page may still
     * hold the user data from before the last change; every attempt consumes one started intent.
     */
    private Intent equityTap(MainActivity main, View my, Class<?> screen) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            my.findViewById(R.id.iv_equity).performClick();
            started[0] = shadowOf(main).getNextStartedActivity();
            return started[0] != null && screen.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    /**
     * Returns the view of the first MyFragment among the main screen's fragments, or fails the
     * test when there is none.
     */
    private static View myPage(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no My page");
    }





    /**
     * Assumes the view with this ID is a TextView; another view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
