package com.brilavik.mvvmframework.callback;

import com.brilavik.mvvmframework.model.HttpResult;

import java.io.IOException;

import rx.Subscriber;

/**
 * Reads the envelope: code 200 goes to onResponse, any other code to onErr. A failed call goes to
 * onErr with 1099 (no network) for an IOException or -1 otherwise, then to onCompleted.
 */
public abstract class HttpResultCallBack<R extends HttpResult<T>, T> extends Subscriber<R> {

    @Override
    public void onNext(R r) {
        if (r.getCode() == 200) {
            onResponse(r.getData(), r.getMsg());
        } else {
            onErr(r.getMsg(), r.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message may be null. An IOException includes timeouts and unknown hosts, so these
        // are reported as 1099 too.
        onErr(e.getMessage(), e instanceof IOException ? 1099 : -1);
        // Rx never calls onCompleted after onError, so it is called here to end both paths the
        // same way.
        onCompleted();
    }

    @Override
    public void onCompleted() {
    }

    public abstract void onResponse(T data, String msg);

    public void onErr(String msg, int code) {
    }
}
