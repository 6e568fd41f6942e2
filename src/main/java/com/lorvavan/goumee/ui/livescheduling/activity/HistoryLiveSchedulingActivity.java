/*
 * Lists past live schedules in a paged XRecycleView backed by LiveschedulingListViewModel. Refresh
 * resets page to 1 and load-more increments it, and each request passes the page size to
 * historySchedues. Results come back through onViewModelNotify: code 1 carries a serialised list
 * under DATA, and code 1099 reports a request error. The first non-empty page creates the adapter,
 * later pages append and a refresh prepends, and a page shorter than the page size ends loading.
 * Scroll distance summed in mDy shows a back-to-top button past twice sHeight.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ListSchedulingAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.databinding.ActivityHistoryLiveSchedulingBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveschedulingListViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史排期
 */
public class HistoryLiveSchedulingActivity extends BasicActivity<ActivityHistoryLiveSchedulingBinding, LiveschedulingListViewModel> {

    /*直播列表*/
    private List<LiveSchedulingDao> list;
    /**
     * Created on the first non-empty page and reused for every later page.
     */
    private ListSchedulingAdapter adapte;
    /*分页*/
    private int page = 1;
    /*滑动的Y距离*/
    private int mDy;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_live_scheduling;
    }

    @Override
    protected LiveschedulingListViewModel attachViewModel() {
        LiveschedulingListViewModel viewModel = new LiveschedulingListViewModel(this, false);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "历史排期");
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The page is copied into the view model before every request, because the view
                // model's page decides append versus prepend in onViewModelNotify.
                page = 1;
                mViewModel.setPage(page);
                mViewModel.historySchedues(mViewModel.getPageSize() + "");
            }

            @Override
            public void onLoadMore() {
                page++;
                mViewModel.setPage(page);
                mViewModel.historySchedues(mViewModel.getPageSize() + "");
            }
        });
        // Requests data once when the screen opens, without setting the page first.
        mViewModel.historySchedues(mViewModel.getPageSize() + "");
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive scrolling down and negative scrolling up, so mDy tracks the net
                // offset; e.g. with sHeight of 800 the button appears once mDy passes 1600.
                mDy = mDy + dy;
                if (mDy > StaticConstant.sHeight * 2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // mDy is zeroed to match the return to the top, so the button stays hidden until
                // the list is scrolled past the threshold again.
                mDy = 0;
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int notifyCode) {
        super.onViewModelNotify(bundle, notifyCode);
        switch (notifyCode) {
            // Error result: undoes the increment from a failed load-more so the next attempt asks
            // for the same page; page 1 is never lowered.
            case 1099:
                mViewBind.recycler.setReFreshComplete();
                //请求错误
                if (page > 1) {
                    page--;
                }
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                // tv_action is found by id and turned into a retry button that reloads page 1.
                TextView tv_action = (TextView) findViewById(R.id.tv_action);
                //点击刷新逻辑
                tv_action.setVisibility(View.VISIBLE);
                tv_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        mViewModel.setPage(page);
                        mViewModel.historySchedues(mViewModel.getPageSize() + "");
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
            case 1:
                //加载数据
                list = (ArrayList<LiveSchedulingDao>) bundle.getSerializable("DATA");
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty result builds the adapter; later results go through the
                    // else branch.
                    if (adapte == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        adapte = new ListSchedulingAdapter(this, list, "history");
                        mViewBind.recycler.setAdapter(adapte);
                        mViewBind.recycler.setReFreshComplete();
                    } else {
                        // Pages beyond 1 are appended; page 1 from a refresh goes through
                        // addItemTop and ends the refresh spinner.
                        if (mViewModel.getPage() > 1) {
                            adapte.addItemLast(list);
                        } else {
                            adapte.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        adapte.notifyDataSetChanged();
                    }
                    // A short page means no more data: e.g. page size 10 with 7 rows on page 3
                    // marks the end, while a short first page just hides the footer.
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
                    // Empty result: on page 1 the no-data view is shown; on later pages the list
                    // stays and the footer is marked as having no more data.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao1 = new EmptyDao();
                        emptyDao1.res = R.mipmap.icon_nodata;
                        emptyDao1.tips = "暂无历史排期";
                        mViewBind.emptyView.populate(emptyDao1);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
