package com.lorvavan.goumee.ui.authentication.viewmodel;

import android.content.Context;

import com.brilavik.mvvmframework.viewmodel.BasicViewModel;

/**
 * View model of AuthInfoActivity, which sends it no requests.
 */
public class UpUserInfoViewModel extends BasicViewModel {

    /**
     * Adds nothing to BasicViewModel beyond passing on the context.
     */
    public UpUserInfoViewModel(Context context) {
        super(context);
    }
}
