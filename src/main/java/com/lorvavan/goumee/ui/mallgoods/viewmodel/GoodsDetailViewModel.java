/*
 * Runs the goods detail screen's server calls. Each public method builds a request from the
 * HttpUtil singleton's sendRequest() service and hands it to addMainSubscription with an anonymous
 * HttpResultCall. Each method reports back through onViewModelNotify with a Bundle whose "type"
 * string tells the screen which call answered. Success is reported with code 1, and cartCheck,
 * getApplyFree and DataImg also report some failures with code 0. Most calls react to error code
 * 3001 by opening NewLoginActivity, usually with "from" set to "goodsdetail", and several then
 * finish the current activity. Calls that show the loading dialog rely on onCompleted to dismiss
 * it, while the two statistics calls show no dialog and do nothing with a successful response.
 */
package com.lorvavan.goumee.ui.mallgoods.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AddressDao;
import com.lorvavan.goumee.dao.EventBusDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsSkuDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen can only tell results apart by the Bundle "type" value and the notify code, so each
 * call here uses its own type string ("goodsDetail", "getSkuList", "addshopcart", "collect" and so
 * on).
 */
public class GoodsDetailViewModel extends BasicViewModel {

    public GoodsDetailViewModel(Context context) {
        super(context);
    }

    /**
     * Loads one goods record by id and passes the whole GoodsInfoDao under "DATA" with type
     * "goodsDetail". A null result produces no notification.
     */
    public void getGoodsDetail(String id,String from) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsDetail(id), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
            @Override
            public void onResponse(GoodsInfoDao result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "goodsDetail");
                    bundle.putSerializable("DATA", result);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                // On 3001 the login screen is opened. When from is empty or null, the intent
                // carries "from" = "goodsdetail"; otherwise it carries no extra. Every other code
                // goes to the default HttpResultCall handling.
                if (code == 3001) {
                    if(TextUtils.isEmpty(from)){
                        getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    }else {
                        getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class));
                    }
                } else {
                    super.onErr(msg, code);
                }

            }
        });
    }

    /**
     * 获取商品sku
     */
    public void getSkuList(String id) {
        // An empty or null id returns before the loading dialog is shown, so neither a request nor
        // a dialog follows.
        if(TextUtils.isEmpty(id)){
            return;
        }
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsSku(id), new HttpResultCall<HttpResult<GoodsSkuDao>, GoodsSkuDao>() {
            @Override
            public void onResponse(GoodsSkuDao result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "getSkuList");
                    bundle.putSerializable("DATA", result);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                // Only 3001 is acted on here. Any other error code is neither passed to
                // super.onErr nor reported to the screen.
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                }
            }
        });
    }

    /**
     * Posts the goods id as "kuran_good", and the SKU string as "sku_info" only when that string
     * is non-empty. An empty id returns before any dialog or request.
     */
    public void addShopCart(String id,String skuString) {
        if(TextUtils.isEmpty(id)){
            return;
        }
        showLoadingDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("kuran_good",id);
        if(!TextUtils.isEmpty(skuString)){
            map.put("sku_info",skuString);
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().addShopCart(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "addshopcart");
                    // The EventBus "addshopcart" event is posted before the screen is notified, so
                    // subscribers outside this screen also learn of the change. The bundle itself
                    // carries no DATA.
                    EventBus.getDefault().post(new EventBusDao("addshopcart",""));
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    super.onErr(msg, code);
                }

            }
        });
    }

    /**
     * Uses the same empty-id guard and request shape as addShopCart, but with no SKU field and no
     * EventBus post. Success is reported as type "addDisplayWindow".
     */
    public void addDispalyWindow(String id) {
        if(TextUtils.isEmpty(id)){
            return;
        }
        showLoadingDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("kuran_good",id);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().addDisplayWindow(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "addDisplayWindow");
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    super.onErr(msg, code);
                }
            }
        });

    }

    /**
     * id is parsed with Integer.valueOf, so a null or non-numeric id throws NumberFormatException
     * before any request is made. is_active is sent exactly as given. The screen receives the
     * server's is_active back as the boolean "DATA", not the requested value.
     */
    public void colloctAction(String id,Boolean is_active){
        HashMap<String, Object> map = new HashMap<>();
        map.put("good",Integer.valueOf(id));
        map.put("is_active",is_active);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().collect(map), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
            @Override
            public void onResponse(GoodsInfoDao result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "collect");
                    bundle.putBoolean("DATA", result.is_active);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                // On 3001 the login screen opens and this activity is finished, so it is removed
                // from the back stack.
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(msg, code);
                }
            }
        });
    }

    /**
     * Unlike most calls here, success is reported even when the result is null. Any error other
     * than 3001 reaches the screen as type "cart_check" with code 0 and the server message under
     * "msg".
     */
    public void  cartCheck(String kuran_good){
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().cartCheck(kuran_good), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object result, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "cart_check");
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "cart_check");
                    bundle.putString("msg",msg);
                    onViewModelNotify(bundle,0);
                }
            }
        });
    }
    /**
     * 淘客令
     */
    public void taokouling(String url,String title) {
        // Sends url and title, and forwards only the result's taokouling string as "DATA" with
        // type "taokouling".
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getTaokouling(url,title), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
            @Override
            public void onResponse(GoodsInfoDao result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "taokouling");
                    bundle.putString("DATA", result.taokouling);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(msg, code);
                }
            }
        });
    }

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        // Requests addresses for the userId stored in preferences, passing the fixed arguments
        // "30" and "1" as they stand. No dialog is shown first, but onCompleted still calls
        // dismissDialog.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getAddressList("30", PreferenceHelper.getIntance().readString("userId"),"1"),
                new HttpResultCall<HttpResult<AddressDao>, AddressDao>() {
                    @Override
                    public void onResponse(AddressDao result, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "address");
                        // result.results is cast to ArrayList so it can be put as a Serializable.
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
                        if (code == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        } else {
                            super.onErr(msg, code);
                        }
                    }
                });
    }

    /**
     * Builds the request from start_time, address_key and good, adding sku_info only when it is
     * non-empty. Every error, 3001 included, reaches the screen as type "apply" with code 0, the
     * error code under "status" and the message under "content". No login screen is opened here.
     */
    public void getApplyFree(String id, String address, String time, String SkuInfoString) {
        HashMap<String, String> map = new HashMap<>();
        map.put("start_time", time);
        map.put("address_key", address);
        map.put("good", id);
        if(!TextUtils.isEmpty(SkuInfoString)){
            map.put("sku_info", SkuInfoString);
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().applyFree(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object result, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "apply");
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                Bundle bundle = new Bundle();
                bundle.putInt("status", code);
                bundle.putString("content", msg);
                bundle.putString("type", "apply");
                onViewModelNotify(bundle, 0);
            }
        });
    }


    /**
     * page is sent as text, so page 2 becomes "2". A non-null result is sent as the "DATA" string
     * with type "img". Any error sends type "img" with code 0 and no message, so the screen cannot
     * tell one failure from another.
     */
    public void  DataImg(String id,int page,String type){
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().dataImg(id,""+page,type), new HttpResultCall<HttpResult<String>, String>() {
            @Override
            public void onResponse(String result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "img");
                    bundle.putString("DATA",result);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int code) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "img");
                onViewModelNotify(bundle, 0);
            }
        });

    }


    /**
     * Loads the profile for the stored userId. Before notifying the screen, it caches three fields
     * in preferences: "notice" from is_agreed_sample_agreement, "level" from user_level.level (0
     * when user_level is null) and "pid".
     */
    public void getUserInfo() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getUserInfo(PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
            @Override
            public void onResponse(UserInfoDao result, String msg) {
                if(result!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "userinfo");
                    bundle.putSerializable("DATA", result);
                    PreferenceHelper.getIntance().saveString("notice", result.is_agreed_sample_agreement);
                    PreferenceHelper.getIntance().saveInt("level", null == result.user_level ? 0 : result.user_level.level);
                    PreferenceHelper.getIntance().saveString("pid", result.pid);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            // Only 3001 is handled; all other errors are dropped without reaching the screen.
            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Reports a page view. Only a 3001 error has any effect, and the response is ignored.
     */
    public void pageStatistics(String full_path, String name){
        PageStatistics pageStatistics = new PageStatistics();
        pageStatistics.name = name;
        String imei =TextUtils.isEmpty( PreferenceHelper.getIntance().readString("IP") )?"":PreferenceHelper.getIntance().readString("IP");
        // imei is the device model followed by the stored "IP" preference. When no "IP" is stored,
        // it is the model alone.
        pageStatistics.imei = AndroidUtils.getDeviceModel()+imei;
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
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Reports an app event of the given type with os 0, source "0" and the stored userId.
     */
    public void appStatistics(int type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("event_type", type);
        data.put("os", 0);
        // Device identifiers are added only when READ_PHONE_STATE is granted. A non-empty IMEI is
        // sent as "muid"; otherwise the MAC-derived string is sent as "mac".
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String mac = AndroidUtils.getNewMac();
                // Any value whose length is not 32 gets exactly one leading "0", so a 31-character
                // value becomes 32 characters.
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

        // Both the response and any error are ignored, so a failed report has no visible effect.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(data), new HttpResultCall<HttpResult<Object>, Object>() {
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
     * Sends is_agreed_sample_agreement = true for the stored userId. Success produces no
     * notification, so apart from the dialog closing the screen gets no confirmation.
     */
    public void notice() {
        showLoadingDialog();
        HashMap<String, Object> data = new HashMap<>();
        data.put("is_agreed_sample_agreement", true);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().notice(PreferenceHelper.getIntance().readString("userId"), data),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        if (code == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        }
                    }
                });
    }
}
