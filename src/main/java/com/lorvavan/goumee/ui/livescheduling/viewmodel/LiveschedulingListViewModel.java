/*
 * Backs live-schedule list screens with paged, history and by-day requests, plus a commission
 * request. loadData starts the paged list only when the constructor flag is set; the history and
 * by-day lists load through direct calls from the view, which supplies its own paging values.
 * Every list reply sends its rows under "DATA" with code 1, code 1099 becomes an empty
 * notification with that code, and 3001 switches to the login screen and finishes the activity.
 */
package com.lorvavan.goumee.ui.livescheduling.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brilavik.mvvmframework.model.HttpResult;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.viewmodel.BasicXRecycleViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.dao.HistoryLiveSchedulingDao;
import com.lorvavan.goumee.dao.LiveScheduByDayDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.network.HttpResultCall;
import com.lorvavan.goumee.network.HttpUtil;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveschedulingListViewModel extends BasicXRecycleViewModel {
    /**
     * Set once in the constructor; when false, a refresh loads nothing through loadData.
     */
    private boolean flag = false;

    public LiveschedulingListViewModel(Context context, boolean b) {
        super(context);
        flag = b;
        // flag is set before onListRefresh, so loadData sees the caller's value if the refresh
        // reaches it.
        onListRefresh();
    }

    /**
     * 数据一开始的时候调用
     */
    @Override
    protected void loadData(Bundle params) {
        // With flag false the refresh makes no request, so the list here has to come from direct
        // calls to historySchedues or listSchedListByDay.
        if (flag) {
            listSchedList("");
        }
    }

    /**
     * 获取直播列表
     */
    public void listSchedList(String date) {
        // The list has no date filter: the first argument is the page size, as in
        // LiveSchedulingViewModel, and the date is not sent.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().listSchedList(getPageSize() + "", PreferenceHelper.getIntance().readString("userId"), getPage() + ""),
                new HttpResultCall<HttpResult<Object>, Object>() {
                    @Override
                    public void onResponse(Object result, String msg) {

                        // Same Gson round trip as in LiveSchedulingViewModel: the untyped body
                        // becomes a typed list of LiveSchedulingDao, an ArrayList as Gson builds
                        // it, or null for a null body.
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
                        } else if (errorcode == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else {
                            super.onErr(msg, errorcode);
                        }
                    }
                });
    }

    /**
     * 历史直播数据
     */
    public void historySchedues(String s) {
        // Sends s, the stored "userId" and the current page; the reply has no "type" key, so by
        // type alone the view cannot tell it from a listSchedList reply.
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().historySchedules(s, PreferenceHelper.getIntance().readString("userId"), getPage() + ""), new HttpResultCall<HttpResult<HistoryLiveSchedulingDao>, HistoryLiveSchedulingDao>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onResponse(HistoryLiveSchedulingDao result, String msg) {
                Bundle bundle = new Bundle();
                // The rows come from the "result" field here, not from "results" as in the by-day
                // reply.
                bundle.putSerializable("DATA", (ArrayList) result.result);
                onViewModelNotify(bundle, 1);
            }

            @Override
            public void onErr(String msg, int errorcode) {
                if (errorcode == 3001) {
                    getActivity().startActivity(new Intent(getActivity().getApplicationContext(), NewLoginActivity.class).putExtra("from", "goodsdetail"));
                    getActivity().finish();
                } else if (errorcode == 1099) {
                    onViewModelNotify(new Bundle(), 1099);
                } else {
                    super.onErr(msg, errorcode);
                }
            }
        });
    }

    /**
     * 分日期获取列表
     */
    public void listSchedListByDay(String data, int p) {
        // Paging is in the caller's hands: p goes first as a string, a fixed "10" second and the
        // day string third, and getPage is not used. For example, p=2 with day d sends ("2", "10",
        // d).
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().liveOther(p + "", "10", data),
                new HttpResultCall<HttpResult<LiveScheduByDayDao>, LiveScheduByDayDao>() {
                    @Override
                    public void onResponse(LiveScheduByDayDao result, String msg) {

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "byday");
                        // Tagged "byday" on success.
                        bundle.putSerializable("DATA", (ArrayList) result.results);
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
                        } else if (errorcode == 1099) {
                            Bundle bundle = new Bundle();
                            onViewModelNotify(bundle, 1099);
                        } else {
                            super.onErr(msg, errorcode);
                            // After the base handling, other errors also notify code 0 with type
                            // "by_day", which is spelled with an underscore, unlike the success
                            // tag "byday".
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "by_day");
                            onViewModelNotify(bundle, 0);
                        }
                    }
                });
    }

    /**
     * Sends {id=s}. On success it shows a fixed toast thanking the user for the feedback and
     * saying the merchant will be urged to review soon, and does not notify the view, so the view
     * does not learn this call's outcome.
     */
    public void applyCommission(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", s);
        addMainSubscription(HttpUtil.getInstance(MyApplication.instance.getApplicationContext()).sendRequest().applyCommission(map), new HttpResultCall<HttpResult<Object>, Object>() {

            @Override
            public void onResponse(Object result, String msg) {
                Toast.makeText(getContext(), "感谢您的反馈\n我们会敦促商家尽快审核", Toast.LENGTH_SHORT).show();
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
                } else {
                    super.onErr(msg, errorcode);
                }
            }
        });
    }

}
