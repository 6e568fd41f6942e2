/*
 * Handles taps on app notifications. It uses isRunningApp to decide whether the app is already
 * running. If it is, the receiver reads a JSON string from the "data" entry of the "bundle" extra;
 * a GUIDE_AUDIT notice sends a "guide_status" broadcast and any other notice opens MainActivity.
 * If it isn't, the receiver starts the package's launch activity and passes the "bundle" extra
 * along.
 */
package com.lorvavan.goumee.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lorvavan.goumee.ui.home.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isRunningApp(context, "com.lorvavan.goumee")) {
            // app process is alive
            Intent mainIntent = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // intent获取bundle
            Bundle bundle = intent.getBundleExtra("bundle");
            // A swiped-away notification ("notice_cancel") carries no bundle and opens nothing.
            if (bundle == null) return;
            try {
                String dataString = bundle.getString("data");
                // A missing "type" or unparsable data throws JSONException, which is caught below,
                // so nothing opens or is broadcast.
                JSONObject jsonObject = new JSONObject(dataString);
                if ("GUIDE_AUDIT".equals(jsonObject.getString("type"))) {
                    jsonObject.getString("status");
                    Intent mainIntent1 = new Intent();
                    mainIntent1.setAction("guide_status");
                    mainIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.sendBroadcast(mainIntent1);
                } else {
                    // Other notice types bring MainActivity to the front.
                    context.startActivity(mainIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // app process is dead
            Log.i("NotificationReceiver", "the app process is dead");
            String packageName = "com.lorvavan.goumee";
            PackageManager packageManager = context.getPackageManager();
            // Without the app running, the package's launcher entry is used to cold-start it.
            Intent intent1 = packageManager.getLaunchIntentForPackage(packageName);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent1.putExtra("bundle",intent.getStringExtra("bundle"));
            context.startActivity(intent1);
        }
    }

    /**
     * Looks at up to 100 running tasks. The app counts as running only if some task has both its
     * top and base activity in the package; a task whose base is this app but whose top activity
     * belongs to another package does not count.
     */
    public boolean isRunningApp(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }
}
