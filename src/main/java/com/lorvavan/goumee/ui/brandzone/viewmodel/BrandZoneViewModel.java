/*
 * Loads pages of the special shop list using the current page size and page, with "1" as the third
 * argument. loadData calls getCashList, and the constructor calls onListRefresh. Replies go
 * through onViewModelNotify: type 1 with "DATA", 1099 with a null bundle, 0 with an empty bundle.
 * Status 3001 opens login without notifying.
 */
package com.lorvavan.goumee.ui.brandzone.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.SpecShopListDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;

public class BrandZoneViewModel extends BasicXRecycleViewModel {

    public BrandZoneViewModel(Context context) {
        super(context);
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        getCashList();
    }

    public void getCashList() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .special(getPageSize() + "" ,getPage() + "", "1"),
                new HttpResultCall<HttpResult<SpecShopListDao>, SpecShopListDao>() {
                    @Override
                    public void onResponse(SpecShopListDao result, String msg) {
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            // The raw cast needs results to be an ArrayList at run time. A null
                            // list is stored as null.
                            bundle.putSerializable("DATA", (ArrayList) result.results);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            // Unlike BrandZoneListViewModel, no type-6 notification is sent first,
                            // so a listener waiting to end a refresh hears nothing.
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                        }else if(status ==1099){
                            onViewModelNotify(null,1099);
                        } else {
                            super.onErr(msg, status);
                            Bundle bundle = new Bundle();
                            // An empty bundle marks the failure as type 0 after the base handling
                            // has run.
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
