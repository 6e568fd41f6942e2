/*
 * Loads live-schedule lists, either paging through all schedules or for one day, chosen by the
 * string passed to the constructor. BasicXRecycleViewModel loading goes through loadData, which
 * reads islist to pick listSchedList or listSchedListByDay. Both report their rows under "DATA"
 * with code 1 via onViewModelNotify, and error 1099 is passed on to the view as a bare
 * notification with that code.
 */
package com.lorvavan.goumee.ui.livescheduling.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.LiveScheduByDayDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveSchedulingViewModel extends BasicXRecycleViewModel {
    /**
     * Empty selects the paged full list; any other value is read as a day key, and only its part
     * before the first space is sent.
     */
    private String islist = "";

    /**
     * islist is assigned before onListRefresh, so that loadData reads the caller's value if the
     * refresh reaches it.
     */
    public LiveSchedulingViewModel(Context context, String s) {
        super(context);
        islist = s;
        onListRefresh();
    }

    @Override
    protected void loadData(Bundle params) {
        if(TextUtils.isEmpty(islist)){
            listSchedList();
        }else{

            // split(" ")[0] keeps the text up to the first space, so "a b" sends "a", and a value
            // with no space is sent whole.
            String day = islist.split(" ")[0];
            listSchedListByDay(day);
        }
    }

    /**
     * 获取直播列表
     */
    public void listSchedList() {
        // Sends the page size, the stored "userId" preference and the current page, all as
        // strings; no loading dialog is opened on this path.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().listSchedList(getPageSize() + "", PreferenceHelper.getIntance().readString("userId"), getPage() + ""),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {

                        // The untyped body is turned back into JSON and re-parsed with a TypeToken
                        // so the view gets LiveSchedulingDao objects; Gson builds an ArrayList for
                        // a List type, which the cast below relies on, and a null body comes out
                        // as a null list.
                        String toJson = new Gson().toJson((Object) result);
                        List<LiveSchedulingDao> list = new Gson().fromJson(toJson, new TypeToken<List<LiveSchedulingDao>>() {
                        }.getType());


                        Bundle bundle = new Bundle();
                        bundle.putSerializable("DATA", (ArrayList<LiveSchedulingDao>) list);
                        onViewModelNotify(bundle, 1);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onErr(String msg, int errorcode) {
                        if (errorcode == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        }else if (errorcode == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle,1099);
                        } else {
                            super.onErr(msg, errorcode);
                        }
                    }
                });
    }

    /**
     * 分日期获取列表
     */
    public void listSchedListByDay(String data) {
        showLoadingDialog();
        // The day is sent with an empty string as the second argument.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().liveByDay(data, ""),
                new HttpResultCall<HttpResult<LiveScheduByDayDao>, LiveScheduByDayDao>() {
                    @Override
                    public void onResponse(LiveScheduByDayDao result, String msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "byday");
                        // Unlike the full-list reply, which has no type, this one is tagged
                        // "byday" so the view can tell the two apart.
                        bundle.putSerializable("DATA", (ArrayList) result.results );
                        onViewModelNotify(bundle, 1);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onErr(String msg, int errorcode) {
                        if (errorcode == 3001) {
                            getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                            getActivity().finish();
                        }else if (errorcode == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle,1099);
                        } else {
                            super.onErr(msg, errorcode);
                        }
                    }
                });
    }
}
