/*
 * Paged view model for the user's balance records. The base list class drives paging, and its
 * loadData hook requests page getPage() of 30 records for the stored user ID. It then passes the
 * results list to the view with what 1. A 3001 error sends the user to the login screen and closes
 * the current activity. Other errors go through the shared callback, and completion dismisses the
 * progress dialog.
 */
package com.lorvavan.goumee.ui.cash.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.BalanceDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;

public class BalanceViewModel extends BasicXRecycleViewModel {

    public BalanceViewModel(Context context) {
        super(context);
        // Starts the first refresh as soon as the view model is constructed.
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle bundle) {


        getBalanceList();
    }


    public void getBalanceList() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().balanceList("30", "" + getPage(), PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<BalanceDao>, BalanceDao>() {
            @Override
            public void onResponse(BalanceDao balanceDao, String msg) {

                // A null response posts nothing, so the view gets no callback for it.
                if (balanceDao != null) {

                    Bundle bundle = new Bundle();

                    bundle.putSerializable("DATA", (ArrayList) balanceDao.results);


                    onViewModelNotify(bundle, 1);

                }


            }


            @Override
            public void onErr(String msg, int errorCode) {

                if (errorCode == 3001) {

                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();


                } else {
                    super.onErr(msg, errorCode);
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
