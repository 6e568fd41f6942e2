/*
 * Stand-in for bigkoo pickerview's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener),
 * which no registry serves: told the wheels' date each time a wheel turns.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
