/*
 * Tests the message center and its detail lists against the test server. The center shows one row
 * per message type with unread badges, and it can mark all of them read. The home screen's badge
 * follows those counts, and detail rows open the balance, identity or order screens. restart
 * rebuilds the server from the data file with one change, so a test can reach states such as an
 * empty center or a failed identity check. rows, row and texts read the shown RecyclerView rows by
 * their tv_title views.
 */
package com.lorvavan.goumee.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.authentication.activity.AuthImgActivity;
import com.lorvavan.goumee.ui.cash.activity.MyBalanceActivity;
import com.lorvavan.goumee.ui.home.activity.MainActivity;
import com.lorvavan.goumee.ui.message.activity.MessageCenterActivity;
import com.lorvavan.goumee.ui.message.activity.MessageDetailActivity;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobTest extends AppTest {

    /**
     * Runs before every test, so each one starts signed in with the same category preference
     * saved.
     */
    @Before
    public void logIn() {
        signIn();
        PreferenceHelper.getIntance().saveString("category", "1,2");
    }

    @Test
    public void messagesListedMarkedReadAndOpened() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_message).performClick();
        // Robolectric only records the started intent, so the center is built from it.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, nextIntent(main, MessageCenterActivity.class)).setup().get();
        waitFor(() -> rows(center).size() == 3);
        assertEquals(Arrays.asList("账户通知", "寄样申请", "服务通知"), texts(center, R.id.tv_title));
        // texts keeps only visible badges, so three rows give two counts: the row with nothing
        // unread shows no badge.
        assertEquals(Arrays.asList("2", "1"), texts(center, R.id.tv_message_num));

        center.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()) && texts(center, R.id.tv_message_num).isEmpty());
        // Once nothing is unread, a second tap on tv_right gives a different toast instead of
        // marking again.
        center.findViewById(R.id.tv_right).performClick();
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());
        // the home screen's count follows the center's
        main.findViewById(R.id.tv_home).performClick();
        waitFor(() -> main.findViewById(R.id.tv_audited_num).getVisibility() == View.GONE);

        // The first row is the account-notice type, so its detail opens with type "1".
        rows(center).get(0).findViewById(R.id.rl_root).performClick();
        Intent open = nextIntent(center, MessageDetailActivity.class);
        assertEquals("1", open.getStringExtra("type"));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        waitFor(() -> rows(detail).size() == 3);
        assertEquals(Arrays.asList("提现到账", "佣金结算", "实名认证未通过"), texts(detail, R.id.tv_title));
        row(detail, "佣金结算").findViewById(R.id.tv_see_balance).performClick();
        nextIntent(detail, MyBalanceActivity.class);
    }

    @Test
    public void countsReadElsewhereLeaveNothingToMarkRead() throws Exception {
        // Marks every notice read directly on the server before any screen opens, so the center
        // loads with no unread counts.
        HttpURLConnection read = (HttpURLConnection) new URL(server.getBaseUrl() + "consumer/v1/notice-read/").openConnection();
        read.setRequestMethod("PUT");
        read.setRequestProperty("Authorization", "Token stand-in-token");
        // getResponseCode sends the PUT and waits for the reply, so the server has changed before
        // the center is built.
        assertEquals(200, read.getResponseCode());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitFor(() -> texts(center, R.id.tv_title).size() == 3);
        assertTrue(texts(center, R.id.tv_message_num).isEmpty());
        center.findViewById(R.id.tv_right).performClick();
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCenterThenMessagesArrive() throws Exception {
        // The notice-center list is replaced by an empty array, so the center has no rows and
        // shows its empty view.
        restart(data -> data.add("consumer/v1/notice-center/", new JsonArray()));
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity center = controller.get();
        View empty = center.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("您暂无消息通知", ((TextView) center.findViewById(R.id.tv_tips)).getText().toString());

        // restart reads the data file again, so the empty array from the previous restart is gone
        // and only the first row's count becomes 150.
        restart(data -> data.getAsJsonArray("consumer/v1/notice-center/").get(0).getAsJsonObject().addProperty("count", 150));
        // Pausing and resuming makes the center load again from the restarted server.
        controller.pause().resume();
        waitFor(() -> rows(center).size() == 3);
        assertEquals(View.GONE, empty.getVisibility());
        // A count of 150 is expected to show as "99+", and the second badge still reads 1; the
        // third row shows no badge.
        assertEquals(Arrays.asList("99+", "1"), texts(center, R.id.tv_message_num));
    }

    @Test
    public void reVerifyFollowsTheIdentityStatus() throws Exception {
        // With the default user data, re-verification only gives a toast, because the user already
        // passed the identity check.
        MessageDetailActivity verified = accountMessages();
        row(verified, "实名认证未通过").findViewById(R.id.reset_auth).performClick();
        waitFor(() -> "您已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));

        restart(data -> data.getAsJsonArray("v1/users/").get(0).getAsJsonObject().addProperty("identity_status", "2"));
        MessageDetailActivity failed = accountMessages();
        row(failed, "实名认证未通过").findViewById(R.id.reset_auth).performClick();
        // peekNextStartedActivity leaves the intent queued, so nextIntent can still take and check
        // it on the next line.
        waitFor(() -> shadowOf(failed).peekNextStartedActivity() != null);
        nextIntent(failed, AuthImgActivity.class);
    }

    @Test
    public void sampleMessageOpensItsOrder() throws Exception {
        // Type "2" opens the sample-request messages, of which the data has one.
        MessageDetailActivity samples = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        waitFor(() -> rows(samples).size() == 1);
        row(samples, "寄样申请已通过").findViewById(R.id.order_detail).performClick();
        assertEquals("2", nextIntent(samples, OrderDetailActivity.class).getStringExtra("id"));
    }

    /**
     * Opens the account-notice detail (type "1") and waits for its three rows to load.
     */
    private MessageDetailActivity accountMessages() throws Exception {
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        waitFor(() -> rows(detail).size() == 3);
        return detail;
    }

    /** Starts the stand-in again on its port, with its data file changed as given. */
    private void restart(Consumer<JsonObject> change) throws Exception {
        // The port is read before stopping, so the new server listens where the app already sends
        // its requests.
        int port = new URL(server.getBaseUrl()).getPort();
        server.stop();
        // The file is read from the test's working directory each time, so changes from earlier
        // restarts never carry over.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        // The changed JSON is passed as an in-memory stream; the file on disk stays as it was.
        server = new StandInServer(new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.UTF_8)));
        server.start(port);
    }


    /**
     * Rows are the views in R.id.recycler that hold a tv_title view.
     */
    private static List<View> rows(Activity activity) {
        return rows(activity.findViewById(R.id.recycler), R.id.tv_title);
    }

    /**
     * Returns the first row whose title matches; when none does, the AssertionError fails the test
     * with the missing title.
     */
    private static View row(Activity activity, String title) {
        for (View row : rows(activity)) {
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The texts of this view in the rows, where it is shown. */
    private static List<String> texts(Activity activity, int id) {
        // Rows whose view is not VISIBLE are skipped, so the list can be shorter than the row
        // count; for example, three rows with one hidden badge give two texts.
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            TextView view = row.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }
}
