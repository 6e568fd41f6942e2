/*
 * Serves MessageCenterActivity: it loads the message-center list, marks all messages read, and
 * sends two statistics requests whose results are not used. Results reach the screen through
 * onViewModelNotify with code 1, either as a "DATA" list or as a "read" marker. The list, detail
 * and read-all requests show a loading dialog and close it on completion. On those requests, code
 * 3001 opens NewLoginActivity and finishes the current activity. The statistics requests ignore
 * both success and error.
 */
package com.lorvavan.goumee.ui.message.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.dao.MessageDetailDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageViewModel extends BasicXRecycleViewModel {
    public MessageViewModel(Context context) {
        super(context);
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle msg) {
        getMessage();
    }

    //获取消息中心数据
    public void getMessage() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getMessageCenter(), new HttpResultCall<HttpResult<List<MessageCenterDao>>, List<MessageCenterDao>>() {
            @Override
            public void onResponse(List<MessageCenterDao> data, String msg) {
                // A null list sends nothing to the screen; the cast requires the list to be an
                // ArrayList at run time.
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

    public void getMessageDetali(String type) {

        showLoadingDialog();
        // Same paging request as in MessageDetailViewModel, but code 1099 is not singled out and
        // goes to the base handler with the other errors.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().getMessageDetail("10", getPage() + "", type), new HttpResultCall<HttpResult<MessageDetailDao>, MessageDetailDao>() {
            @Override
            public void onResponse(MessageDetailDao data, String msg) {
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATA", (ArrayList<MessageCenterDao>) data.results);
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


    //消息全部已读
    public void allRead() {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().allReadMessage(), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // The screen recognizes success by the "read" string and then fetches the list
                // again.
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


    public void pageStatistics(String full_path,String title) {
        PageStatistics pageStatistics = new PageStatistics();
        pageStatistics.name = title;
        // TextUtils.isEmpty also covers a null token, so the concatenation below appends an empty
        // string rather than the text "null".
        String  token = TextUtils.isEmpty(PreferenceHelper.getIntance().readString("device_token")) ? "" : PreferenceHelper.getIntance().readString("device_token");
        // The device model and token are joined with no separator, e.g. model "X1" and token "ab"
        // give "X1ab".
        pageStatistics.imei = AndroidUtils.getDeviceModel() + token;
        pageStatistics.full_path=full_path;
        addMainSubscription(
                HttpUtil.getInstance(MyApplication.instance.getApplicationContext())
                        .sendRequest().pageStatistics(pageStatistics),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    // Both the response and any error are ignored, so nothing reaches the screen
                    // from this request.
                    @Override
                    public void onResponse(Object data, String msg) {

                    }

                    @Override
                    public void onErr(String msg, int code) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });

    }

    public void appStatistics(int per_type) {
        HashMap<String, Object> makerMap = new HashMap<>();
        makerMap.put("event_type", per_type);
        makerMap.put("os", 0);
        // Device identifiers are read only when READ_PHONE_STATE is granted; without it, the map
        // has neither "mac" nor "muid".
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // A non-empty IMEI is sent as "muid"; otherwise the value from getNewMac is sent as
            // "mac".
            if (TextUtils.isEmpty(AndroidUtils.getIMEI(getContext()))) {
                String mac = AndroidUtils.getNewMac();
                // Any length other than 32 gets a single leading "0", e.g. 31 characters become
                // 32, but 30 become only 31.
                if (mac.length() != 32) {
                    mac = "0" + mac;
                }
                makerMap.put("mac", mac);
            } else {
                makerMap.put("muid", AndroidUtils.getIMEI(getContext()));
            }
        }
        // user_id and source are added whether or not the permission branch ran.
        makerMap.put("user_id", PreferenceHelper.getIntance().readString("userId"));
        makerMap.put("source", "0");
        // As with pageStatistics, success and errors are ignored and nothing is sent to the
        // screen.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().appStatistics(makerMap), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {

            }

            @Override
            public void onErr(String msg, int code) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
