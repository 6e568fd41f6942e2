/*
 * Shopping-cart view model that sends requests through HttpUtil and reports results to the view
 * through onViewModelNotify, using a Bundle plus an integer code. The cart list is reported under
 * the onsale value as its code, a deletion under 3 and an item lookup under 5. The cart, delete
 * and item requests show a loading dialog first and dismiss it in onCompleted. The statistics
 * request shows no dialog and ignores errors.
 */
package com.lorvavan.goumee.ui.shopcart.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.lorvavan.goumee.dao.ShopCartDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCartViewModel extends BasicXRecycleViewModel {

    public ShopCartViewModel(Context context) {
        super(context);
    }

    /**
     * Sends "100" with onsale turned into a string, and passes onsale on as the notify code, so
     * the view tells cart variants apart by that number.
     */
    public void getShopCart(int onsale){
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().shopcart("100",onsale + ""), new HttpResultCall<HttpResult<ShopCartDao>, ShopCartDao>() {
            @Override
            public void onResponse(ShopCartDao shopCartDao, String tips) {
                Bundle bundle = new Bundle();
                // A null response becomes an empty list, so the view finds a "DATA" entry either
                // way. The cast to ArrayList is needed because putSerializable takes a
                // Serializable, and it throws ClassCastException if results is some other List.
                bundle.putSerializable("DATA",shopCartDao == null ? new ArrayList() : (ArrayList)shopCartDao.results);
                onViewModelNotify(bundle,onsale);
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
     * The ids go into the request body under the "ids" key. The response body is ignored, and
     * success only notifies with type "detele" and code 3.
     */
    public void deteleShopCart(List<String> ids){
        HashMap<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().deteleShopCart(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object object, String tips) {
                Bundle bundle = new Bundle();
                bundle.putString("type","detele");
                onViewModelNotify(bundle,3);
            }

            @Override
            public void onErr(String message, int code) {
                // 3001: login has expired
                if(code==3001){
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class)
                            .putExtra("from","goodsdetail"));
                }else {
                    super.onErr(message, code);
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
     * Builds the statistics payload: event_type, os 0, user_id read from preferences and source
     * "0". A device identifier is added only when READ_PHONE_STATE is granted; otherwise neither
     * muid nor mac is sent.
     */
    public void appStatistics(int event){
        HashMap<String,Object> params = new HashMap<>();
        params.put("event_type",event);
        params.put("os",0);
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // A non-empty IMEI is sent as muid. Only when it is empty does the mac value take its
            // place.
            if(!TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))){
                params.put("muid",AndroidUtils.getIMEI(getContext()));
            }else {
                String mac = AndroidUtils.getNewMac();
                // Only one "0" is prepended. For example, a 31-character value becomes 32, but a
                // 30-character value becomes 31.
                if(mac.length()!=32){
                    mac = "0"+mac;
                }
                params.put("mac",mac);
            }
        }
        params.put("user_id",PreferenceHelper.getIntance().readString("userId"));
        params.put("source","0");
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(params), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object object, String tips) {
                Log.i("tag",String.valueOf(object));

            }

            // Errors are dropped without any message. No dialog was shown for this request, so
            // there is nothing to dismiss.
            @Override
            public void onErr(String message, int code) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        });
    }
    public void getSearchGoodsList(String goodsId) {
        // A null or empty id returns before the dialog is shown, so no request is sent and the
        // view gets no notification.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().itemGoods(goodsId), new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
            @Override
            public void onResponse(GoodsListDao goodsListDao, String tips) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "search");
                // The result list goes under "DATA" with type "search" and notify code 5.
                bundle.putSerializable("DATA", (ArrayList) goodsListDao.results);
                onViewModelNotify(bundle, 5);
            }

            @Override
            public void onErr(String message, int code) {
                if (code == 3001) {
                    // Same 3001 redirect as in the delete call, but without the "from" extra.
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class));
                } else {
                    super.onErr(message, code);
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
     * Left empty, so data loads only through explicit calls to the public request methods.
     */
    @Override
    protected void loadData(Bundle arg) {

    }
}
