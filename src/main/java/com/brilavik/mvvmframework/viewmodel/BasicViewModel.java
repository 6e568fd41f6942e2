/*
 * Base view model that keeps the creating context, forwards notifications to an optional listener,
 * and collects RxJava subscriptions so they can be cancelled together. Subclasses subscribe
 * through addMainSubscription, which runs the work on the io scheduler and delivers results on the
 * Android main thread. unAttach later cancels those subscriptions and drops the listener and the
 * context. The dialog helpers reach the screen through the context, which must therefore be a
 * BasicActivity.
 */
package com.brilavik.mvvmframework.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.listener.OnViewModelNotifyListener;
import com.brilavik.mvvmframework.utils.NetUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BasicViewModel implements View.OnClickListener {
    private Context mContext;
    private OnViewModelNotifyListener onViewModelNotifyListener;
    private CompositeSubscription mCompositeSubscription;

    public BasicViewModel(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        // Returns the application context; after unAttach has cleared mContext, this call throws a
        // NullPointerException.
        return mContext.getApplicationContext();
    }

    public BasicActivity getActivity() {
        // The cast fails unless the constructor received a BasicActivity.
        return (BasicActivity) mContext;
    }

    public void setOnViewModelNotifyListener(OnViewModelNotifyListener onViewModelNotifyListener) {
        this.onViewModelNotifyListener = onViewModelNotifyListener;
    }

    public void onViewModelNotify(Bundle data, int type) {
        if (onViewModelNotifyListener != null) {
            onViewModelNotifyListener.onViewModelNotify(data, type);
        }
    }

    public void onViewModelNotify(int type) {
        if (onViewModelNotifyListener != null) {
            onViewModelNotifyListener.onViewModelNotify(null, type);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void addSubscription(Subscription subscription) {
        // The composite is created on first use, so a model that never subscribes holds none.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public String getTag() {
        return getClass().getName();
    }

    public void unAttach() {
        // When there are no subscriptions, this returns early and leaves the listener and context
        // in place.
        if (mCompositeSubscription == null || !mCompositeSubscription.hasSubscriptions()) {
            return;
        }
        mCompositeSubscription.unsubscribe();
        onViewModelNotifyListener = null;
        mContext = null;
    }


    /**
     * 添加观察者订阅 事件在主线程中
     *
     * @param mObservable
     * @param <T>
     * @return
     */
    protected <T> T addMainSubscription(Observable<T> mObservable, Subscriber<T> mSubscriber) {
        // Subscribes immediately; the method always returns null.
        Subscription subscription = mObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mSubscriber);
        addSubscription(subscription);
        return null;
    }

    protected void showLoadingDialog() {
        // Without a network connection, no dialog is shown.
        if (NetUtils.isConnected(getContext())) {
            getActivity().showLoadingDialog();
        }
    }

    protected void showLoadingDialog(String msg) {
        if (NetUtils.isConnected(getContext())) {
            getActivity().showLoadingDialog(msg);
        }
    }

    protected void dismissDialog() {
        getActivity().dismissDialog();
    }
}
