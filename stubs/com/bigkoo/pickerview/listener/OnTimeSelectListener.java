/*
 * Stand-in for bigkoo pickerview's OnTimeSelectListener (com.bigkoo.pickerview.listener), which no
 * registry serves: receives the confirmed date and the view the picker was shown for (or null).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
