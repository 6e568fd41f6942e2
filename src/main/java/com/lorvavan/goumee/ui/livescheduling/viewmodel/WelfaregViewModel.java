/*
 * Fetches the Yinghuo share text as soon as it is built, and on request either a group goods
 * detail or a plain goods detail by id. Each request shows the loading dialog, goes through
 * HttpUtil with addMainSubscription, and dismisses the dialog in onCompleted. Success is reported
 * as action 1 with a "type" key: "remark" for share text, "goodsDetail" for either detail. A
 * detail error whose text contains "Not found." is reported as action 0 with type "goodsDetail".
 * Code 3001 opens NewLoginActivity in all three requests, but only the share-text request also
 * finishes the current activity.
 */
package com.lorvavan.goumee.ui.livescheduling.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.BuySend;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

public class WelfaregViewModel extends BasicViewModel {
    public WelfaregViewModel(Context context) {
        super(context);
        // The share-text request starts during construction, without any call from the view.
        getYinghuo();
    }

    /*
    获取赢火分享语
     */
    public void getYinghuo() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).
                        sendRequest().getYinghuo(),
                new HttpResultCall<HttpResult<BuySend>, BuySend>() {
                    @Override
                    public void onResponse(BuySend obj, String msg) {
                        // A null payload produces no notification.
                        if (obj != null) {
                            Bundle data = new Bundle();
                            data.putString("type", "remark");
                            data.putSerializable("DATA", obj);
                            onViewModelNotify(data, 1);
                        }
                    }

                    @Override
                    public void onErr(String err, int code) {
                        if (code== 3001){
                            getActivity().startActivity(new Intent(getActivity().
                                    getApplicationContext(), NewLoginActivity.class).
                                    putExtra("from","goodsdetail"));
                            // After starting the login screen this request also closes the current
                            // activity, which the two detail requests do not do.
                            getActivity().finish(); }else {
                            super.onErr(err, code);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }
    /*
    获取商品详情
     */
    public void getPlayGoodsDetail(String goodsId) {
        showLoadingDialog();
        // goodsId is passed unchanged to getGoodsGroupDetail.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).
                        sendRequest().getGoodsGroupDetail(goodsId),
                new HttpResultCall<HttpResult<PlayTogetherDao>, PlayTogetherDao>() {
                    @Override
                    public void onResponse(PlayTogetherDao obj, String msg) {
                        // This bundle carries only the type key; the PlayTogetherDao result is not
                        // put into it.
                        Bundle data = new Bundle();
                        data.putString("type", "goodsDetail");
                        onViewModelNotify(data, 1);
                    }

                    @Override
                    public void onErr(String err, int code) {
                        // Code 3001 opens the login screen but leaves the current activity
                        // running.
                        if (code== 3001){
                            getActivity().startActivity(new Intent(getActivity().
                                    getApplicationContext(), NewLoginActivity.class).
                                    putExtra("from","goodsdetail")); }else
                        if (err.contains("Not found.")){
                            // The match is on a substring of err, so any message containing "Not
                            // found." becomes action 0; errors matching neither branch get no
                            // handling, and super.onErr is not called.
                            Bundle data = new Bundle();
                            data.putString("type", "goodsDetail");
                            onViewModelNotify(data, 0);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }
    /*
    普通商品获取商品详情
     */
    public void getGoodsDetail(String goodsId) {
        showLoadingDialog();
        // Same flow as getPlayGoodsDetail, but it uses the getGoodsDetail endpoint and
        // GoodsInfoDao.
        addMainSubscription((HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getGoodsDetail(goodsId)),
                new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
                    @Override
                    public void onResponse(GoodsInfoDao obj, String msg) {
                        if (obj != null ) {
                            Bundle data = new Bundle();
                            data.putString("type", "goodsDetail");
                            // Unlike getPlayGoodsDetail, the result object is sent under "DATA",
                            // and a null result sends nothing.
                            data.putSerializable("DATA", obj);
                            onViewModelNotify(data, 1);
                        }
                    }
                    @Override
                    public void onErr(String err, int code) {
                        if (code== 3001){
                            getActivity().startActivity(new Intent(getActivity().
                                    getApplicationContext(), NewLoginActivity.class).
                                    putExtra("from","goodsdetail")); }else
                            if (err.contains("Not found.")){
                            // A not-found error is reported exactly as in getPlayGoodsDetail:
                            // action 0 with type "goodsDetail".
                            Bundle data = new Bundle();
                            data.putString("type", "goodsDetail");
                            onViewModelNotify(data, 0);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs after success or error and closes the dialog opened at the start.
                        dismissDialog();

                    }
                });
    }
}
