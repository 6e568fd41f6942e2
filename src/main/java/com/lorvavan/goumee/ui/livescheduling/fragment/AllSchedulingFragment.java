/*
 * Shows the full live-scheduling list in a pull-to-refresh RecyclerView, driven by a
 * LiveschedulingListViewModel that reports each result back through onViewModelNotify.
 * attachViewModel builds the view model and binds it to the layout. init wires the refresh,
 * history, scroll and back-to-top handlers, and an EventBus subscription reloads the list on
 * "data_change". Each action-1 result does one of three things: shows the empty view, ends paging,
 * or feeds the adapter. The adapter is created on the first non-empty page, and later pages go to
 * its top or bottom depending on the view model's current page.
 */
package com.lorvavan.goumee.ui.livescheduling.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ListSchedulingAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.EventBusLiveDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.databinding.FragmentLiveSchedulingBinding;
import com.lorvavan.goumee.ui.livescheduling.activity.HistoryLiveSchedulingActivity;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveschedulingListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllSchedulingFragment extends BaseFragment<FragmentLiveSchedulingBinding, LiveschedulingListViewModel> {
    /**
     * Stays null until the first non-empty result, which is how onViewModelNotify tells a first
     * load from later ones.
     */
    private ListSchedulingAdapter adapte;
    private List<LiveSchedulingDao> list;
    /**
     * Signed running total of vertical scroll since the last back-to-top tap, compared against a
     * threshold to show ivBackTop.
     */
    private int mDy;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers on the default EventBus so onEventMainThread receives EventBusLiveDao events;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // Even with load more switched off here, paging still advances, because onViewModelNotify
        // asks for the next page itself after each full page.
        mViewBind.recycler.setLoadMoreEnabled(false);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

                //下拉刷新，需要重置页数
                mViewModel.onListRefresh();
            }
            @Override
            public void onLoadMore() {
                mViewModel.onLoadMore();
            }
        });
        mViewBind.ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HistoryLiveSchedulingActivity.class));
            }
        });
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDy = mDy + dy;
                // Scrolling back up lowers the total because dy is signed; if sHeight is 800, the
                // button appears once the total passes 1600 and hides again at 1600 or less.
                if (mDy > (2 * StaticConstant.sHeight)) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                }else{
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到顶部
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBusLiveDao messageEvent) {
        // Any other action string is ignored; "data_change" restarts the list through the view
        // model's refresh path.
        if ("data_change".equals(messageEvent.action)){
            mViewModel.onListRefresh();
        }
    }

    @Override
    protected void onDelayLoad() {
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in init; a recreated view would otherwise register the same
        // subscriber twice, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_live_scheduling;
    }

    @Override
    protected LiveschedulingListViewModel attachViewModel() {
        // Bound and flushed before returning so the layout already holds this view model;
        // OtherSchedulingFragment passes false where this passes true.
        LiveschedulingListViewModel viewModel = new LiveschedulingListViewModel(getActivity(),true);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int action) {
        super.onViewModelNotify(bundle, action);
        // Actions 6 and 12 are left to the base class and skip the switch.
        if (action!=6&&action!=12)
        switch (action) {
            case 1:
                list = (ArrayList<LiveSchedulingDao>) bundle.getSerializable("DATA");
                // A null or empty list means an empty screen on page 1, or the end of the data on
                // any later page, where the footer moves to its no-more-data state.
                if (list==null||list.size()==0) {
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_noorder;
                        emptyDao.tips = "暂无直播排期";
                        mViewBind.emptyView.populate(emptyDao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                    break;
                }
                mViewBind.emptyView.setVisibility(View.GONE);
                if (adapte==null) {
                    mViewBind.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    adapte = new ListSchedulingAdapter(getActivity(),list,"list");
                    mViewBind.recycler.setAdapter(adapte);
                } else {
                    // Pages above 1 are appended; page 1, a refresh, goes through addItemTop and
                    // also stops the refresh indicator.
                    if (mViewModel.getPage()>1){
                        adapte.addItemLast(list);
                    }else {
                        adapte.addItemTop(list);
                        mViewBind.recycler.setReFreshComplete();
                    }
                    adapte.notifyDataSetChanged();
                }
                // A short page is the last. With a page size of 10, 7 items on page 3 mark
                // load-more done with no more data, while 7 items on page 1 only hide the footer.
                if (list.size()<mViewModel.getPageSize()){
                    if (mViewModel.getPage()>1){
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }else{
                        mViewBind.recycler.setFootViewGone();
                    }
                }else{
                    // A full page requests the next one at once, so loading continues until a
                    // short or empty page arrives.
                    mViewModel.onLoadMore();
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setNoMoreData(false);
                }
                break;
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                // tv_action becomes a retry button that reloads through onListRefresh.
                TextView textView = findViewById(R.id.tv_action);
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.onListRefresh();
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
        }

    }

}
