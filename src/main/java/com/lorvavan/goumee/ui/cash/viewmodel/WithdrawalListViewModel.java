/*
 * Paged withdrawal list driven by the base list class. Its loadData hook requests page getPage()
 * of 30 records for the stored user ID and sends the results to the view with what 1. It matches
 * CashViewModel.getCashList except in two ways. The page comes from list state, and a 3001 error
 * opens the login screen and finishes the activity. This class posts no what 12 on failure.
 */
package com.lorvavan.goumee.ui.cash.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.WithdrawalDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;

public class WithdrawalListViewModel extends BasicXRecycleViewModel {

    public WithdrawalListViewModel(Context context) {
        super(context);
        // Starts the first refresh as soon as the view model is built.
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle bundle) {


        getCashList();
    }


    public void getCashList()
    {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().cashList("30", "" + getPage(), PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<WithdrawalDao>, WithdrawalDao>() {
            @Override
            public void onResponse(WithdrawalDao withdrawalDao, String msg) {

                // A null response posts nothing.
                if (withdrawalDao != null) {
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("DATA", (ArrayList) withdrawalDao.results);
                    onViewModelNotify(bundle, 1);

                }




            }



            @Override
            public void onErr(String msg, int errorCode) {

                if (errorCode == 3001) {
                    //登录失效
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
