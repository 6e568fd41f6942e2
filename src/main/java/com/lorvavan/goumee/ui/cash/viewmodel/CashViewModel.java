/*
 * Holds the cash screens' requests: user info, a paged withdrawal list, a withdrawal submission, a
 * paged balance list and a read call. Each method builds its request from HttpUtil's shared
 * instance and reads the user ID from PreferenceHelper where needed. On a non-null result, each
 * posts a Bundle to the view. Every success uses what 1, so a view that issues several of these
 * must tell the results apart by which request it made. Only getCashList also reports failures,
 * with what 12. Each onCompleted dismisses the progress dialog.
 */
package com.lorvavan.goumee.ui.cash.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.BalanceDao;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.dao.WithdrawalDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class CashViewModel extends BasicViewModel {


    public CashViewModel(Context context) {
        super(context);


    }


    /**
     * Fetches the stored user's profile. On success it saves pid to preferences before notifying,
     * so the value is already stored when the view's callback runs.
     */
    public void getUserInfo(){

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getUserInfo(PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {

            @Override
            public void onResponse(UserInfoDao userInfoDao, String msg) {

                if (userInfoDao != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", userInfoDao);
                    PreferenceHelper.getIntance().saveString("pid",userInfoDao.pid);
                    onViewModelNotify(bundle, 1);

                }


            }


            @Override
            public void onErr(String msg, int errorCode) {

                // Code 3001 opens the login screen, tagged from goodsdetail, and finishes the
                // current activity instead of showing the error.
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

    /**
     * Requests one page of withdrawal records, 30 per page, with the 1-based page sent as a
     * string. WithRecordListActivity relies on this 30 to detect the last page.
     */
    public void getCashList(int page) {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().cashList("30", "" + page, PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<WithdrawalDao>, WithdrawalDao>() {

            @Override
            public void onResponse(WithdrawalDao withdrawalDao, String msg) {

                if (withdrawalDao != null) {
                    Bundle bundle = new Bundle();

                    // The raw cast passes the results list through as Serializable. A null results
                    // field reaches the view as a null DATA entry.
                    bundle.putSerializable("DATA", (ArrayList) withdrawalDao.results);
                    onViewModelNotify(bundle, 1);

                }


            }


            @Override
            public void onErr(String msg, int errorCode) {

                // Unlike the other requests here, this one has no 3001 re-login handling and
                // always uses the default error path; the list then ends its refresh or
                // load-more (12).
                super.onErr(msg, errorCode);
                onViewModelNotify(new Bundle(), 12);
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();

            }


        });


    }


    /**
     * Submits a withdrawal of the given amount. The amount must parse as a number, because a
     * non-numeric string makes Double.valueOf throw NumberFormatException. A negative amount
     * returns without a request, while zero is still sent. The string as given, not the parsed
     * value, goes into the request map.
     */
    public void getCash(String money) {

        if (Double.valueOf(money) < 0) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().cash(map), new HttpResultCall<HttpResult<BankDao>, BankDao>() {

            @Override
            public void onResponse(BankDao bankDao, String msg) {

                if (bankDao != null) {
                    Bundle bundle = new Bundle();
                    // The whole BankDao goes to the view under DATA.
                    bundle.putSerializable("DATA", bankDao);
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

    /**
     * Works like the balance view model's loader, but the caller passes in the page instead of it
     * being taken from list state.
     */
    public void getBalanceList(int page) {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().balanceList("30", "" + page, PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<BalanceDao>, BalanceDao>() {
            @Override
            public void onResponse(BalanceDao balanceDao, String msg) {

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


    /**
     * Calls failRead with no parameters. On any non-null result it notifies what 1 with an empty
     * Bundle, so the view only learns that the call succeeded.
     */
    public void getReader() {

        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().failRead(), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object Object, String msg) {

                if (Object != null) {

                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1);

                }


            }


            @Override
            public void onErr(String msg, int errorCode) {

                // There is no 3001 handling here: every error takes the default path.
                super.onErr(msg, errorCode);
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();

            }


        });


    }


}
