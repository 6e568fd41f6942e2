/*
 * Back twice to leave: the first press stores its time in the static lastBack and shows a toast,
 * and a press within 2000 ms of it finishes the activity.
 */
package com.lorvavan.goumee.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Press back twice within two seconds to leave.
 */
public class QuitUtil {
    private static long lastBack;

    public static void quitProgram(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBack > 2000) {
            lastBack = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
        }
    }

    public static void quitAction() {
        lastBack = 0;
    }
}
