/*
 * Wraps the goods, remark, order-status, commission and search requests for the live scheduling
 * screens, and reports each outcome to the view through onViewModelNotify. Each public method
 * follows the same path: it may show the loading dialog, builds the request from HttpUtil's
 * sendRequest, and subscribes with addMainSubscription and an HttpResultCall whose onCompleted
 * closes the dialog. Replies travel in a Bundle whose "type" string tells the listener which
 * request answered, with any payload under "DATA" and 1 as the success code. The constructor
 * starts the remark request at once, so creating the model already makes a network call.
 */
package com.lorvavan.goumee.ui.livescheduling.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.BuySend;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveDataViewModel extends BasicViewModel {

    /**
     * Calls getYinghuo right after super(context), so every instance issues the remark request on
     * creation without the view asking for it.
     */
    public LiveDataViewModel(Context context) {
        super(context);
        getYinghuo();
    }

    /**
     * 获取影货备注
     */
    public void getYinghuo() {
        // The dialog opened here is closed in the callback's onCompleted.
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getYinghuo(), new HttpResultCall<HttpResult<BuySend>, BuySend>() {
            @Override
            public void onResponse(BuySend result, String msg) {
                // A null body sends nothing, so the view only hears of this call when data came
                // back; the BuySend goes under "DATA" as a Serializable, tagged "remark".
                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "remark");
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
            public void onErr(String msg, int errorcode) {
                // Error code 3001 opens NewLoginActivity with the extra from=goodsdetail and
                // finishes the current activity; every other code goes to the base HttpResultCall
                // handling.
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(msg, errorcode);
                }
            }
        });

    }

    /**
     * 商品详情
     */
    public void getPlayGoodsDetail(String id) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsGroupDetail(id), new HttpResultCall<HttpResult<PlayTogetherDao>, PlayTogetherDao>() {
            @Override
            public void onResponse(PlayTogetherDao result, String msg) {
                // The response body is not put in the bundle: the view gets only type
                // "goodsDetail" and code 1, which is the same type getGoodsDetail uses.
                Bundle bundle = new Bundle();
                bundle.putString("type", "goodsDetail");
                onViewModelNotify(bundle, 1);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int errorcode) {
                // On 3001 the login screen is started, but the current activity is left open,
                // unlike in getYinghuo.
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    // Only a message containing "Not found." is reported, as type "goodsDetail"
                    // with code 0; other errors produce no notification and do not reach the base
                    // onErr.
                    if (msg.contains("Not found.")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "goodsDetail");
                        onViewModelNotify(bundle, 0);
                    }

                }
            }
        });
    }

    /**
     * 单个商品获取
     */
    public void getGoodsDetail(String num) {
        // Same flow as getPlayGoodsDetail but through getGoodsDetail(num), and here a non-null
        // GoodsInfoDao is sent under "DATA".
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsDetail(num), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onResponse(GoodsInfoDao result, String msg) {
                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "goodsDetail");
                    bundle.putSerializable("DATA", result);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int errorcode) {
                // Same error split as getPlayGoodsDetail: 3001 starts login without finishing,
                // "Not found." gives code 0, and any other error produces no callback to the view.
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    if (msg.contains("Not found.")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "goodsDetail");
                        onViewModelNotify(bundle, 0);
                    }

                }
            }
        });
    }

    /**
     * 签收/改时间
     */
    public void changeOrderStatus(String id, String status, String start_time) {
        // status and start_time are exclusive in the request map: an empty or null status sends
        // start_time, otherwise status is sent and start_time is left out, while "id" is always
        // present. For example, ("7", "", "t") sends {id=7, start_time=t} and ("7", "2", "t")
        // sends {id=7, status=2}.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        if (TextUtils.isEmpty(status)) {
            map.put("start_time", start_time);
        } else {
            map.put("status", status);
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().changeOrderStatus(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onResponse(Object result, String msg) {
                if (result != null) {
                    Bundle bundle = new Bundle();
                    // The same emptiness test on the captured status picks the reply type,
                    // "edit_time" for a time change and "receipt" otherwise, so the view can tell
                    // the two uses apart.
                    if (TextUtils.isEmpty(status)) {
                        bundle.putString("type", "edit_time");
                    } else {
                        bundle.putString("type", "receipt");
                    }
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int errorcode) {
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(msg, errorcode);
                }
            }
        });
    }

    /**
     * Sends {id=s} without opening the loading dialog; on any response, a null one included, the
     * view gets type "applycommission" with code 1 and no payload.
     */
    public void applyCommission(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", s);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().applyCommission(map), new HttpResultCall<HttpResult<Object>, Object>() {

            @Override
            public void onResponse(Object result, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "applycommission");
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onErr(String msg, int errorcode) {
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(msg, errorcode);
                }
            }
        });
    }

    /**
     * Requests with gurl and pid and hands back only the taokouling field of the returned
     * GoodsInfoDao.
     */
    public void taokouling(String gurl, String pid) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getTaokouling(gurl, pid), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onResponse(GoodsInfoDao result, String msg) {
                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "taokouling");
                    // Stored as a plain String, so a null field still produces a notification,
                    // with null under "DATA".
                    bundle.putString("DATA", result.taokouling);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int errorcode) {
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    super.onErr(msg, errorcode);
                }
            }
        });
    }

    /**
     *商品列表
     */
    public void getSearchGoodsList(String string) {
        // A null or empty query returns before the dialog opens, so no request is made and the
        // view gets no callback.
        if(TextUtils.isEmpty(string)){
            return;
        }
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().itemGoods(string), new HttpResultCall<HttpResult<GoodsListDao>,GoodsListDao>(){

            @Override
            public void onResponse(GoodsListDao result, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "search");
                // results is cast to ArrayList so it can go into the bundle as Serializable; a
                // different List type would fail here, and a null result is sent as an empty list.
                bundle.putSerializable("DATA", result == null ? new ArrayList() : (ArrayList) result.results);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            // Left empty, so search failures neither reach the base onErr nor notify the view;
            // only the dismissDialog in onCompleted may follow.
            @Override
            public void onErr(String msg, int errorcode) {
            }
        });
    }
}
