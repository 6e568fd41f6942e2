/*
 * Drives push handling under Robolectric. Each push hands a custom message to the notification
 * service and reads back the single notification it posted from the shadow NotificationManager.
 * Sending that notification's content or delete intent shows which screen the application starts.
 * running() fakes the task list that decides whether a tap reopens the app.
 */
package com.lorvavan.goumee.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.AppTest;
import com.lorvavan.goumee.push.notification.AndroidUnicast;
import com.lorvavan.goumee.ui.cash.activity.MyBalanceActivity;
import com.lorvavan.goumee.ui.home.activity.StartActivity;
import com.lorvavan.goumee.ui.message.activity.MessageDetailActivity;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushJobTest extends AppTest {

    @Test
    public void pushedMessagesOpenTheirScreens() throws Exception {
        signIn();
        // Each row holds the push type, the expected screen class, and an extra key with its
        // expected value, or nulls when the screen takes no extra. Types 1 and 6 both give type
        // "1", and type 5 gives "3".
        Object[][] cases = {
                {1, MessageDetailActivity.class, "type", "1"},
                {5, MessageDetailActivity.class, "type", "3"},
                {6, MessageDetailActivity.class, "type", "1"},
                {2, MyBalanceActivity.class, null, null},
                {4, OrderDetailActivity.class, "id", "3"},
        };
        for (Object[] c : cases) {
            // Every case uses resource id 3, which the order case expects back as its id extra.
            Notification notification = push((Integer) c[0], "3");
            assertEquals("标题" + c[0], String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
            // Sending the content intent records the started screen on the application's shadow,
            // where the next line reads it back.
            notification.contentIntent.send();
            Intent screen = shadowOf(app()).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), screen.getComponent().getClassName());
            if (c[2] != null) {
                assertEquals(c[3], screen.getStringExtra((String) c[2]));
            }
            // The order detail screen is the sample orders job's; the others open here.
            if (c[1] != OrderDetailActivity.class) {
                // Setting the screen up checks that it accepts the pushed intent without finishing
                // at once.
                Activity opened = Robolectric.buildActivity((Class<? extends Activity>) c[1], screen).setup().get();
                assertFalse(opened.isFinishing());
            }
        }
        // After the loop, the stored grade_phone equals "3", the resource id used in every push.
        assertEquals("3", PreferenceHelper.getIntance().readString("grade_phone"));
    }

    @Test
    public void olderNotificationOfTheSameScreenStillOpens() throws Exception {
        // Two type-4 pushes carry different ids. The earlier notification must still open id 3, so
        // the later push must not replace the extras of its intent.
        Notification older = push(4, "3");
        push(4, "7");
        older.contentIntent.send();
        assertEquals("3", shadowOf(app()).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void swipeWhileRunningOpensNothing() throws Exception {
        // While the app's task is running, swiping the notification away through its delete intent
        // must start no activity.
        running(true);
        Notification notification = push(1, "9");
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void repostedMessageTapOpensTheApp() throws Exception {
        // This message is passed to MyNotificationService as an extra and reposted by it as
        // notification id 2.
        String message = "{\"msg_id\":\"m1\",\"display_type\":\"custom\",\"body\":{\"title\":\"t\",\"text\":\"x\"}}";
        Robolectric.buildService(MyNotificationService.class, new Intent().putExtra("UmengMsg", message)).create().startCommand(0, 1);
        Notification notification = shadowOf(manager()).getNotification(2);
        // While the app's task runs, the tap opens nothing. Once no task runs, the same intent
        // starts StartActivity.
        running(true);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        running(false);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unicastPayloadNamesTheDevice() throws Exception {
        // Only the app key belongs in the post body, and the last assertion checks that the master
        // secret text appears nowhere in it.
        AndroidUnicast unicast = new AndroidUnicast("app-key", "master-secret");
        unicast.setDeviceToken("device-1");
        JSONObject body = new JSONObject(unicast.getPostBody());
        assertEquals("app-key", body.getString("appkey"));
        assertEquals("unicast", body.getString("type"));
        assertEquals("device-1", body.getString("device_tokens"));
        assertFalse(body.has("appMasterSecret") || unicast.getPostBody().contains("master-secret"));
    }

    /** Hands the service a message of this type as the push SDK does, and returns its notification. */
    private Notification push(int type, String resourceId) {
        // A fresh service is built for each push. onMessage reads the JSON from the "body" extra,
        // with type and resource_id inside body.custom.
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        String body = "{\"display_type\":\"custom\",\"body\":{\"title\":\"标题" + type + "\",\"ticker\":\"内容\","
                + "\"custom\":{\"type\":" + type + ",\"resource_id\":\"" + resourceId + "\"}}}";
        // Clearing first lets the one-notification assertion hold and ensures the notification
        // returned is the one this push posted.
        manager().cancelAll();
        service.onMessage(service, new Intent().putExtra("body", body));
        List<Notification> all = shadowOf(manager()).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Makes the app's task the running one (or none), as NotificationReceiver checks it. */
    private static void running(boolean yes) {
        // Top and base activity are both this app's StartActivity, and an empty list stands for
        // the app not running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), StartActivity.class);
        task.baseActivity = task.topActivity;
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(yes ? Collections.singletonList(task) : Collections.<ActivityManager.RunningTaskInfo>emptyList());
    }

    private static NotificationManager manager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
