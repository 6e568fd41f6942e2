/*
 * Sends order, brand-application, express, goods, address and statistics requests, and turns each
 * reply into a Bundle passed to onViewModelNotify. Most request methods build their parameters,
 * show the loading dialog, and register an HttpResultCall through addMainSubscription; that
 * callback's onCompleted dismisses the dialog. The notify code is 1 on success and 0 or 1099 on
 * some failures. Most bundles carry a "type" tag so one listener can tell which request answered,
 * with the payload under "DATA". A 3001 status opens NewLoginActivity instead of notifying. Since
 * loadData is empty, the view starts every request itself.
 */
package com.lorvavan.goumee.ui.order.viewmodel;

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
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AddressDao;
import com.lorvavan.goumee.dao.BrandListDao;
import com.lorvavan.goumee.dao.ExpressAllPackageDao;
import com.lorvavan.goumee.dao.ExpressDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.OrderDao;
import com.lorvavan.goumee.dao.OrderItemDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.dao.SubmitDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own. Every request reads the user id from PreferenceHelper or takes it
 * from arguments, and reports only through onViewModelNotify, so callers must be listening before
 * a request is started.
 */
public class OrderViewModel extends BasicXRecycleViewModel {
    public OrderViewModel(Context context) {
        super(context);
    }

    /**
     * Left empty, so binding the view model fetches nothing; the screen must call one of the
     * request methods below.
     */
    @Override
    protected void loadData(Bundle bundle) {

    }

    /**
     * Loads one page of the user's orders filtered by type, using the base class page size and the
     * stored "userId". A result_type of 1 shows the blocking dialog. Any other value loads
     * quietly, yet onCompleted still calls dismissDialog.
     */
    public void getOrderList(String type, final int page, int result_type) {
        if (result_type == 1) {
            showLoadingDialog();
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().orderList(getPageSize() + "", page + "",
                PreferenceHelper.getIntance().readString("userId"), type), new HttpResultCall<HttpResult<OrderDao>, OrderDao>() {
            @Override
            public void onResponse(OrderDao mockBeanList, String msg) {
                // A null body sends nothing. The view then gets no list update for this page
                // unless onErr runs.
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    // Results are sent without a "type" tag, so the listener must treat an
                    // untagged code-1 bundle as the order list.
                    bundle.putSerializable("DATA", (ArrayList) mockBeanList.results);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int status) {
                // Status 3001 sends the user to login with the "from" extra and finishes the
                // current activity, so no list update is sent.
                if (status == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else if (status == 1099) {
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1099);
                } else {
                    // When the message equals the "no more data" string, the base error handling
                    // is skipped. Running out of pages is then not reported as an error, but the
                    // empty list below is still sent.
                    if (!getActivity().getString(R.string.string_nomore_date).equals(msg)) {
                        super.onErr(msg, status);
                    }
                    Bundle bundle = new Bundle();
                    // Sending an empty list on every other failure lets the view end its loading
                    // state. For a page past the end it also means nothing more to append.
                    bundle.putSerializable("DATA", (ArrayList) new ArrayList<>());
                    onViewModelNotify(bundle, 1);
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
     * Works like getOrderList but for brand applications, with the page size fixed at "20" and an
     * empty string in the third argument instead of the user id.
     */
    public void getBrandOrderList(String type, final int page, int result_type) {
        if (result_type == 1) {
            showLoadingDialog();
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().specialApply("20", page + "",
                "", type), new HttpResultCall<HttpResult<BrandListDao>, BrandListDao>() {
            @Override
            public void onResponse(BrandListDao mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", (ArrayList) mockBeanList.results);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int status) {
                if (status == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else if (status == 1099) {
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1099);
                } else {
                    // Unlike getOrderList, failures here send a code-1 bundle with no "DATA" key.
                    // The listener must tolerate a missing list rather than expect an empty one.
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1);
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
     * Fetches one order by the id passed as type and tags the reply "detail". Always shows the
     * dialog.
     */
    public void getOrderDetail(String type) {

        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().orderDetail(type), new HttpResultCall<HttpResult<OrderItemDao>, OrderItemDao>() {
            @Override
            public void onResponse(OrderItemDao mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "detail");
                    bundle.putSerializable("DATA", mockBeanList);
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
     * Cancels a brand application by id, sent as a one-entry map under "id".
     */
    public void cancelBrand(String type) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", type);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().cancelBrand(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    // Shares the "cancel" tag with cancelOrder, so the listener cannot tell from
                    // the bundle which of the two succeeded.
                    bundle.putString("type", "cancel");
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
     * Cancels an order by id. Unlike cancelBrand, a failure also sends a "cancel" bundle with code
     * 0, so the view can react to both outcomes.
     */
    public void cancelOrder(String type) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", type);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().cancelSample(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "cancel");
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
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "cancel");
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
     * One endpoint serves two edits, chosen by whether type is empty. For example, ("A1", "", t)
     * sends {id: A1, start_time: t}, while ("A1", "2", t) sends {id: A1, status: 2} and ignores t.
     */
    public void changeOrderStatus(final String orderNo, final String type, String time) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderNo);
        // TextUtils.isEmpty treats null and "" alike, so either one selects the start-time branch.
        if (TextUtils.isEmpty(type)) {
            map.put("start_time", time);
        } else {
            map.put("status", type);
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().changeOrderStatus(map), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    // The same emptiness test is repeated in the callback, which is why type is
                    // final, so the reply is tagged to match the request that was sent.
                    if (TextUtils.isEmpty(type)) {
                        bundle.putString("type", "edit_time");
                    } else {
                        bundle.putString("type", "receipt");
                    }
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
     * Places an order from a list of per-item maps plus an address id and total price. The map is
     * Object-typed because it mixes that list, strings and the integer pay_type.
     */
    public void submitOrder(List<HashMap<String, String>> goodsList, String address_id, final String sum_price) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("kurangood_obj_list", goodsList);
        map.put("address", address_id);
        map.put("sum_price", sum_price);
        // pay_type is always the integer 1; callers cannot choose it.
        map.put("pay_type", 1);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().submitOrder(map), new HttpResultCall<HttpResult<SubmitDao>, SubmitDao>() {
            @Override
            public void onResponse(SubmitDao mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "submitorder");
                    bundle.putSerializable("DATA", mockBeanList);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int status) {
                if (status == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else {
                    // Failures are returned to the view as a code-0 "submitorder" bundle holding
                    // the server status and message. The base error handler is not called.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "submitorder");
                    bundle.putInt("status", status);
                    bundle.putString("err", msg);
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
     * Fetches the packages for one id with a fixed page size of "50" and page "1", so only the
     * first 50 packages can ever be shown.
     */
    public void expPagekageDetail(String type) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().expDetailPackage("50", "1", type), new HttpResultCall<HttpResult<ExpressAllPackageDao>, ExpressAllPackageDao>() {
            @Override
            public void onResponse(ExpressAllPackageDao mockBeanList, String msg) {

                // A null response is sent without a list, which the view shows as no packages.
                Bundle bundle = new Bundle();
                bundle.putString("type", "express_detail");
                bundle.putSerializable("DATA", mockBeanList != null ? (ArrayList) mockBeanList.results : null);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String msg, int status) {
                // Only 3001 is handled. Other errors are dropped without notifying the view,
                // although onCompleted still removes the dialog.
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

    /**
     * Fetches tracking details for one id and tags them "express". A null body or a non-3001 error
     * sends nothing to the view.
     */
    public void expDetail(String type) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().expDetail(type), new HttpResultCall<HttpResult<ExpressDao>, ExpressDao>() {
            @Override
            public void onResponse(ExpressDao mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "express");
                    bundle.putSerializable("DATA", mockBeanList);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int status) {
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

    /**
     * Updates the courier and tracking number of an order. Null or empty id and number are
     * replaced by "" so the map always holds all three keys.
     */
    public void editExp(String orderId, String company, String exp_no) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(orderId))
            orderId = "";
        if (TextUtils.isEmpty(exp_no))
            exp_no = "";
        map.put("id", orderId);
        // Turns seven courier display names into lowercase codes for the "com" field. A name
        // outside these cases is sent unchanged.
        switch (company){
            case "韵达快递":
                company = "yunda";
                break;
            case "中通快递":
                company = "zhongtong";
                break;
            case "圆通速递":
                company = "yuantong";
                break;
            case "EMS":
                company = "ems";
                break;
            case "天天快递":
                company = "tiantian";
                break;
            case "顺丰速递":
                company = "shunfeng";
                break;
            case "申通快递":
                company = "shentong";
                break;
        }
        map.put("com", company);
        map.put("nu", exp_no);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().editExpress(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object mockBeanList, String msg) {
                        if (mockBeanList != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "edit_express");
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
     * Requests group-buy goods details, but the body is discarded. The view only receives a
     * "goodsDetail" bundle with no "DATA", code 1 whenever a response arrives.
     */
    public void getPlayGoodsDetail(String type) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsGroupDetail(type), new HttpResultCall<HttpResult<PlayTogetherDao>, PlayTogetherDao>() {
            @Override
            public void onResponse(PlayTogetherDao mockBeanList, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "goodsDetail");
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String msg, int status) {
                if (status == 3001) {
                    // Here, and in getGoodsDetail and getAddressList, 3001 opens login without
                    // finishing the current activity, unlike the order methods.
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "goodsDetail");
                    // Shares the "goodsDetail" tag and code 0 with getGoodsDetail's failure, so
                    // the listener sees the same bundle for either request.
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
     * Fetches goods details and sends them as "goodsDetail" with the body under "DATA". Failures
     * send the same tag with code 0 and no data.
     */
    public void getGoodsDetail(String type) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getGoodsDetail(type), new HttpResultCall<HttpResult<GoodsInfoDao>, GoodsInfoDao>() {
            @Override
            public void onResponse(GoodsInfoDao mockBeanList, String msg) {
                if (mockBeanList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "goodsDetail");
                    bundle.putSerializable("DATA", mockBeanList);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int status) {
                if (status == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "goodsDetail");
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
     * Reports a page visit without a dialog and ignores every callback, so statistics never affect
     * the screen.
     */
    public void pageStatistics(String fullPath, String name) {
        PageStatistics info = new PageStatistics();
        info.name = name;
        // A missing device token becomes "", so the concatenation below never produces the text
        // "null".
        String device_token = TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token")) ? "" : PreferenceHelper.getIntance().readString("device_token");
        // The "imei" field is filled with the device model joined to the push token, not a
        // hardware id. With an empty token it is the model alone.
        info.imei = AndroidUtils.getDeviceModel() + device_token;
        info.full_path = fullPath;
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().pageStatistics(info),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onErr(String msg, int status) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onResponse(Object mockBeanList, String msg) {

                    }
                });
    }

    /**
     * Sends an app event with os 0, source "0" and the stored user id. A device identifier is
     * added only while READ_PHONE_STATE is granted.
     */
    public void appStatistics(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("event_type", type);
        map.put("os", 0);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Uses the IMEI as "muid" when one is available, otherwise falls back to the MAC
            // value. Without the permission, neither key is sent.
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String mac = AndroidUtils.getNewMac();
                // Any MAC string not exactly 32 characters long gets a single leading "0". A
                // 31-character value therefore becomes 32, while a 33-character one becomes 34.
                map.put("mac", (mac.length() != 32 ? "0" + mac : mac));
            } else {
                map.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        map.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        map.put("source", "0");
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onErr(String msg, int status) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onResponse(Object mockBeanList, String msg) {

                    }
                });
    }

    /**
     * An empty or null keyword returns before the dialog or request, so nothing is sent to the
     * view.
     */
    public void getSearchGoodsList(String keyword) {
        if (TextUtils.isEmpty(keyword))
            return;
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().itemGoods(keyword),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao mockBeanList, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "search");
                        // A null body becomes an empty list, so the view can always cast "DATA" to
                        // a list. Errors notify nothing.
                        bundle.putSerializable("DATA", mockBeanList != null ? (ArrayList) mockBeanList.results : new ArrayList());
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int status) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * Loads the user's addresses with the fixed values "30" and "1" around the stored user id.
     * Like search, a null body is sent as an empty list under the "address" tag.
     */
    public void getAddressList() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getAddressList("30",
                PreferenceHelper.getIntance().readString("userId"), "1"), new HttpResultCall<HttpResult<AddressDao>, AddressDao>() {
            @Override
            public void onResponse(AddressDao mockBeanList, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "address");
                bundle.putSerializable("DATA", mockBeanList != null ? (ArrayList) mockBeanList.results : new ArrayList());
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String msg, int status) {
                if (status == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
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
}
