/*
 * Sends paged goods-search and brand-zone requests and forwards each outcome to the view as a
 * notify code. Each request opens the loading dialog first and closes it in onCompleted. Results
 * go out with code 1, and the bundle's "type" is "goods" or "brand" so one listener can tell them
 * apart. Code 1099 is forwarded as 1099 and other errors as 0. Page number and size come from the
 * base class when the request is built.
 */
package com.lorvavan.goumee.ui.search.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.GoodsListDao;
import com.lorvavan.goumee.dao.SpecShopListDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;

public class SearchResultViewModel extends BasicXRecycleViewModel {

    private String keyword;

    public SearchResultViewModel(Context c,String keyword) {
        super(c);
        this.keyword=keyword;
    }

    @Override
    protected void loadData(Bundle arg) {
    }

    /**
     * Blank filters are sent as empty strings rather than dropped, and a live_type of -1 also
     * becomes an empty string, meaning no live-type filter.
     */
    public void getGoodsList(String category,String brand_ids,String min_price,String max_price,String price,int live_type,String ordering) {
        showLoadingDialog();
        String priceStr = "";
        // price must be an integer string: "25" becomes "2500", while "25.5" makes Integer.valueOf
        // throw NumberFormatException.
        if(!TextUtils.isEmpty(price)){
            // the request expects the price multiplied by 100
            priceStr=""+Integer.valueOf(price)*100;
        }else {
            // A null or empty price is kept as it is here and turned into an empty string when the
            // request is built.
            priceStr = price;
        }

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getSearchGoods(category, "" + getPageSize(), "" + getPage(),brand_ids,TextUtils.isEmpty(min_price)?"":min_price, TextUtils.isEmpty(max_price)?"":max_price,TextUtils.isEmpty(priceStr)?"":priceStr,live_type==-1?"":""+live_type,ordering), new HttpResultCall<HttpResult<GoodsListDao>, GoodsListDao>() {

            @Override
            public void onResponse(GoodsListDao response, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type","goods");
                // Code 1 carries the page of goods; a null response is sent as an empty list.
                bundle.putSerializable("DATA", response == null ? new ArrayList() : (ArrayList) response.results);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String err, int code) {
                Bundle bundle = new Bundle();
                // 1099 skips super.onErr, while every other code gets the base handling and then
                // code 0 with an empty bundle.
                if (1099 == code) {
                    onViewModelNotify(bundle, 1099);
                } else {
                    super.onErr(err, code);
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
     * Pages the same way as getGoodsList. A null response sends no notification at all, unlike the
     * goods search.
     */
    public void getBrandZoneList(String ordering,String order_type) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getBrandZoneList("" + getPageSize(), "" + getPage(), "" , ordering, order_type), new HttpResultCall<HttpResult<SpecShopListDao>, SpecShopListDao>() {
            @Override
            public void onResponse(SpecShopListDao response, String msg) {
                if (response != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","brand");
                    bundle.putSerializable("DATA", (ArrayList) response.results);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String err, int code) {
                // 3001 opens the login screen with "from" set to "goodsdetail" and finishes the
                // current activity.
                if(code==3001){
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from","goodsdetail"));
                    getActivity().finish();
                }else if(1099 == code){
                    // Unlike getGoodsList, 1099 goes out here with a null bundle, so the listener
                    // must not read from it.
                    onViewModelNotify(null, 1099);
                } else {
                    super.onErr(err, code);
                    Bundle bundle = new Bundle();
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

}
