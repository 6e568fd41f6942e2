/*
 * Loads one category of messages for MessageDetailActivity a page at a time and relays results to
 * the screen through onViewModelNotify. The category string is stored at construction and reused
 * by loadData, while the page number comes from the base class's getPage. The requests share one
 * error rule: code 3001 opens NewLoginActivity and finishes the current activity. The detail
 * request also forwards code 1099 as its own notification. getMessage and allRead post the same
 * bundle shapes as MessageViewModel, and getUserInfo answers the screen's item clicks with a
 * "status" bundle.
 */
package com.lorvavan.goumee.ui.message.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.MessageDetailDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailViewModel extends BasicXRecycleViewModel {
    /**
     * Category sent with every page request; it is fixed for the life of the view model.
     */
    private String type;

    public MessageDetailViewModel(Context context,String type) {
        super(context);
        this.type = type;
        // Called only after type is assigned, so any load it starts already sees the category.
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle msg) {

        // Every load the base class triggers requests the stored category; the Bundle argument is
        // unused.
        getMessageDetali(type);
    }



    //获取消息中心数据
    public void getMessage() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getMessageCenter(), new HttpResultCall<HttpResult<List<MessageCenterDao>>, List<MessageCenterDao>>() {
            @Override
            public void onResponse(List<MessageCenterDao> data, String msg) {
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", (ArrayList<MessageCenterDao>) data);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int code) {

                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(),
                            NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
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


    public void getMessageDetali(String type){
        showLoadingDialog();
        // The page size is sent as the string "10" and the page as its decimal text, e.g. page 2
        // becomes "2".
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getMessageDetail("10",getPage()+"",type), new HttpResultCall<HttpResult<MessageDetailDao>, MessageDetailDao>() {
            @Override
            public void onResponse(MessageDetailDao data, String msg) {
                // A null payload sends nothing to the screen. The cast needs results to be an
                // ArrayList at run time; a null results is passed on as null, which the screen
                // handles as an empty page.
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", (ArrayList<MessageCenterDao>) data.results);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int code) {

                // Code 3001 replaces the screen with the login activity. Code 1099 is sent under
                // its own code so the screen can show the network-error view with a retry. All
                // other codes go to the base handler.
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(),
                            NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else if (code == 1099){
                    Bundle bundle = new Bundle();
                    onViewModelNotify(bundle, 1099);
                } else {
                    super.onErr(msg, code);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes the loading dialog opened at the start of the request, after the base
                // completion handling has run.
                dismissDialog();
            }
        });
    }

    //消息全部已读
    public void allRead() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().allReadMessage(), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // Success carries only the "read" marker and no list; the screen decides what to
                // reload.
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "read");
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(),
                            NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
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

    public void getUserInfo() {
        // Unlike the other requests, this one opens no loading dialog, and error codes other than
        // 3001 are not passed to the base handler.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                .sendRequest().getUserInfo(PreferenceHelper.getIntance().readString("userId")), new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
            @Override
            public void onResponse(UserInfoDao data, String msg) {
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "status");
                    bundle.putSerializable("DATA", data);
                    onViewModelNotify(bundle, 1);
                }
            }

            @Override
            public void onErr(String msg, int code) {
                if (code == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(),
                            NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();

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
