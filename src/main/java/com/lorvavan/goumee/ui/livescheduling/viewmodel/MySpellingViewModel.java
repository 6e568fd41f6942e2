/*
 * Loads the user's group list page by page, cancels a sign-up by id, and fetches the Yinghuo share
 * text. Each request goes through HttpUtil's request interface and is registered with
 * addMainSubscription. Results reach the view through onViewModelNotify: action 1 carries data,
 * and action 1099 passes on that server error code. Code 3001 sends the user to NewLoginActivity
 * and finishes the host activity. The list bundle has no "type" key, while cancel and share-text
 * results are tagged "cancel" and "remark", so a view receiving action 1 tells them apart by that
 * key.
 */
package com.lorvavan.goumee.ui.livescheduling.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.BuySend;
import com.lorvavan.goumee.dao.MyGroupDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MySpellingViewModel extends BasicXRecycleViewModel {
    public MySpellingViewModel(Context context) {
        super(context);
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Every load requested by the base class goes to the list request; page and page size come
        // from the base class's current state.
        listSchedList();
    }

    /**
     * 获取拼购列表
     */
    public void listSchedList() {
        showLoadingDialog();
        // Page size and page are sent as strings and read when the call is made, so a caller
        // changing pages must call setPage before this.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).
                        sendRequest().myGroup(getPageSize() + "", getPage() + ""),
                new HttpResultCall<HttpResult<MyGroupDao>, MyGroupDao>() {
                    @Override
                    public void onResponse(MyGroupDao obj, String msg) {
                        Bundle data = new Bundle();
                        // results is cast to a raw ArrayList so it can be stored as Serializable
                        // under "DATA"; no "type" key is added for list results.
                        data.putSerializable("DATA", (ArrayList) obj.results);
                        onViewModelNotify(data, 1);
                    }

                    @Override
                    public void onErr(String err, int code) {
                        // Code 3001 opens the login screen with from=goodsdetail and then finishes
                        // the host activity, so the user leaves this screen.
                        if (code== 3001){
                            getActivity().startActivity(new Intent(getActivity().
                                    getApplicationContext(), NewLoginActivity.class).
                                    putExtra("from","goodsdetail"));
                            getActivity().finish(); }else if (code==1099){
                            Bundle data = new Bundle();
                            onViewModelNotify(data, 1099);
                        } else if ("暂无更多数据".equals(err)) {
                            // The literal no-more-data message is turned into an ordinary action 1
                            // with an empty list, so the view handles it as an empty page rather
                            // than an error.
                            Bundle data = new Bundle();
                                data.putSerializable("DATA", (ArrayList) new ArrayList<>());
                                onViewModelNotify(data, 1);
                        } else {
                            // Every other failure gets the base callback's default handling.
                            super.onErr(err, code);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Closes the dialog opened at the start of listSchedList.
                        dismissDialog();
                    }
                });
    }

    /**
     * 取消报名
     */
    public void cancelSignUp(String id) {
        HashMap<String, String> map = new HashMap<>();
        // The id is the only entry in the request map.
        map.put("id", id);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).
                        sendRequest().cancelSignup(map),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object obj, String msg) {
                        Bundle data = new Bundle();
                            data.putString("type", "cancel");
                            // Here "DATA" is the server's message string, not an object; the
                            // "cancel" type tells the receiver which one it got.
                            data.putString("DATA", msg);
                            onViewModelNotify(data, 1);
                    }

                    @Override
                    public void onErr(String err, int code) {
                        if (code== 3001){
                            getActivity().startActivity(new Intent(getActivity().
                                    getApplicationContext(), NewLoginActivity.class).
                                    putExtra("from","goodsdetail"));
                            getActivity().finish(); }else {
                            super.onErr(err, code);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // This request opens no loading dialog of its own, but dismissDialog still
                        // runs when it completes.
                        dismissDialog();
                    }
                });
    }
    /*
    获取赢火分享语
     */
    public void getYinghuo() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).
                        sendRequest().getYinghuo(),
                new HttpResultCall<HttpResult<BuySend>, BuySend>() {
                    @Override
                    public void onResponse(BuySend obj, String msg) {
                        // A null payload sends no notification, so the view hears nothing for that
                        // response.
                        if (obj != null) {
                            Bundle data = new Bundle();
                            data.putString("type", "remark");

                            data.putSerializable("DATA", obj);
                            onViewModelNotify(data, 1);
                        }
                    }

                    @Override
                    public void onErr(String err, int code) {
                        // Unlike the other two requests, code 3001 gets no login redirect here;
                        // every error goes to the base handler.
                        super.onErr(err, code);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }
}
