/*
 * Serves paged brand-zone list requests for BrandZoneItemFragment. loadData does nothing, so
 * loading starts only when the caller invokes getBrandZoneList. Each call reads getPageSize and
 * getPage while the request is built, so the caller must set the paging state first. Replies go
 * back through onViewModelNotify: type 1 with the page under "DATA"; type 6 before opening login
 * on 3001; type 1099 with a null bundle; type 0 with an empty bundle otherwise.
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

public class BrandZoneListViewModel extends BasicXRecycleViewModel {

    public BrandZoneListViewModel(Context context) {
        // Unlike the other two view models, the constructor does not call onListRefresh and
        // requests nothing.
        super(context);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {

    }

    public void getBrandZoneList(String name, String custom) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getBrandZoneList(getPageSize() + "", getPage() + "", "",name,custom),
                new HttpResultCall<HttpResult<SpecShopListDao>, SpecShopListDao>() {
                    @Override
                    public void onResponse(SpecShopListDao result, String msg) {
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            // A null results list is stored as null, and the fragment shows it as
                            // an empty page.
                            bundle.putSerializable("DATA", (ArrayList) result.results);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String msg, int status) {
                        if (status == 3001) {
                            // Type 6 is sent before the login screen opens, so the fragment stops
                            // its refresh animation.
                            onViewModelNotify(null, 6);
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                        } else if (status == 1099) {
                            onViewModelNotify(null, 1099);
                        } else {
                            super.onErr(msg, status);
                            Bundle bundle = new Bundle();
                            // The empty bundle carries no data. The fragment only uses type 0 to
                            // close paging past page one.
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
