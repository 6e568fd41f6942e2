/*
 * Click listener that forwards a click to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * ms have passed since the last forwarded click; clicks inside that window are dropped.
 */
package com.brilavik.mvvmframework.widget;

import android.view.View;

import java.util.Calendar;

/**
 * 防止重复点击监听事件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: after a click forwarded at 5000 ms, a click at 5800 is dropped and one at 6001
        // passes; the first click passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
