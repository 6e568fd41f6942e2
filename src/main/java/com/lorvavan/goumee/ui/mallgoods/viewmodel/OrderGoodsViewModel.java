/*
 * Loads paged goods lists for a list screen built on BasicXRecycleViewModel, and also sends
 * page-view and app-event statistics. getGoodsList reads page and page size from the base class
 * and turns each filter into a request string. It reports the result list under "DATA" with code
 * 1, or an empty bundle with code 1099 when the server returns code 1099. The statistics calls
 * send their data and discard the outcome.
 */
package com.lorvavan.goumee.ui.mallgoods.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderGoodsViewModel extends BasicXRecycleViewModel {

    /**
     * Set once by the constructor. Inside getGoodsList the ordering parameter shadows this field,
     * so that request uses the caller's value.
     */
    private String ordering;

    /**
     * The base class's onListRefresh is called right after ordering is stored, as the last step of
     * construction.
     */
    public OrderGoodsViewModel(Context context,String ordering) {
        super(context);
        this.ordering = ordering;
        onListRefresh();
    }

    /**
     * Left empty, so list data in this class arrives through getGoodsList calls.
     */
    @Override
    protected void loadData(Bundle bundle){
    }

    /**
     * Empty price and discount filters are sent as "". is_display -1 means no filter and is sent
     * as ""; any other value is sent as text, so 1 becomes "1".
     */
    public void getGoodsList(String parent, String kuran_brand, String ordering, String price_min, String price_max, String discount,int is_display,String uid){
        showLoadingDialog();
        // 折扣按整数提交，放大100倍
        if(!TextUtils.isEmpty(discount)){
            // For example, discount "8" is sent as "800". Double.valueOf throws on a value that
            // is not a number, so callers must pass numbers.
            discount = ""+Math.round(Double.valueOf(discount)*100);
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoods(parent, null, "" + getPageSize(), "" + getPage(), ordering,
                TextUtils.isEmpty(price_min) ? "" : price_min,
                TextUtils.isEmpty(price_max) ? "" : price_max,
                TextUtils.isEmpty(discount) ? "" : discount,
                is_display == -1 ? "" : ""+is_display,
                uid
                ), new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
            @Override
            public void onResponse(GoodsListDao result, String msg) {
                Bundle bundle = new Bundle();
                // A null result is sent as an empty list.
                bundle.putSerializable("DATA", result == null ? new ArrayList() : (ArrayList) result.results);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
               // Server code 1099 is reported as its own notify code with an empty bundle; other
               // codes use the default handling.
               if(code==1099){
                   Bundle bundle = new Bundle();
                   onViewModelNotify(bundle,1099);
               }else {
                   super.onErr(msg, code);
               }
            }
        });

    }

    /**
     * Builds a page-view report whose imei is the device model followed by the stored
     * "device_token", or the model alone when none is stored. The response and every error are
     * ignored.
     */
    public void pageStatistics(String full_path, String name){
        PageStatistics pageStatistics = new PageStatistics();
        pageStatistics.name = name;
        String id =TextUtils.isEmpty( PreferenceHelper.getIntance().readString("device_token")) ?"": PreferenceHelper.getIntance().readString("device_token");
        pageStatistics.imei = AndroidUtils.getDeviceModel()+id;
        pageStatistics.full_path = full_path;

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().pageStatistics(pageStatistics), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object result, String msg) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onErr(String msg, int code) {

            }
        });
    }

    /**
     * Builds the event map with event_type, os 0, user_id and source "0". With READ_PHONE_STATE
     * granted it adds a non-empty IMEI as "muid"; otherwise it adds a MAC string, given one
     * leading "0" when its length is not 32.
     */
    public void appStatistics(int type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("event_type", type);
        data.put("os", 0);
        if(!TextUtils.isEmpty( PreferenceHelper.getIntance().readString("device_token"))){
            PreferenceHelper.getIntance().readString("device_token");
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String mac = AndroidUtils.getNewMac();
                if (mac.length() != 32) {
                    mac = "0" + mac;
                }
                data.put("mac", mac);
            } else {
                data.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        data.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        data.put("source", "0");

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(data), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object result, String msg) {
                // The response is only written to the log under tag "tag", and errors are ignored.
                Log.i("tag",String.valueOf(result));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onErr(String msg, int code) {
            }
        });
    }
}
