/*
 * Stand-in for bigkoo pickerview's CustomListener (com.bigkoo.pickerview.listener), which no
 * registry serves: given the caller's own picker layout once it is inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
