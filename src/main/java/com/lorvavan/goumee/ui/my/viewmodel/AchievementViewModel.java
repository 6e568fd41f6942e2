/*
 * Loads achievement data over the shared HTTP client and passes each result to the view through
 * onViewModelNotify with code 1. Each Bundle carries a "type" string, so one listener can tell the
 * list reply from the single-item reply. Both requests show a loading dialog first and close it in
 * onCompleted. Errors go to the base callback's onErr and produce no notification.
 */
package com.lorvavan.goumee.ui.my.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.AchievementDao;
import com.lorvavan.goumee.dao.AchievementItemDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;

import java.util.ArrayList;

public class AchievementViewModel extends BasicViewModel {
    public AchievementViewModel(Context context) {
        super(context);
    }

    public void getAchievementList(String page, String size) {
        showLoadingDialog();
        // Sends the fixed value "31", the page and size as given, and the user id stored in
        // preferences.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                .getAchievementList("31", page, size, PreferenceHelper.getIntance().readString("userId")),
                new HttpResultCall<HttpResult<AchievementDao>, AchievementDao>() {
                    @Override
                    public void onResponse(AchievementDao result, String msg) {
                        // A null body sends nothing to the view; the dialog is still closed in
                        // onCompleted.
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "list");
                            // The results list is cast to ArrayList so the Bundle can hold it as
                            // Serializable; the cast throws if results holds another List type.
                            bundle.putSerializable("DATA", (ArrayList) result.results);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        super.onErr(ex, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }

    public void getAchievement(String id, String uuid) {
        showLoadingDialog();
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest()
                        .getAchievement(id, uuid),
                new HttpResultCall<HttpResult<AchievementItemDao>, AchievementItemDao>() {
                    @Override
                    public void onResponse(AchievementItemDao result, String msg) {
                        if (result != null) {
                            Bundle bundle = new Bundle();
                            // Tagged "head" so the view can handle this reply apart from the
                            // "list" reply, which uses the same code 1.
                            bundle.putString("type", "head");
                            bundle.putSerializable("DATA", result);
                            onViewModelNotify(bundle, 1);
                        }
                    }

                    @Override
                    public void onErr(String ex, int status) {
                        super.onErr(ex, status);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }
                });
    }
}
