/*
 * Shows the live-scheduling list for one "position" argument, fetched page by page with
 * listSchedListByDay, and lets the user open an item's data screen or confirm an apply-commission
 * request. The fragment keeps its own page counter and copies it into the view model with setPage
 * before every request. That copy matters because onViewModelNotify reads getPage() to choose
 * between the empty view, appending, refreshing and ending paging. Refresh, the "data_change"
 * event and the error retry button reset to page 1, while load more and every full page advance
 * it. Item taps reach two adapter listeners, one of which opens a single reused confirmation
 * dialog.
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
import com.brilavik.mvvmframework.widget.MainDialog;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.FragmentListSchedulingAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.EventBusLiveDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.databinding.FragmentLiveSchedulingBinding;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveDataActivity;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveschedulingListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherSchedulingFragment extends BaseFragment<FragmentLiveSchedulingBinding, LiveschedulingListViewModel> {
    private FragmentListSchedulingAdapter adapte;
    private List<PlayTogetherDao> list;
    private int mDy;
    /**
     * Read from the fragment arguments in setLayoutId and sent unchanged with every list request.
     */
    private String position;
    /**
     * Built by ShowDialog on the first apply tap and reused for all later taps.
     */
    private MainDialog applyDialog;
    /**
     * Tag of the most recently tapped apply item. The confirm button reads it only when pressed,
     * so a reused dialog sends the latest id.
     */
    private String id;
    /**
     * Local page counter starting at 1, mirrored into the view model before each request.
     */
    private int page=1;

    @Override
    protected int setLayoutId() {
        // The fragment needs an arguments bundle here; if the "position" key is absent, position
        // stays null for every request.
        position = getArguments().getString("position");
        return R.layout.fragment_live_scheduling;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                //下拉刷新，需要重置页数
                page =1;
                mViewModel.setPage(page);
                mViewModel.listSchedListByDay(position,page);
            }
            @Override
            public void onLoadMore() {
                // The counter is advanced and synced before the request, so onViewModelNotify sees
                // a page above 1 and appends the result.
                page++;
                mViewModel.setPage(page);
                mViewModel.listSchedListByDay(position,page);
            }
        });
        // The first page is requested here as soon as the handlers are in place.
        mViewModel.listSchedListByDay(position,page);
        mViewBind.ivHistory.setVisibility(View.GONE);
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDy = mDy + dy;
                // Same rule as the full list: ivBackTop shows only while the signed scroll total
                // exceeds twice StaticConstant.sHeight.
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
        if ("data_change".equals(messageEvent.action)){
            // Restarting from page 1 sends the result to addItemTop and stops the refresh
            // indicator.
            page = 1;
            mViewModel.setPage(page);
            mViewModel.listSchedListByDay(position,page);
        }
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected LiveschedulingListViewModel attachViewModel() {
        LiveschedulingListViewModel viewModel = new LiveschedulingListViewModel(getActivity(),false);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int action) {
        super.onViewModelNotify(bundle, action);
        // Codes 6 and 12 are handled by the base class alone.
        if (action!=6&&action!=12)
        switch (action) {
            case 1:
                list = (ArrayList<PlayTogetherDao>) bundle.getSerializable("DATA");
                // Empty view on page 1; on later pages the footer moves to its end-of-list state
                // instead.
                if (list==null||list.size()==0){
                    if (mViewModel.getPage()==1) {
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
                    adapte = new FragmentListSchedulingAdapter(getActivity(),list);
                    // The apply button's tag is turned into the id string. The dialog is created
                    // on first use and afterwards shown only when not already showing, so repeated
                    // taps never stack dialogs.
                    adapte.onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            id = v.getTag().toString();
                            if (applyDialog!=null){
                                if (!applyDialog.isShowing()){
                                    applyDialog.show();
                                }
                            }else {
                                ShowDialog();
                            }
                        }
                    };
                    adapte.onClickListener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row tag is cast to PlayTogetherDao and forwarded whole as the
                            // "DATA" extra to LiveDataActivity.
                            PlayTogetherDao playTogetherDao= (PlayTogetherDao) v.getTag();
                            startActivity(new Intent(getActivity(), LiveDataActivity.class).putExtra("DATA",playTogetherDao));
                        }
                    };
                    mViewBind.recycler.setAdapter(adapte);
                } else {
                    // Pages above 1 are appended; page 1 goes to addItemTop and ends the
                    // pull-to-refresh.
                    if (mViewModel.getPage()>1){
                        adapte.addItemLast(list);
                    }else {
                        adapte.addItemTop(list);
                        mViewBind.recycler.setReFreshComplete();
                    }
                    adapte.notifyDataSetChanged();
                }
                // Example with page size 10: a 10-item page 1 moves page to 2 and requests it
                // straight away; if page 2 returns 4 items, load-more is marked done with no more
                // data.
                if (list.size()<mViewModel.getPageSize()){
                    if (mViewModel.getPage()>1){
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }else{
                        mViewBind.recycler.setFootViewGone();
                    }
                }else{
                    // A full page fetches the next one immediately, so loading runs on until a
                    // short or empty page stops it.
                    page ++;
                    mViewModel.setPage(page);
                    mViewModel.listSchedListByDay(position,page);
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setNoMoreData(false);
                }
                break;
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                TextView textView = findViewById(R.id.tv_action);
                textView.setVisibility(View.VISIBLE);
                // Retry restarts from page 1 for the same position.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        mViewModel.setPage(page);
                        mViewModel.listSchedListByDay(position,page);
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
            case 0:
                // Only results tagged "by_day" are handled: both spinners stop, and past page 1
                // the footer switches to no more data.
                if ("by_day".equals(bundle.getString("type"))){
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setReFreshComplete();
                    if (mViewModel.getPage()>1){
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                }
                break;
        }
    }

    /**
     * Builds the dialog from dialog_apply_commission and keeps it in applyDialog so later apply
     * taps reuse it.
     */
    private void ShowDialog(){
        applyDialog = new MainDialog(getActivity(),1, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvSure = view.findViewById(R.id.tv_sure);
                TextView tvCancel = view.findViewById(R.id.tv_sure1);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Confirm sends the id captured at tap time to applyCommission and then closes;
                // cancel and the close icon only dismiss.
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.applyCommission(id);
                        dismiss();
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_apply_commission;
            }
        };
        applyDialog.show();
    }
}
