/*
 * Loads a paged list for a display window screen and offers delete and search requests, each
 * reporting back to the view through onViewModelNotify with code 1. The constructor starts a
 * refresh straight away. loadData routes every load to dispalyList, which sends the base class's
 * current page and page size as strings. Receivers tell the three results apart by the bundle: a
 * list under "DATA", a "type" of "detele" with no list, or a "type" of "search" with a list.
 */
package com.lorvavan.goumee.ui.mallgoods.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.ShopCartDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;

import java.util.ArrayList;

public class DisplayWindowViewModel extends BasicXRecycleViewModel {

    public DisplayWindowViewModel(Context context) {
        super(context);
        // The refresh is requested during construction, before the caller holds the instance.
        onListRefresh();
    }


    @Override
    protected void loadData(Bundle instanceState) {
        dispalyList();
    }


    public void dispalyList() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .displayWindowList(getPage() + "", getPageSize() + ""),
                new HttpResultCall<HttpResult<ShopCartDao>, ShopCartDao>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onResponse(ShopCartDao data, String msg) {
                        Bundle bundle = new Bundle();
                        // The results are cast to a raw ArrayList so they can be put in the bundle
                        // as Serializable; if the results are not an ArrayList, this cast throws.
                        ArrayList orderListDao = (ArrayList) data.results;
                        bundle.putSerializable("DATA", orderListDao);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {

                    }
                }
        );
    }

    public void deteleDispalyList(String id) {
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .deteleDisplay(id),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onResponse(Object data, String msg) {
                        Bundle bundle = new Bundle();
                        // Only the type marker is sent and the view gets no list, so it has to
                        // check "type" before reading "DATA".
                        bundle.putString("type", "detele");
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {

                    }
                }
        );
    }

    public void getSearchGoodsList(String generalBroadcastUid) {
        // Returning before showLoadingDialog means an empty id neither sends a request nor opens
        // the dialog.
        if (TextUtils.isEmpty(generalBroadcastUid)) return;
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .itemGoods(generalBroadcastUid),
                new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Closes the dialog opened before the request.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(GoodsListDao data, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "search");
                        bundle.putSerializable("DATA", (ArrayList) data.results);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onErr(String msg, int code) {
                    }
                }
        );
    }

}
