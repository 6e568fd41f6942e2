/*
 * Wraps the home screen's network calls: category list, unread message count, search results, page
 * statistics and app event statistics. Each call is registered with addMainSubscription. Each
 * callback packs its result into a Bundle and hands it to the view through onViewModelNotify with
 * an operation code. Operation 1 carries data, and callers tell the payloads apart by the "type"
 * or "num" keys. Code 1099 signals the no-connection case. The two statistics calls ignore both
 * their responses and their errors.
 */
package com.lorvavan.goumee.ui.home.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeViewModel extends BasicViewModel {

    public HomeViewModel(Context context) {
        super(context);
    }


    /**
     * 获取首页分类
     */
    public void getCategorys(String type) {

        // A null category list sends nothing, so the view keeps its current state; otherwise the
        // list goes out as an ArrayList under "DATA" with type "classification".
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getCategorys(type),
                new HttpResultCall<HttpResult<List<ClassificationDao>>, List<ClassificationDao>>() {
                    @Override
                    public void onResponse(List<ClassificationDao> data, String msg) {
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "classification");
                            bundle.putSerializable("DATA", (ArrayList) data);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String message, int code) {
                        // Error 1099 is forwarded as its own operation so the view can show the
                        // network error page; every other code goes to the base handler.
                        if (code == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else {
                            super.onErr(message, code);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Closes any loading dialog once the request ends.
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取消息数量
     */
    public void getMessage() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getMessageNum(),
                new HttpResultCall<HttpResult<MessageCenterDao>, MessageCenterDao>() {
                    @Override
                    public void onResponse(MessageCenterDao data, String msg) {
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            // Sends the count as a string under "num" with no "type" key, for
                            // example 12 becomes "12"; the fragment parses it back to decide on
                            // "99+".
                            bundle.putString("num", "" + data.count);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String message, int code) {
                        super.onErr(message, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * 页面bi
     */
    public void pageStatistics(String type, String page) {

        PageStatistics dao = new PageStatistics();
        dao.name = page;
        String deviceToken = "";

        // Uses the stored device token when it is non-empty and "" otherwise, so imei is the
        // device model followed by the token, or the model alone.
        deviceToken = TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token")) ? "" : PreferenceHelper.getIntance().readString("device_token");
        dao.imei = AndroidUtils.getDeviceModel() + deviceToken;
        dao.full_path = type;
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().pageStatistics(dao),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String message, int code) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    public void getSearchGoodsList(String searchStr){
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().itemGoods(searchStr),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao data, String msg) {
                        // A null data object is sent as an empty list, and data.results must be an
                        // ArrayList for the cast to work.
                        Bundle bundle = new Bundle();
                        bundle.putString("type","search");
                        // The search results share operation 1 with the category response, told
                        // apart only by type "search".
                        bundle.putSerializable("DATA", data == null ? new ArrayList() : (ArrayList) data.results);
                        onViewModelNotify(bundle, 1);
                    }
                    @Override
                    public void onErr(String message, int code) {
                        // Error 1099 goes out as operation 1099; other errors run the base handler
                        // and then send operation 0 with an empty bundle.
                        if (code == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);

                        } else {
                            super.onErr(message, code);
                            //需要为错误添加占位状态。
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 0);
                        }
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * Sends an app event with its type, os 0, a user id from preferences and source "0"; a device
     * identifier is added only when the phone-state permission is granted.
     */
    public void appStatistics(int type) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", type);
        hashMap.put("os", 0);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            // Without an IMEI, sends the MAC string as "mac" instead of "muid"; one "0" is
            // prefixed when its length is not 32, so a 31-character value becomes 32.
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String macStr = AndroidUtils.getNewMac();
                if (macStr.length() != 32) {
                    macStr = "0" + macStr;
                }
                hashMap.put("mac", macStr);
            } else {
                hashMap.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }

        hashMap.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        hashMap.put("source", "0");
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(hashMap),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {
                    }

                    @Override
                    public void onErr(String message, int code) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }


}
