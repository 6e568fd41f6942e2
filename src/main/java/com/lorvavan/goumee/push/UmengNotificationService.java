/*
 * Receives pushes from the Umeng SDK, reads the JSON "body" extra, turns it into a PushMessageDao
 * with Gson and posts a notification for it. The message's custom type decides which screen a tap
 * opens. Types 1 and 6 open the message detail view, 5 opens it with a different type, 2 opens the
 * balance screen and 4 opens the order with the message's resource id. On API 26 and later the
 * shared "push_message" channel is created before posting. Dismissing a notification sends a
 * "notice_cancel" broadcast carrying its id to NotificationReceiver.
 */
package com.lorvavan.goumee.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.umeng.message.UmengMessageService;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.PushMessageDao;
import com.lorvavan.goumee.receiver.NotificationReceiver;
import com.lorvavan.goumee.ui.cash.activity.MyBalanceActivity;
import com.lorvavan.goumee.ui.message.activity.MessageDetailActivity;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;

import java.util.Random;

public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {

        // The raw JSON body is passed as content, and the title argument is empty.
        String message = intent.getStringExtra("body");

        showOpenHistoryNotice(getApplicationContext(), "", message);

    }


    public PendingIntent getDefalutIntent(int flags) {
        Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", "demouser");
        intent.putExtra("bundle", bundle);
        // Request code 0 and FLAG_CANCEL_CURRENT make each call cancel the PendingIntent returned
        // by the previous call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    public void showOpenHistoryNotice(Context context, String title, String content) {
        // content must be JSON with a body object that holds a custom object, since body and
        // body.custom are read below without checks.
        PushMessageDao pushMessageDao = new Gson().fromJson(content, PushMessageDao.class);
        // A random id in 0..9999 serves as the notification id, so two messages can collide and
        // one replaces the other.
        int id = new Random().nextInt(10000);
        NotificationCompat.Builder builder = null;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. All messages share one channel; creating it again
        // only updates the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("push_message", "通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.text_333));
            notificationChannel.setShowBadge(true);
            // The channel description is taken from the ticker of the message being posted, so it
            // follows the latest message.
            notificationChannel.setDescription(pushMessageDao.body.ticker);
            manager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent();
        // Type 6 also stores resource_id under "grade_phone" before opening the same view as type
        // 1. Any other type leaves the intent with no target class.
        switch (pushMessageDao.body.custom.type) {
            case 6: {
                PreferenceHelper.getIntance().saveString("grade_phone", pushMessageDao.body.custom.resource_id);
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("type", "1");
                break;
            }
            case 5: {
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("type", "3");
                break;
            }
            case 2: {
                intent.setClass(context, MyBalanceActivity.class);
                break;
            }
            case 4: {
                intent.setClass(context, OrderDetailActivity.class);
                intent.putExtra("id", pushMessageDao.body.custom.resource_id);
                break;
            }

            case 1: {
                intent.setClass(context, MessageDetailActivity.class);
                intent.putExtra("type", "1");
                break;
            }
        }


        // The channel id is ignored on versions without channels.
        builder = new NotificationCompat.Builder(context, "push_message");
        builder.setContentTitle(pushMessageDao.body.title)
                .setContentText(pushMessageDao.body.ticker)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)
                .setColor(ContextCompat.getColor(context, R.color.text_333));
        // The activity is started from a service context rather than an activity, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each notification's tap has its own request code (its id), so FLAG_CANCEL_CURRENT
        // cancels no earlier notification's tap action.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent deleteIntent = new Intent(context, NotificationReceiver.class);
        deleteIntent.setAction("notice_cancel");
        // The random id goes in the delete broadcast so the receiver can tell which notification
        // was dismissed. FLAG_ONE_SHOT below lets that PendingIntent be sent only once.
        deleteIntent.putExtra("id", id);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(deletePendingIntent);
        // Tapping the notification both opens the chosen screen and removes the notification.
        builder.setAutoCancel(true);
        manager.notify(id, builder.build());

    }


}
