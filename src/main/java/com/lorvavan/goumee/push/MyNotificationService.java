/*
 * A started service that takes a push message as a JSON string in the "UmengMsg" extra, parses it
 * into a UMessage and posts one local notification for it. If the static oldMessage holds an
 * earlier message, UTrack is first told to clear it and record it as dismissed. The notification
 * always uses id 2, so each new one replaces the last, and tapping it sends a broadcast to
 * NotificationReceiver. Two more helpers build click and dismiss broadcasts to
 * NotificationBroadcast that carry the raw message and an action code.
 */
package com.lorvavan.goumee.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.receiver.NotificationReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationService extends Service {
    private static final String TAG=UmengNotificationService.class.getName();
    /**
     * Static, so it is shared by every instance of this service for the life of the process; when
     * it is non-null, the next incoming message dismisses it first.
     */
    public static UMessage oldMessage=null;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart the service with a null intent, which carries no message extra,
        // so parsing is skipped.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String foservice = intent.getStringExtra("UmengMsg") ;
        try {
            // A JSONException from malformed JSON is caught below, so nothing is dismissed or
            // shown for that message.
            UMessage message = new UMessage(new JSONObject(foservice));
            if(oldMessage!=null){
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
            }
            showNotification(message);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @SuppressWarnings("deprecation")
    private void showNotification(UMessage message){
        NotificationManager nm=(NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        // Each missing title, text or ticker falls back to a fixed string.
        builder.setContentTitle(message.title != null ? message.title : "\ufffd\ufffd\ufffd\ufffd\ufffd\u00b5\ufffd\ufffd\ufffd\u03e2").setContentText(message.text != null ? message.text : "safasdfaf")
                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                .setTicker(message.ticker != null ? message.ticker : "\ufffd\ufffd\ufffd\ufffd\u0368\u05aa\ufffd\ufffd\ufffd\ufffd")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)//震动
                .setSmallIcon(R.mipmap.logo);//小ICON
        Notification notification = builder.build();
        // Assigning the field replaces any flags the builder set with FLAG_AUTO_CANCEL alone, so
        // tapping removes the notification.
        notification.flags=Notification.FLAG_AUTO_CANCEL;
         // The fixed id 2 means at most one notification from this service is on screen at a time.
         nm.notify(2, notification);

    }
    public PendingIntent getDefalutIntent(int flags){
        Intent intent = new Intent(getApplicationContext(),NotificationReceiver.class);
        Bundle bundle=new Bundle();
        bundle.putString("data","demouser");
        intent.putExtra("bundle",bundle);
        // Request code 0 and the same target class give every call a matching PendingIntent, so
        // FLAG_CANCEL_CURRENT cancels the one issued before it.
        PendingIntent pendingIntent= PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }
    public PendingIntent getClickPendingIntent(Context context,UMessage msg){
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG",msg.getRaw().toString());
        intent.putExtra("ACTION", 10);
        // The request code is the current time in milliseconds cast to int; action 10 marks a
        // click.
        PendingIntent pendingIntent= PendingIntent.getBroadcast(context,(int)System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }
    public PendingIntent getDismissPendingIntent(Context context,UMessage msg){
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG",msg.getRaw().toString());
        intent.putExtra("ACTION", 11);
        // Adding 1 to the time gives this request code a different value from a click intent built
        // in the same millisecond, so FLAG_CANCEL_CURRENT here does not cancel that one; action 11
        // marks a dismissal.
        PendingIntent pendingIntent= PendingIntent.getBroadcast(context,(int)(System.currentTimeMillis()+1), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

}
