/*
 * Reports a push notification's click or dismissal: the message JSON in the "MSG" extra is rebuilt
 * into a UMessage, and the "ACTION" extra chooses the report, 10 for a click and 11 for a
 * dismissal.
 */
package com.lorvavan.goumee.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives MyNotificationService's click (ACTION 10) and dismiss (ACTION 11) intents and reports
 * them for the message in "MSG".
 */
public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            UMessage msg = new UMessage(new JSONObject(intent.getStringExtra("MSG")));
            // A missing ACTION gives -1, which matches neither branch, so nothing is reported.
            int action = intent.getIntExtra("ACTION", -1);
            if (action == 10) {
                UTrack.getInstance(context).trackMsgClick(msg);
            } else if (action == 11) {
                UTrack.getInstance(context).trackMsgDismissed(msg);
            }
            // The service's held message is cleared whichever action arrived.
            MyNotificationService.oldMessage = null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
