/*
 * Backs a brand-zone detail screen. It fetches the detail for the id given at construction, and
 * offers calls to submit an order, sign up, read user info, list addresses and record agreement to
 * the sample agreement. Each request goes through addMainSubscription with a HttpResultCall. A
 * success is reported through onViewModelNotify as type 1 with a "type" string ("detail",
 * "submit", "sign_up", "userinfo", "address"), so one listener can tell the replies apart. Status
 * 3001 opens NewLoginActivity in every callback, and every handler except getUserInfo's also
 * finishes the activity. Every onCompleted dismisses the loading dialog, which getDetail and
 * notice show before sending.
 */
package com.lorvavan.goumee.ui.brandzone.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AddressDao;
import com.lorvavan.goumee.dao.SpecShopDetailDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandZoneDetailViewModel extends BasicXRecycleViewModel {
    /**
     * Kept so that loadData can fetch the detail again without the caller passing the id.
     */
    private String id;//专场id
    public BrandZoneDetailViewModel(Context context,String id) {
        super(context);
        this.id = id;
        // id is assigned before onListRefresh runs, so loadData, which reads this.id, sees it set
        // if the refresh leads there.
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getDetail(this.id);
    }

    public void getDetail(String id) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .brandDetail(id),
                new HttpResultCall<HttpResult<SpecShopDetailDao>, SpecShopDetailDao>() {
                    @Override
                    public void onResponse(SpecShopDetailDao result, String msg) {
                        // A null result sends no notification, so the screen only sees the dialog
                        // close.
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type","detail");
                            bundle.putSerializable("DATA", result);
                            // The "type" string separates this reply from the other type-1
                            // notifications this model sends.
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        } else if (status == 1099) {
                            // The bundle is null for 1099, so the listener must not read it for
                            // that type.
                            onViewModelNotify(null, 1099);
                        } else {
                            // Other statuses go only to the base handling and send no
                            // notification.
                            super.onErr(msg, status);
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
     * 提交订单
     */
    public void submit(String id,String address_key,String start_time) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request body holds the three values exactly as passed, nulls included.
        hashMap.put("special_id", id);
        hashMap.put("address_key",address_key);
        hashMap.put("start_time",start_time);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .submitBrand(hashMap),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object o, String msg) {
                        if(o != null){
                            Bundle bundle = new Bundle();
                            bundle.putString("type","submit");
                            // The server message is forwarded so the screen can show it after
                            // submitting.
                            bundle.putString("msg", msg);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        }else{
                            // Unlike getDetail, any failure other than 3001 is reported as type 0
                            // with its status and message, not handed to super.onErr.
                            Bundle bundle = new Bundle();
                            bundle.putInt("status", status);
                            bundle.putString("msg", msg);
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
     * 报名
     */
    public void signUp(String special_id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The sign-up body carries only the special id.
        hashMap.put("special_id", special_id);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .sginUp(hashMap),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object o, String msg) {
                        if(o != null){
                            Bundle bundle = new Bundle();
                            // This success bundle carries no message, only its "type".
                            bundle.putString("type","sign_up");
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("status", status);
                            bundle.putString("msg", msg);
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
     * 获取用户信息
     */
    public void getUserInfo() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getUserInfo(PreferenceHelper.getIntance().readString("userId")),
                new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
                    @Override
                    public void onResponse(UserInfoDao result, String msg) {
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", result);
                            // Values are cached before the notification, so a listener that reads
                            // preferences sees fresh data. The + "" conversion stores a null
                            // reference as the text "null".
                            PreferenceHelper.getIntance().saveString("pid", result.pid);
                            PreferenceHelper.getIntance().saveString("is_new", result.is_new + "");
                            PreferenceHelper.getIntance().saveString("is_grade", result.user_level_status + "");
                            PreferenceHelper.getIntance().saveString("douyin_account", result.douyin_account+"");
                            PreferenceHelper.getIntance().saveString("anchor_name", result.anchor_name+"");
                            // channel is stored under the "user_type" key.
                            PreferenceHelper.getIntance().saveString("user_type", result.channel + "");
                            bundle.putString("type","userinfo");
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        // Only 3001 is handled, and the activity is not finished. Other failures
                        // are silent and send no notification.
                        if (status == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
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
     * 获取地址列表
     */
    public void getAddressList() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getAddressList("30", PreferenceHelper.getIntance().readString("userId"), "1"),
                new HttpResultCall<HttpResult<AddressDao>, AddressDao>() {
                    @Override
                    public void onResponse(AddressDao addressDao, String msg) {
                        if (addressDao != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type","address");
                        // A null addressDao sends no notification.
                        bundle.putSerializable("DATA", (ArrayList) addressDao.results);
                        onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        } else {
                            super.onErr(msg, status);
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
     * 同意样品协议
     */
    public void notice() {
        showLoadingDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The body is fixed: it always sends true for this flag.
        hashMap.put("is_agreed_sample_agreement", true);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .notice(PreferenceHelper.getIntance().readString("userId"), hashMap),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    // A success is ignored, so the screen gets no notification from this call.
                    @Override
                    public void onResponse(Object o, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int status) {
                        // Failures other than 3001 are dropped without a notification.
                        if (status == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }
}
