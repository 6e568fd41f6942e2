/*
 * Sends the network requests behind a group-buy goods detail screen and passes each result to the
 * view through onViewModelNotify, as a Bundle whose "type" string names the request that answered.
 * Every request goes through HttpUtil's request service into addMainSubscription with an
 * HttpResultCall. Its onResponse builds the bundle, onErr mostly turns status 3001 into a jump to
 * NewLoginActivity, and onCompleted dismisses the loading dialog in most methods. The only state
 * shared between calls is in PreferenceHelper: userId and device_token are read there, and
 * getUserInfo writes pid and level. Success notifications use code 1, and only the failed group
 * submit notifies with code 0.
 */
package com.lorvavan.goumee.ui.mallgoods.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AddressDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsSkuDao;
import com.lorvavan.goumee.dao.LiveSchListDao;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailPlayTogetherViewModel extends BasicViewModel {

    public GoodsDetailPlayTogetherViewModel(Context mContext, String stringExtra)
    {
        super(mContext);
    }


    /**
     * Loads the group detail for id and notifies with type "detail", putting the PlayTogetherDao
     * under "DATA" even when it is null. The loading dialog shown first is closed in onCompleted.
     */
    public void getGoodsDetail(String id) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsGroupDetail(id),
                new HttpResultCall<HttpResult<PlayTogetherDao>, PlayTogetherDao>() {
                    @Override
                    public void onResponse(PlayTogetherDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", data);
                        bundle.putString("type", "detail");

                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        // Status 3001 opens the login screen tagged from "goodsdetail" but leaves
                        // this activity open. Any other status goes to the base onErr.
                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                        } else
                            super.onErr(msg, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }


    /**
     * Loads the SKU data for id and notifies with type "getSkuList". A null body produces no
     * notification, so the view hears nothing in that case.
     */
    public void getSkuList(String id) {
        showLoadingDialog();

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsSku(id),
                new HttpResultCall<HttpResult<GoodsSkuDao>, GoodsSkuDao>() {
                    @Override
                    public void onResponse(GoodsSkuDao data, String msg) {

                        if (data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "getSkuList");
                            bundle.putSerializable("DATA", data);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        // Only 3001 is handled here. Unlike getGoodsDetail, other statuses are not
                        // passed on to the base onErr.
                        if (status == 3001) {
                            // Token过期处理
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
     * Fetches the user's addresses and notifies with type "address". userId is read from
     * preferences at call time, and the other two literal arguments are sent as they stand. No
     * loading dialog is shown here, though onCompleted still calls dismissDialog.
     */
    public void getAddressList() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getAddressList("30", PreferenceHelper.getIntance().readString("userId"), "1"),
                new HttpResultCall<HttpResult<AddressDao>, AddressDao>() {
                    @Override
                    public void onResponse(AddressDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "address");
                        // data.results is cast to ArrayList so it can go into the Bundle as
                        // Serializable. A null data is sent as an empty list.
                        bundle.putSerializable("DATA", data == null ? new ArrayList() : (ArrayList) data.results);
                        onViewModelNotify(bundle, 1);


                    }

                    @Override
                    public void onErr(String msg, int status) {

                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            // After the login screen starts, the current activity is finished, so
                            // the user does not come back to this page.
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
     * Requests the taokouling value for the goods id and source, with the loading dialog shown. A
     * null body ends the call without notifying.
     */
    public void taokouling(String id, String source) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getTaokouling(id, source),
                new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
                    @Override
                    public void onResponse(GoodsInfoDao data, String msg) {

                        if (data == null)
                            return;

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "taokouling");
                        // Here "DATA" holds a plain String, not a Serializable, so a listener for
                        // "taokouling" must read it with getString.
                        bundle.putString("DATA", data.taokouling);
                        onViewModelNotify(bundle, 1);


                    }

                    @Override
                    public void onErr(String msg, int status) {

                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        } else
                            super.onErr(msg, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }


    /**
     * Submits a group order with the chosen group, address key and optional SKU info, and reports
     * success or failure to the view.
     */
    public void getGroupSubmit(String live_group, String address_key, String sku_info) {


        HashMap<String, String> params = new HashMap<>();
        params.put("live_group", live_group);
        params.put("address_key", address_key);
        // sku_info is left out of the map when it is null or empty. For example, a call with
        // ("g1", "a1", "") sends only live_group and address_key.
        if (!TextUtils.isEmpty(sku_info)) {
            params.put("sku_info", sku_info);
        }

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().groupSubmit(params),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {

                        Bundle bundle = new Bundle();
                        // On success the server message goes under "message" rather than "DATA",
                        // with type "submit".
                        bundle.putString("message", msg);
                        bundle.putString("type", "submit");
                        onViewModelNotify(bundle, 1);

                    }

                    @Override
                    public void onErr(String msg, int status) {

                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        } else {
                            // A failure other than 3001 is not passed to the base onErr. It is
                            // sent to the view with code 0, type "apply", the numeric status under
                            // "status" and the message under "content", so the view decides how to
                            // show it.
                            Bundle bundle = new Bundle();
                            bundle.putInt("status", status);
                            bundle.putString("content", msg);

                            bundle.putString("type", "apply");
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
     * Loads the live schedule list for the group id and goods id, passing the literal "10" as the
     * first argument. It notifies with type "live_sch".
     */
    public void groupDetailLiveSch(String id, String gid) {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().groupDetailLiveSch("10", id, gid),
                new HttpResultCall<HttpResult<LiveSchListDao>, LiveSchListDao>() {
                    @Override
                    public void onResponse(LiveSchListDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "live_sch");
                        // As in getAddressList, a null body is sent as an empty list.
                        bundle.putSerializable("DATA", data == null ? new ArrayList() : (ArrayList) data.results);
                        onViewModelNotify(bundle, 1);

                    }

                    @Override
                    public void onErr(String msg, int status) {

                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        } else
                            super.onErr(msg, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });

    }

    /**
     * Fetches the user's group count and notifies with type "num". A null body produces no
     * notification.
     */
    public void getMyGroupNum() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().myGroupNum(),
                new HttpResultCall<HttpResult<MessageCenterDao>, MessageCenterDao>() {
                    @Override
                    public void onResponse(MessageCenterDao data, String msg) {

                        if (data == null)
                            return;

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "num");
                        // The count is turned into text by string concatenation, so a count of 5
                        // reaches the view as "5" under "num".
                        bundle.putString("num", data.count + "");

                        onViewModelNotify(bundle, 1);

                    }

                    @Override
                    public void onErr(String msg, int status) {

                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                        } else
                            super.onErr(msg, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * Requests image data for the goods, sending position as text, so position 3 goes out as "3".
     * The returned String is sent with type "img"; a null result is dropped.
     */
    public void DataImg(String goods_id, int position, String tag) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().dataImg(goods_id, position + "",tag),
                new HttpResultCall<HttpResult<String>, String>() {
                    @Override
                    public void onResponse(String data, String msg) {

                        if (data == null)
                            return;

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "img");
                        bundle.putString("DATA", data);

                        onViewModelNotify(bundle, 1);

                    }

                    @Override
                    public void onErr(String msg, int status) {
                        // Every error, 3001 included, goes to the base onErr. This method does not
                        // redirect to login.
                        super.onErr(msg, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    //获取会员信息
    public void getUserInfo() {
        // Loads the member info for the stored userId and notifies with type "userinfo". Statuses
        // other than 3001 are ignored.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getUserInfo(PreferenceHelper.getIntance().readString("userId")),
                new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
                    @Override
                    public void onResponse(UserInfoDao data, String msg) {

                        if (data == null)
                            return;

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "userinfo");
                        bundle.putSerializable("DATA", data);
                        // pid and level are saved before the view is notified, so a listener
                        // reacting to "userinfo" can already read them from preferences.
                        PreferenceHelper.getIntance().saveString("pid", data.pid);
                        // When user_level is null the stored level is 0. Otherwise it is
                        // user_level.level, so the preference always holds a number after a
                        // successful load.
                        PreferenceHelper.getIntance().saveInt("level", null == data.user_level ? 0 : data.user_level.level);
                        onViewModelNotify(bundle, 1);

                    }

                    @Override
                    public void onErr(String msg, int status) {

                        if (status == 3001) {
                            // Token过期处理
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            // As in the other handlers, the login screen opens and this activity
                            // closes when status is 3001.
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




    /*******页面或事件统计*******/
    public void pageStatistics(String path,String name) {
        // Reports a page view with its path and name. The response and any error are ignored, and
        // no dialog is shown or dismissed.
        PageStatistics pageS = new PageStatistics();
        pageS.name = name;
        // The ternary turns a missing or empty token into "", so the concatenation below never
        // appends the text "null". Without a token, imei is the device model alone.
        String deviceToken = TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token")) ? "" : PreferenceHelper.getIntance().readString("device_token");
        pageS.imei = AndroidUtils.getDeviceModel() + deviceToken;
        pageS.full_path = path;

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().pageStatistics(pageS),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int status) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                });
    }

    /**
     * Sends an app event with event_type, os 0, source "0" and the stored userId. A device id is
     * included only when phone-state permission is granted.
     */
    public void appStatistics(int event_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", event_type);
        params.put("os",0);
        if (!TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token"))) {
            PreferenceHelper.getIntance().readString("device_token");
        }
        // A result of 0 means PERMISSION_GRANTED. Without the permission, neither "mac" nor "muid"
        // is put into the map.
        if(ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE")==0){
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                // 无IMEI时改用MAC，不足32位时前补"0"
                String newMac = AndroidUtils.getNewMac();
                // One "0" is added in front when the MAC is not 32 characters long, so a
                // 31-character value becomes 32. The zero is added only once.
                if(newMac.length()!=32){
                    newMac="0"+newMac;
                }
                params.put("mac", newMac);
            } else {
                // When an IMEI is present it is sent as "muid" and the MAC is not sent. getIMEI is
                // called a second time here to read the value.
                params.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        params.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        params.put("source","0");

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(params),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    // The response is only logged under the tag "tag", and errors are dropped
                    // silently, so this call never changes the view.
                    @Override
                    public void onResponse(Object data, String msg) {
                        // A null response body is logged as "null".
                        Log.i("tag",String.valueOf(data));
                    }




                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onErr(String msg, int status) {

                    }
                });
    }


    /**
     * Records that the stored user agreed to the sample agreement by sending
     * is_agreed_sample_agreement true. A loading dialog is shown until onCompleted.
     */
    public void notice() {
        showLoadingDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("is_agreed_sample_agreement", true);

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().notice(PreferenceHelper.getIntance().readString("userId"), params),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    // Success sends nothing to the view. The only visible effects are the dialog
                    // closing and, on 3001, the jump to login.
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            // Token过期处理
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
