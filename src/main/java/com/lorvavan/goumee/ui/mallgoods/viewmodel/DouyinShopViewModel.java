/*
 * Sends the requests behind a shop goods screen: a filtered, paged goods list, a category list,
 * and two statistics calls whose responses are not passed to the view. getGoodsList and
 * getCategorys open the loading dialog before their request and close it in onCompleted. Both
 * report data to the view through onViewModelNotify with code 1, and a "type" of "classification"
 * marks categories. loadData is empty, so lists load only when getGoodsList is called, using the
 * base class's current page and page size.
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
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DouyinShopViewModel extends BasicXRecycleViewModel {

    public DouyinShopViewModel(Context context) {
        super(context);

    }

    @Override
    protected void loadData(Bundle instanceState) {

    }

    public void getGoodsList(String sellerId, String sortType, String startPrice, String endPrice, String discount, int isPrivilege, String itemId) {
        showLoadingDialog();

        // A non-empty discount must parse as a number; it is scaled by 100 and rounded, e.g.
        // "0.85" becomes "85". An empty or null discount is left as it is and sent as empty.
        if (!TextUtils.isEmpty(discount)) {
            discount = Math.round(Double.valueOf(discount) * 100) + "";
        }

        String finalDiscount = discount;
        // Filters are normalised before sending. A sortType of "0" and an isPrivilege of -1 become
        // empty strings, and null or empty prices become empty too. sortType itself must not be
        // null, since equals is called on it. Page size is passed before page here.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getSecondSubgoodsList(
                                getPageSize() + "",
                                getPage() + "",
                                sellerId,
                                sortType.equals("0") ? "" : sortType,
                                TextUtils.isEmpty(startPrice) ? "" : startPrice,
                                TextUtils.isEmpty(endPrice) ? "" : endPrice,
                                TextUtils.isEmpty(finalDiscount) ? "" : finalDiscount,
                                isPrivilege == -1 ? "" : isPrivilege + "",
                                itemId),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(GoodsListDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", (ArrayList) data.results);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        super.onErr(msg, code);
                        // After the base handling, a fixed no-more-data message or code 1 is
                        // turned into an empty list under code 1. The view then ends its list as
                        // it would for an empty page, rather than only seeing the error.
                        if ("暂无更多数据".equals(msg) || 1 == code) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", new ArrayList());
                            onViewModelNotify(bundle, 1);
                        }
                    }
                }
        );
    }

    public void getCategorys(String parent_id) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getCategorys(parent_id),
                new HttpResultCall<HttpResult<List<ClassificationDao>>, List<ClassificationDao>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(List<ClassificationDao> data, String msg) {
                        // A null category list sends nothing to the view.
                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "classification");
                            bundle.putSerializable("DATA", (ArrayList<ClassificationDao>) data);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        // Code 1099 is forwarded as a notification code with a null bundle instead
                        // of going through the base error handling.
                        if (code == 1099) {
                            onViewModelNotify(null, 1099);
                        } else {
                            super.onErr(msg, code);
                        }
                    }
                }
        );
    }

    public void pageStatistics(String page_id, String name) {
        PageStatistics pageStatistics = new PageStatistics();

        pageStatistics.name = name;
        // The stored device token is used when present; if it is empty or missing, imei is the
        // device model alone.
        String s = TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token")) ? "" : PreferenceHelper.getIntance().readString("device_token");
        pageStatistics.imei = AndroidUtils.getDeviceModel() + s;
        pageStatistics.full_path = page_id;
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .pageStatistics(pageStatistics),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int code) {

                    }
                }
        );
    }

    public void appStatistics(int event_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", event_type);
        map.put("os", 0);
        // Without READ_PHONE_STATE granted, neither mac nor muid is added, and the event goes out
        // with the other fields only.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {

                String newMac = AndroidUtils.getNewMac();
                // A value of any length other than 32 gets one leading "0", e.g. 31 characters
                // become 32; a 32-character value is kept as is.
                newMac = newMac.length()==32?newMac:(0+newMac);

                    map.put("mac", newMac);
            } else {
                map.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }

        // user_id is read from preferences as stored; os and source are fixed values.
        map.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        map.put("source", "0");

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .appStatistics(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onResponse(Object data, String msg) {
                        // The response is only logged; nothing is passed to the view.
                        Log.i("tag", String.valueOf(data));
                    }

                    @Override
                    public void onErr(String msg, int code) {

                    }
                }
        );
    }
}
