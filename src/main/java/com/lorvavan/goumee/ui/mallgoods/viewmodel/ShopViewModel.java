/*
 * Loads the paged goods list of one shop and sends two statistics requests whose outcomes are
 * ignored. The constructor stores the user type and both shop ids, then calls onListRefresh.
 * loadData requests goods only when shopId is non-null, and getGoodsList returns early for a
 * userType of -1. Results reach the view through onViewModelNotify, with code 1 for data and 1099
 * or 0 for errors.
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

public class ShopViewModel extends BasicXRecycleViewModel {
    private int userType;
    private String shopId;
    private String douyinShopId;

    public ShopViewModel(Context context, int userType, String douyinShopId, String shopId) {
        super(context);
        this.shopId = shopId;
        this.userType = userType;
        this.douyinShopId = douyinShopId;
        // The fields are assigned before this call, so any load it starts sees the shop ids and
        // user type.
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle bundle) {
        // A null shopId skips the request entirely, so no notification is sent.
        if (shopId != null) {
            getGoodsList();
        }

    }

    public void getGoodsList() {
        // This returns before the dialog is shown, so a -1 user type leaves the view with no
        // callback.
        if (userType == -1) {
            return;
        }

        showLoadingDialog();
        // The page size and page number come from the base class, and a null douyinShopId is sent
        // as "".
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                .sendRequest().getShopsGoods(getPageSize() + "", getPage() + "", shopId, douyinShopId == null ? "" : douyinShopId), new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
            @Override
            public void onResponse(GoodsListDao result, String message) {
                // A null result sends nothing, so the view gets no code-1 notification.
                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", (ArrayList) result.results);
                    onViewModelNotify(bundle, 1);
                }

            }

            @Override
            public void onErr(String err, int code) {
                // Both error branches send this same empty Bundle; only codes other than 1099 also
                // run base error handling before code 0.
                Bundle bundle = new Bundle();
                if (code == 1099) {

                    onViewModelNotify(bundle, 1099);
                } else {

                    super.onErr(err, code);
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
     * imei is the device model followed by the stored device_token, so a model "X1" with no token
     * gives "X1". The empty callbacks mean success and failure are both ignored.
     */
    public void pageStatistics(String full_path, String name) {
        PageStatistics pageStatistics = new PageStatistics();
        pageStatistics.name = name;
        // A null or empty token becomes "", so the string join never adds "null".
        String token = TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token")) ? "" : PreferenceHelper.getIntance().readString("device_token");
        pageStatistics.imei = AndroidUtils.getDeviceModel() + token;
        pageStatistics.full_path = full_path;
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest()
                        .pageStatistics(pageStatistics),
                new HttpResultCall<HttpResult<Object>, Object>() {

                    @Override
                    public void onResponse(Object result, String message) {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onErr(String err, int code) {

                    }
                });
    }

    /**
     * event_type, os 0, source "0" and the stored userId are always sent. A device identifier is
     * added only when READ_PHONE_STATE is granted: the IMEI as "muid", or else the MAC.
     */
    public void appStatistics(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", type);
        params.put("os", 0);
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE)) {
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                // Without an IMEI the MAC is sent, padded to 32 characters
                String mac = AndroidUtils.getNewMac();
                params.put("mac", mac.length() == 32 ? mac : "0" + mac);
            } else {
                // getIMEI is called a second time here rather than reusing the value checked
                // above.
                params.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        params.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        params.put("source", "0");
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest()
                        .appStatistics(params),
                new HttpResultCall<HttpResult<Object>, Object>() {

                    @Override
                    public void onResponse(Object result, String message) {
                        // A null response body is logged as "null".
                        Log.i("tag", String.valueOf(result));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // Errors are dropped with no base handling and no notification.
                    @Override
                    public void onErr(String err, int code) {

                    }
                });
    }
}
