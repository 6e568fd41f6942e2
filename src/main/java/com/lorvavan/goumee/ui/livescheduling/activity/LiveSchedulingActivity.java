/*
 * Shows the paged list of live schedule entries. attachViewModel builds the view model with an
 * empty second argument and binds it to the layout. init forwards the recycler's refresh and
 * load-more callbacks to that view model. Results come back through onViewModelNotify: message 1
 * carries a list under "DATA" and message 1099 turns the empty view into a network error panel
 * with a retry action. The adapter is created on the first non-empty result; later results are
 * appended or put on top, depending on getPage().
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ListSchedulingAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.databinding.ActivityLiveSchedulingBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveSchedulingViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

//直播排期界面
public class LiveSchedulingActivity extends BasicActivity<ActivityLiveSchedulingBinding, LiveSchedulingViewModel> {
    /**
     * Stays null until the first non-empty result arrives; that null is the signal to set the
     * layout manager and create the adapter.
     */
    private ListSchedulingAdapter adapte;
    /**
     * Holds only the batch from the latest message 1, replaced on each delivery.
     */
    private List<LiveSchedulingDao> list;

    @Override
    protected LiveSchedulingViewModel attachViewModel() {

        // The by-day screen passes the chosen entry's live_time here; this full list passes an
        // empty string.
        LiveSchedulingViewModel mViewModel = new LiveSchedulingViewModel(this,"");
        mViewBind.setViewModel(mViewModel);
        // executePendingBindings applies the binding at once rather than on the next frame, so the
        // views see the view model as soon as it is attached.
        mViewBind.executePendingBindings();
        return mViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "直播排期");
        // The layout is shared with the by-day screen, which fills tvTime with its date header;
        // this list has no such header.
        mViewBind.tvTime.setVisibility(View.GONE);
        // Load-more is on: reaching the end of a full page asks the listener's onLoadMore for the
        // next one.
        mViewBind.recycler.setLoadMoreEnabled(true);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mViewModel.onListRefresh();
            }

            @Override
            public void onLoadMore() {
                mViewModel.onLoadMore();
            }
        });
    }


    @Override
    public void onViewModelNotify(Bundle data, int msg) {
        super.onViewModelNotify(data, msg);
        switch (msg) {
            case 1:
                //排期列表数据
                list = (ArrayList<LiveSchedulingDao>) data.getSerializable("DATA");
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    if (adapte == null) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        adapte = new ListSchedulingAdapter(this, (List) (list), "list");

                        mViewBind.recycler.setAdapter(adapte);
                    } else {
                        // A page above 1 means a load-more answer, which is appended; page 1 is a
                        // refresh, which goes on top and ends the refresh spinner.
                        if (mViewModel.getPage() > 1) {
                            adapte.addItemLast(list);

                        } else {
                            adapte.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        adapte.notifyDataSetChanged();
                    }
                    // A batch shorter than a page ends paging. If getPageSize() were 10 and page 2
                    // brought 4 rows, load-more is closed and marked as out of data; on page 1 the
                    // footer is just hidden.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);


                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else {
                    // An empty first page shows the "no schedule" panel. An empty later page keeps
                    // the rows already shown and only marks that nothing more is to come.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao tips = new EmptyDao();
                        tips.tips = "暂无排期";
                        tips.res = R.mipmap.icon_nodata;
                        mViewBind.emptyView.populate(tips);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);

                    }
                }
                break;
            case 1099:
                //网络错误
                mViewBind.recycler.setReFreshComplete();
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao tips = new EmptyDao();
                tips.res = R.mipmap.net_err;
                tips.tips = "哎呀，网络出错了";
                // tv_action is found on the whole activity, and its listener is set again on every
                // error, replacing the last one.
                TextView errorBtn = (TextView) findViewById(R.id.tv_action);
                errorBtn.setVisibility(View.VISIBLE);
                errorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.onListRefresh();
                    }
                });
                mViewBind.emptyView.populate(tips);
                break;

        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_scheduling;
    }
}
