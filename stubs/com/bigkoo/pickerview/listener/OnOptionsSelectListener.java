/*
 * Stand-in for bigkoo pickerview's OnOptionsSelectListener (com.bigkoo.pickerview.listener), which
 * no registry serves: receives the confirmed index on each of the three wheels.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
