package com.lorvavan.goumee.network;

import android.text.TextUtils;
import android.widget.Toast;

import com.brilavik.mvvmframework.callback.HttpResultCallBack;
import com.brilavik.mvvmframework.model.HttpResult;
import com.lorvavan.goumee.MyApplication;

/**
 * The app's request subscriber: HttpResultCallBack's handling, with errors shown to the user by
 * default.
 */
public abstract class HttpResultCall<R extends HttpResult<T>, T> extends HttpResultCallBack<R, T> {

    /**
     * Toasts through the application context, so no activity is needed. Null or empty messages
     * show nothing and the code is ignored. Overrides lose the toast unless they call super.
     */
    @Override
    public void onErr(String msg, int code) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
