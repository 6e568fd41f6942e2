/*
 * Stand-in for zhy okhttputils' callback as this project names it (com.zhy.http.okhttp.utils
 * .MyCallback), which no registry serves: given the response body text, or the failure, on the
 * main thread; id is the request's id (always 0 here).
 */
package com.zhy.http.okhttp.utils;

import okhttp3.Call;

public abstract class MyCallback {
    public abstract void onResponse(Object response, int id);

    public abstract void onError(Call call, Exception e, int id);
}
