package com.brilavik.mvvmframework.listener;

import android.os.Bundle;

/**
 * The view model reports results to its screen through this: data may be null, type says what
 * happened (1099: no network).
 */
public interface OnViewModelNotifyListener {
    /**
     * The screens' default implementation does nothing.
     */
    void onViewModelNotify(Bundle data, int type);
}
