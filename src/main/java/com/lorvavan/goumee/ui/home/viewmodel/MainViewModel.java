/*
 * Backs the main screen's startup and analytics requests: version check, page and app statistics,
 * recommended modules and classifications, and the next-day schedule alert. The constructor starts
 * the version check, so building the model sends that request. Each callback reports to the view
 * through onViewModelNotify. Data goes out as operation 1, tagged by "type" ("updata", "head",
 * "homeclassification", "byday"), and the version check's failure goes out as operation 0. Other
 * errors go to the base handler, are ignored, or are only logged.
 */
package com.lorvavan.goumee.ui.home.viewmodel;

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
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.UpVersion;
import com.lorvavan.goumee.dao.home_coutom.HomeHeadDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainViewModel extends BasicViewModel {

    public MainViewModel(Context context) {
        super(context);
        // Runs the version check right away, so any screen that creates this model triggers it on
        // creation.
        upVersion();
    }

    /***
     * 获取版本号
     */
    public void upVersion() {
        // Sends three fixed arguments; the reply is forwarded as it arrives, even when data is
        // null.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().upVersion("1", "1", "1.7.1"),
                new HttpResultCall<HttpResult<UpVersion>, UpVersion>() {
                    @Override
                    public void onResponse(UpVersion data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", data);
                        bundle.putString("type", "updata");
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String message, int code) {
                        // After the base error handling, the message is forwarded under "content"
                        // as operation 0 so the view can react to a failed check.
                        super.onErr(message, code);
                        Bundle bundle = new Bundle();
                        bundle.putString("content", message);
                        onViewModelNotify(bundle, 0);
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
        // Unlike HomeViewModel's version, imei here is only the device model, with no device token
        // appended.
        dao.imei = AndroidUtils.getDeviceModel();
        dao.full_path = type;
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().pageStatistics(dao),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String message, int code) {
                        super.onErr(message, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 获取推荐活动列表
     */
    public void coutomModule() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().coutomModule("1"),
                new HttpResultCall<HttpResult<HomeHeadDao>, HomeHeadDao>() {
                    @Override
                    public void onResponse(HomeHeadDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "head");
                        // Forwards only the frontend_settings list of the response, cast to
                        // ArrayList so it can travel as a Serializable.
                        bundle.putSerializable("DATA", (ArrayList) data.frontend_settings);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String message, int code) {
                        super.onErr(message, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 获取推荐分类列表
     */
    public void getClassificationList() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getHomeClassification(),
                new HttpResultCall<HttpResult<HomeClassificationDao>, HomeClassificationDao>() {
                    @Override
                    public void onResponse(HomeClassificationDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "homeclassification");
                        // Forwards the whole classification object rather than a list.
                        bundle.putSerializable("DATA", data);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String message, int code) {
                        super.onErr(message, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 后台统计
     *
     * @param type
     */
    public void appStatistics(int type) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", type);
        hashMap.put("os", 0);
        if (!TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token"))) {
            String deviceToken = PreferenceHelper.getIntance().readString("device_token");
        }
        // Adds "mac" when no IMEI is available, with one "0" prefixed to a MAC that is not 32
        // characters long, and otherwise adds "muid" with the IMEI; neither is added without the
        // phone-state permission.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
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
                        // A null response body is logged as "null".
                        Log.i("tag", String.valueOf(data));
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

    /**
     * 续播提示
     */
    public void listSchedListByDay() {
        // The loading dialog shown here is closed in onCompleted.
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().tomorrowAlert(true),
                new HttpResultCall<HttpResult<Object>, Object>() {

                    @Override
                    public void onResponse(Object data, String msg) {
                        // The response arrives as an untyped object, so it is turned back into
                        // JSON and re-parsed with a TypeToken to get a typed List of
                        // LiveSchedulingDao.
                        String s = new Gson().toJson(data);
                        Type type = new TypeToken<List<LiveSchedulingDao>>() {
                        }.getType();
                        List<LiveSchedulingDao> schedulingDaoList = new Gson().fromJson(s, type);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "byday");
                        bundle.putSerializable("DATA", (ArrayList) schedulingDaoList);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String message, int code) {
                        // Errors are only logged and nothing is sent to the view.
                        Log.i("tag1", message + "--" + code);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }


}
