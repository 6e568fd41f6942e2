/*
 * Serves the profile screens' requests through the shared HttpService, each registered with
 * addMainSubscription. Most results return through send as a Bundle with "type" and "DATA" under
 * code 1. Some calls notify with an empty Bundle instead, and feedback also uses code 0. Several
 * calls keep state in PreferenceHelper: the saved userId addresses the user requests, and pid,
 * uid, nickname, category and the selection notice are written for other screens to read.
 */
package com.lorvavan.goumee.ui.my.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.dao.OrderNumDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.dao.UserWelfareDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpService;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the "my" screens. The Douyin, level, upload-token, upload and statistics requests
 * come from GradeViewModel. Results go to the view with code 1 and a "type" key; data under
 * "DATA". T is not used: screens create it with or without a type argument.
 */
public class MyViewModel<T> extends GradeViewModel {

    public MyViewModel(Context context) {
        super(context);
    }

    private HttpService request() {
        // Returns HttpUtil's single HttpService; the context passed in does not change which one.
        return HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest();
    }

    /**
     * Sends data under "DATA" with code 1 and the given type.
     */
    private void send(String type, Serializable data) {
        // The code is always 1 here, so a view tells these results apart only by "type".
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("DATA", data);
        onViewModelNotify(bundle, 1);
    }

    /**
     * The user ("userinfo") and their achievement figures ("ach"); keeps the user's pid, Douyin
     * uid and nickname for the screens that read them.
     */
    public void getUserInfo() {
        // The userId saved at login addresses both requests below.
        String userId = PreferenceHelper.getIntance().readString("userId");
        addMainSubscription(request().getUserInfo(userId), new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
            @Override
            public void onResponse(UserInfoDao data, String msg) {
                // Null data still reaches the view under "userinfo"; only the saved values are
                // skipped.
                if (data != null) {
                    PreferenceHelper.getIntance().saveString("pid", data.pid);
                    PreferenceHelper.getIntance().saveString("dy_uid", data.uid);
                    PreferenceHelper.getIntance().saveString("nickname", data.nickname);
                }
                send("userinfo", data);
            }

            @Override
            public void onErr(String msg, int code) {
                // Login expired: open the login screen, which comes back here once logged in.
                if (code == 3001) {
                    // Code 3001 opens the login screen, with "from" set to "goodsdetail", in place
                    // of the toast; every other code keeps the default toast.
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                } else {
                    super.onErr(msg, code);
                }
                // A failed reply still ends the "my" page's refresh and shows the default avatar.
                onViewModelNotify(new Bundle(), 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is closed here even though getUserInfo does not show one itself.
                dismissDialog();
            }
        });
        // This request runs alongside the user request, so "ach" and "userinfo" can arrive in
        // either order.
        addMainSubscription(request().getUserAchievement(userId), new HttpResultCall<HttpResult<UserInfoDao>, UserInfoDao>() {
            @Override
            public void onResponse(UserInfoDao data, String msg) {
                send("ach", data);
            }
        });
    }

    public void sampleNum() {
        addMainSubscription(request().sampleNum(), new HttpResultCall<HttpResult<LiveSchedulingDao>, LiveSchedulingDao>() {
            @Override
            public void onResponse(LiveSchedulingDao data, String msg) {
                // A null result sends nothing, so the view keeps whatever count it last showed.
                if (data != null) {
                    send("sampleNum", data);
                }
            }
        });
    }

    public void brandNum() {
        addMainSubscription(request().brandNum(), new HttpResultCall<HttpResult<LiveSchedulingDao>, LiveSchedulingDao>() {
            @Override
            public void onResponse(LiveSchedulingDao data, String msg) {
                // As in sampleNum, null data sends nothing.
                if (data != null) {
                    send("brandNum", data);
                }
            }
        });
    }

    public void getOrderNum() {
        addMainSubscription(request().getOrderNum(), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // A Gson round trip turns the untyped reply into OrderNumDao, sent as "num".
                send("num", new Gson().fromJson(new Gson().toJson(data), OrderNumDao.class));
            }
        });
    }

    /**
     * Keeps the selection notice ("content" of the agreement) that the goods and brand screens
     * show before an application.
     */
    public void agreement() {
        addMainSubscription(request().agreement("selection_notice"), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // Only a map reply is read; a missing "content" key is saved as the text "null",
                // since String.valueOf turns null into that text.
                if (data instanceof Map) {
                    PreferenceHelper.getIntance().saveString("Selection_notice", String.valueOf(((Map) data).get("content")));
                }
            }
        });
    }

    /**
     * 页面bi
     */
    public void pageStatistics(String type, String page) {
        // The imei field is filled with the device model, and full_path with the given type.
        PageStatistics dao = new PageStatistics();
        dao.name = page;
        dao.imei = AndroidUtils.getDeviceModel();
        dao.full_path = type;
        // Both callbacks are empty, so statistics never show a toast or reach the view.
        addMainSubscription(request().pageStatistics(dao), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
            }

            @Override
            public void onErr(String msg, int code) {
            }
        });
    }

    /**
     * Saves the chosen category ids ("1,4,"-style list without the last comma).
     */
    public void settingCate(final String categorys) {
        HashMap<String, Object> params = new HashMap<>();
        // e.g. categories 1 and 4 are sent as "1,4"; the same string is saved locally once the
        // server accepts it.
        params.put("good_categorys", categorys);
        addMainSubscription(request().settingCategory(PreferenceHelper.getIntance().readString("userId"), params), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // The local copy changes only after success; then an empty Bundle tells the screen
                // the save is done.
                PreferenceHelper.getIntance().saveString("category", categorys);
                onViewModelNotify(new Bundle(), 1);
            }
        });
    }

    /**
     * Saves the Douyin uid.
     */
    public void settingUID(final String uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        addMainSubscription(request().settingUID(PreferenceHelper.getIntance().readString("userId"), params), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // dy_uid is written only after the server confirms, the same key that getUserInfo
                // saves.
                PreferenceHelper.getIntance().saveString("dy_uid", uid);
                onViewModelNotify(new Bundle(), 1);
            }
        });
    }

    public void getUserWalfare() {
        addMainSubscription(request().userWelfare(), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // A Gson round trip into UserWelfareDao; the type is spelled "UserWalfare", and
                // the view must match that spelling.
                send("UserWalfare", new Gson().fromJson(new Gson().toJson(data), UserWelfareDao.class));
            }
        });
    }

    /**
     * Sends the feedback text with the uploaded picture URLs; "feedback" comes back with code 1 on
     * success and 0 on failure.
     */
    public void feedback(String content, List<String> imgs) {
        showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        // imgs are the URLs of pictures already uploaded, not files.
        params.put("images", imgs);
        addMainSubscription(request().feedback(params), new HttpResultCall<HttpResult<Object>, Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "feedback");
                onViewModelNotify(bundle, 1);
            }

            // Overriding onErr replaces the toast with a code 0 notify, so the screen decides how
            // to show the failure.
            @Override
            public void onErr(String msg, int code) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "feedback");
                onViewModelNotify(bundle, 0);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes the dialog opened by showLoadingDialog at the start of feedback.
                dismissDialog();
            }
        });
    }
}
