/*
 * Wraps several network requests for a play-together and free-sample goods screen. Each method
 * builds a request through HttpUtil and registers it with addMainSubscription. It reports back
 * only by calling onViewModelNotify with a Bundle and an integer code. A success uses code 1, and
 * several requests share that code, so the receiver tells them apart by the "type" or "num" key in
 * the Bundle. Error code 3001 opens NewLoginActivity, 1099 is forwarded as its own code, and other
 * errors go to base handling and/or code 0 or 12. loadData is empty, so the view must call these
 * methods itself.
 */
package com.lorvavan.goumee.ui.mallgoods.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.FreeListDao;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.PlayTogetherAllListDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class PlayTogetherViewModel extends BasicXRecycleViewModel {

    private String position;


    public PlayTogetherViewModel(Context context) {
        super(context);
    }

    /**
     * Nothing loads here, so any load the base class starts through this method sends no request
     * for this screen.
     */
    @Override
    protected void loadData(Bundle bundle) {

    }

    /**
     * 获取分类列表
     */
    public void getCategorys(String variableType) {
        // The dialog opened here is closed in onCompleted below.
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().
                getCategorys(variableType), new HttpResultCall<HttpResult<List<ClassificationDao>>, List<ClassificationDao>>() {
            @Override
            public void onResponse(List<ClassificationDao> result, String message) {
                // A null result sends no notification at all, so the view gets no callback with
                // code 1 in that case.
                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "classification");
                    // The cast requires the deserialized list to be an ArrayList; any other List
                    // implementation would throw ClassCastException here.
                    bundle.putSerializable("DATA", (ArrayList<ClassificationDao>) result);
                    onViewModelNotify(bundle, 1);

                }

            }

            @Override
            public void onErr(String err, int code) {
                // After opening the login screen, the current activity is also finished, which no
                // other method in this class does.
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();

                } else if (code == 1099) {
                    // Code 1099 is forwarded with a null Bundle, unlike the list methods below,
                    // which pass an empty Bundle for the same code.
                    onViewModelNotify(null, 1099);
                } else {
                    super.onErr(err, code);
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
     * 获取一起玩商品列表
     *
     * @param id        分类id
     * @param area      区域id
     * @param price     价格
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void getPlayTogethergoodsList(String id, String area, String price, String startTime, String endTime) {
        // A null area returns before the dialog is shown, so no request is sent and no
        // notification follows; an empty string is still sent.
        if (area == null) {
            return;
        }
        showLoadingDialog();
        // The page size is fixed at "150", and the page number comes from the inherited getPage(),
        // so paging state lives in the base class.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                .getPlayTogethergoodsList("150", getPage() + "", id, area, price, startTime, endTime), new HttpResultCall<HttpResult<PlayTogetherAllListDao>, PlayTogetherAllListDao>() {
            @Override
            public void onResponse(PlayTogetherAllListDao result, String message) {
                Bundle bundle = new Bundle();
                // No "type" key is set, so this result is told apart from the other code-1 results
                // only by lacking one.
                bundle.putSerializable("DATA", (ArrayList) result.result);

                onViewModelNotify(bundle, 1);

            }

            @Override
            public void onErr(String err, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else if (code == 1099) {
                    // An empty Bundle rather than null is sent with 1099.
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1099);
                } else {
                    // Any other error goes straight to code 0 with a null Bundle, and super.onErr
                    // is not called, so base error handling is skipped here.
                    onViewModelNotify(null, 0);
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
     * 获取分类列表
     */
    public void getClassificationList() {
        // Unlike getCategorys, this takes no argument, and the whole HomeClassificationDao, not a
        // list, is stored under "DATA".
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().
                getHomeClassification(), new HttpResultCall<HttpResult<HomeClassificationDao>, HomeClassificationDao>() {
            @Override
            public void onResponse(HomeClassificationDao result, String message) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "homeclassification");
                bundle.putSerializable("DATA", result);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String err, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    super.onErr(err, code);
                    // After the base handling runs, code 12 with a null Bundle tells the view the
                    // request failed.
                    onViewModelNotify(null, 12);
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
     * 获取免费样品热门一起玩列表
     *
     * @param position   选择标签后位置
     * @param page       当前页
     * @param order_type 排序类型
     * @param order_by   asc 升序 desc  降序
     * @param flag       店铺类型
     * @param max_price  价格，提交时乘以 100
     * @param white_t    -1 表示不限
     * @param keyTitle   标题
     */
    public void getFreeSamplesList(String position, int page, String order_type, String order_by, String flag, String max_price, int white_t, String keyTitle) {
        // TextUtils.isEmpty is true for both null and "", so either is passed through unscaled.
        if (!TextUtils.isEmpty(max_price)) {
            // A non-empty price is scaled by 100 before sending, so "50" is sent as "5000". Input
            // that is not a number makes Double.valueOf throw NumberFormatException before
            // any request is made.
            long i = Math.round(Double.valueOf(max_price) * 100);
            max_price = i + "";
        }
        // The page size is fixed at "20", and a white_t of -1 is sent as an empty string, while 3
        // is sent as "3"; an empty string also fills the sixth request argument.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                .getFreeList("20", page + "", position, order_type, max_price, "", flag, order_by, white_t == -1 ? "" : white_t + "", keyTitle), new HttpResultCall<HttpResult<FreeListDao>, FreeListDao>() {
            @Override
            public void onResponse(FreeListDao result, String message) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "freelist");
                // The list comes from results here, not result as in getPlayTogethergoodsList, and
                // it is tagged "freelist".
                bundle.putSerializable("DATA", (ArrayList) result.results);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String err, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else if (code == 1099) {
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1099);
                } else {
                    super.onErr(err, code);
                    // Other errors get base handling and then code 12, the same failure code as
                    // getClassificationList.
                    onViewModelNotify(null, 12);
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
     * No loading dialog is opened here; the count is sent as a string under "num" with code 1, so
     * the receiver must check for that key.
     */
    public void getMyGroupNum() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                .myGroupNum(), new HttpResultCall<HttpResult<MessageCenterDao>, MessageCenterDao>() {
            @Override
            public void onResponse(MessageCenterDao result, String message) {
                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num", result.count + "");
                    onViewModelNotify(bundle, 1);

                }

            }

            @Override
            public void onErr(String err, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    // Without a 3001 code, base handling is the only reaction, and the view is not
                    // notified.
                    super.onErr(err, code);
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
