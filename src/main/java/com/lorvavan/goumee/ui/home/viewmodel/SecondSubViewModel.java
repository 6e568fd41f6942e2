/*
 * Loads goods lists, home classification, entrance pictures, home header settings and search
 * results from the HTTP API, and reports each outcome to the view through onViewModelNotify as a
 * Bundle plus an int code. Each public method builds one request through HttpUtil and registers it
 * with a HttpResultCall via addMainSubscription. Successful list loads put the results under
 * "DATA" with code 1. The non-list and search loads also add a "type" string so one receiver can
 * tell the payloads apart. Paging comes from the base class through getPage() and, for new items,
 * getPageSize().
 */
package com.lorvavan.goumee.ui.home.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.HomePicDao;
import com.lorvavan.goumee.dao.home_coutom.HomeHeadDao;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;

public class SecondSubViewModel extends BasicXRecycleViewModel {

    private String position;

    public SecondSubViewModel(Context context, String position) {
        super(context);
        this.position = position;
    }

    /**
     * Does nothing, so no request starts on the base load; every load in this class begins only
     * when one of the public methods below is called.
     */
    @Override
    protected void loadData(Bundle bundle) {
    }

    /**
     * 二级常规商品
     */
    public void getGoodsList(String category_id, String sort, String minprice, String maxprice, String area, int traget, String content) {
        if (!TextUtils.isEmpty(area)) {
            // Scales a non-empty area by 100 before it is sent, so "5" becomes "500"; an empty or
            // null area is left as is and sent as "".
            area = Integer.valueOf(area) * 100 + "";
        }
        // Page size is fixed at "20". A sort of "0", empty min or max prices, an empty area and a
        // traget of -1 are each sent as "" so the request carries no value for that filter.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().getSecondSubgoodsList("20", getPage() + "", category_id, sort.equals("0") ? "" : sort, TextUtils.isEmpty(minprice) ? "" : minprice, TextUtils.isEmpty(maxprice) ? "" : maxprice, TextUtils.isEmpty(area) ? "" : area, traget == -1 ? "" : traget + "", content),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao dao, String message) {
                        Bundle bundle = new Bundle();
                        //list adapter
                        bundle.putSerializable("DATA", (ArrayList<GoodsInfoDao>) dao.results);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        // The "no more data" message and code 1 are both reported as success with
                        // an empty list, so the view can end paging instead of showing an error.
                        if ("暂无更多数据".equals(msg) || code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", new ArrayList<GoodsInfoDao>());
                            onViewModelNotify(bundle, 1);
                        } else if (code == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else if (code == 3001) {
                            // Code 3001 sends the user to NewLoginActivity and then notifies code
                            // 6 so the view can leave its loading state.
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class));
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 6);
                        } else {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 6);
                            super.onErr(msg, code);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Closes the loading dialog when the request completes; this method does
                        // not open one itself, so a dialog opened by the caller is closed here.
                        dismissDialog();
                    }
                });
    }

    /**
     * 分类首页和分类二级首页常规商品
     */
    public void geHometGoodsList(String category_id, String sort, String minprice, String maxprice, String area, int traget, String content) {
        if (!TextUtils.isEmpty(area)) {
            area = Integer.valueOf(area) * 100 + "";
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().getSecondSubgoodsList("20", getPage() + "", category_id, sort.equals("0") ? "" : sort, TextUtils.isEmpty(minprice) ? "" : minprice, TextUtils.isEmpty(maxprice) ? "" : maxprice, TextUtils.isEmpty(area) ? "" : area, traget == -1 ? "" : traget + "", content),

                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao dao, String message) {
                        Bundle bundle = new Bundle();//list adapter
                        bundle.putSerializable("DATA", (ArrayList<GoodsInfoDao>) dao.results);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        if ("暂无更多数据".equals(msg) || code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", new ArrayList<GoodsInfoDao>());
                            onViewModelNotify(bundle, 1);
                        } else if (code == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else {
                            super.onErr(msg, code);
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
     * 分类首页和分类二级首页砍价拼团极速抢购和活动
     */
    public void geKuranOptGoodsList(String category_id, String sort, String minprice, String maxprice, String area, int traget, String content, int option_id) {
        if (!TextUtils.isEmpty(area)) {
            area = Integer.valueOf(area) * 100 + "";
        }
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().getSecondSubgoodsList("20", getPage() + "", category_id, sort.equals("0") ? "" : sort, TextUtils.isEmpty(minprice) ? "" : minprice, TextUtils.isEmpty(maxprice) ? "" : maxprice, TextUtils.isEmpty(area) ? "" : area, traget == -1 ? "" : traget + "", content, option_id + ""),

                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao dao, String message) {
                        Bundle bundle = new Bundle();//list adapter
                        bundle.putSerializable("DATA", (ArrayList<GoodsInfoDao>) dao.results);

                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        if ("暂无更多数据".equals(msg) || code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", new ArrayList<GoodsInfoDao>());
                            onViewModelNotify(bundle, 1);
                        } else if (code == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else {
                            super.onErr(msg, code);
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
     * 上新商品
     */
    public void getNewUp() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().getNewUp(getPageSize() + "", getPage() + "", 1 + ""),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao dao, String message) {
                        Bundle bundle = new Bundle();//list adapter
                        bundle.putSerializable("DATA", (ArrayList<GoodsInfoDao>) dao.results);

                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        if ("暂无更多数据".equals(msg) || code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", new ArrayList<GoodsInfoDao>());
                            onViewModelNotify(bundle, 1);
                        } else if (code == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else {
                            super.onErr(msg, code);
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
     * 首页分类
     */
    public void getClassificationList() {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().getHomeClassification(),
                new HttpResultCall<HttpResult<HomeClassificationDao>, HomeClassificationDao>() {
                    @Override
                    public void onResponse(HomeClassificationDao dao, String message) {
                        Bundle bundle = new Bundle();
                        // The type key lets the view tell this payload apart from the "pic",
                        // "head" and "search" payloads, which are all sent with the same code 1.
                        bundle.putString("type", "homeclassification");
                        bundle.putSerializable("DATA", dao);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        super.onErr(msg, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * 入口信息
     */
    public void entrance() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().entrance()
                , new HttpResultCall<HttpResult<HomePicDao>, HomePicDao>() {
                    @Override
                    public void onResponse(HomePicDao dao, String message) {
                        Bundle bundle = new Bundle();//list adapter
                        bundle.putString("type", "pic");
                        bundle.putSerializable("DATA", dao);

                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        super.onErr(msg, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }


    /**
     * 首页title
     */
    public void coutomModule() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().coutomModule("1")
                , new HttpResultCall<HttpResult<HomeHeadDao>, HomeHeadDao>() {
                    @Override
                    public void onResponse(HomeHeadDao dao, String message) {
                        Bundle bundle = new Bundle();//list adapter
                        bundle.putString("type", "head");
                        bundle.putSerializable("DATA", (ArrayList<ItemTypeDao>) dao.frontend_settings);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                        super.onErr(msg, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    /**
     * 搜索
     */
    public void getSearchGoodsList(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().itemGoods(name),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onResponse(GoodsListDao dao, String message) {
                        Bundle bundle = new Bundle();
                        //list adapter
                        bundle.putString("type", "search");
                        // A null dao is turned into an empty list, so a search with no body still
                        // gives the view a list to show.
                        bundle.putSerializable("DATA", dao == null ? new ArrayList<GoodsInfoDao>() : (ArrayList<GoodsInfoDao>) dao.results);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

}
