/*
 * Shows one filtered list of brand-zone shops in a pull-to-refresh RecyclerView, with paging and a
 * back-to-top button. The filter comes from the "position" argument. init sends the first request
 * and wires the listeners; refresh, load-more and the network-error retry each adjust the view
 * model's paging state and then repeat getBrandZoneList with the same filter. Replies arrive in
 * onViewModelNotify: type 1 carries a page of SpecShopDao under "DATA", 1099 shows an error view
 * with a retry action, 6 only stops the refresh animation, and any other type closes paging once
 * past page one.
 */
package com.lorvavan.goumee.ui.brandzone.fragment;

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
import com.lorvavan.goumee.adapter.BrandShopAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.SpecShopDao;
import com.lorvavan.goumee.databinding.FragmentBrandzoneItemBinding;
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneListViewModel;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneItemFragment extends BaseFragment<FragmentBrandzoneItemBinding, BrandZoneListViewModel> {

    /**
     * Stays null until the first non-empty page arrives, and onViewModelNotify uses that null to
     * tell the first load from later pages.
     */
    private BrandShopAdapter shopAdapter;
    /**
     * Holds only the page from the most recent reply, not all rows shown so far.
     */
    private List<SpecShopDao> list;
    /**
     * Filter sent as the second argument of every getBrandZoneList call, including refresh,
     * load-more and the error retry.
     */
    private String custom;
    // 累计滚动距离，用于控制回到顶部按钮
    private int mDy;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_brandzone_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, because getArguments() is read
        // here without a null check.
        custom = this.getArguments().getString("position");
        mViewModel.getBrandZoneList("",custom);
        ((FragmentBrandzoneItemBinding)mViewBind).recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // onListRefresh must come before the request, because getBrandZoneList reads
                // getPage() while it builds the call.
                mViewModel.onListRefresh();
                mViewModel.getBrandZoneList("",custom);
            }

            @Override
            public void onLoadMore() {
                // onLoadMore runs first so the request that follows is built from the new page
                // number.
                mViewModel.onLoadMore();
                mViewModel.getBrandZoneList("",custom);
            }
        });
        ((FragmentBrandzoneItemBinding)mViewBind).recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so mDy holds
                // the net offset. For example, if sHeight is 1000, the button appears once the net
                // offset passes 2000 px and hides again when it drops back to 2000 or less.
                mDy += dy;
                if (mDy > StaticConstant.sHeight * 2) {
                    (((FragmentBrandzoneItemBinding) mViewBind)).ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    (((FragmentBrandzoneItemBinding) mViewBind)).ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        ((FragmentBrandzoneItemBinding)mViewBind).ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(((FragmentBrandzoneItemBinding) mViewBind).recycler);
                (((FragmentBrandzoneItemBinding) mViewBind)).ivBackTop.setVisibility(View.GONE);
                // Cleared after the jump so the next scroll counts from the top again instead of
                // from the old offset.
                mDy = 0;
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        ((FragmentBrandzoneItemBinding)mViewBind).recycler.setloadMoreComplete();
        if(type == 1) {
            // For type 1 the list view model always sends a Bundle, but "DATA" may be null; the
            // check below treats null the same as an empty list.
            list =  (ArrayList<SpecShopDao>)bundle.getSerializable("DATA");
            if (list != null && list.size() != 0) {
                ((FragmentBrandzoneItemBinding) mViewBind).emptyView.setVisibility(View.GONE);
                // On the first non-empty page the layout manager and adapter are set once, and the
                // page list is handed to the adapter directly.
                if(shopAdapter==null){
                    ((FragmentBrandzoneItemBinding)mViewBind).recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    shopAdapter = new BrandShopAdapter(getActivity(), list);
                    ((FragmentBrandzoneItemBinding)mViewBind).recycler.setAdapter(shopAdapter);
                }
                else {
                    // A page above one means load-more, so rows are appended. Otherwise the reply
                    // is treated as a refresh: rows go through addItemTop and the refresh
                    // animation is stopped.
                    if(mViewModel.getPage() > 1){
                        shopAdapter.addItemLast(list);
                    }else{
                        shopAdapter.addItemTop(list);
                        ((FragmentBrandzoneItemBinding)mViewBind).recycler.setReFreshComplete();
                    }
                    shopAdapter.notifyDataSetChanged();
                }
                // A short page means there is no more data. With a page size of 10, page 3
                // returning 4 rows shows the no-more state. Page 1 with 3 rows does the same,
                // while page 1 with 2 rows or fewer only hides the footer. A full page of 10
                // leaves load-more enabled.
                if(list.size() < mViewModel.getPageSize()){
                    if(mViewModel.getPage() > 1){
                        ((FragmentBrandzoneItemBinding)mViewBind).recycler.setloadMoreDone();
                        ((FragmentBrandzoneItemBinding)mViewBind).recycler.setNoMoreData(true);
                    }else{
                        if(list.size() > 2){
                            ((FragmentBrandzoneItemBinding)mViewBind).recycler.setloadMoreDone();
                            ((FragmentBrandzoneItemBinding)mViewBind).recycler.setNoMoreData(true);
                        }else {
                            ((FragmentBrandzoneItemBinding)mViewBind).recycler.setFootViewGone();
                        }
                    }
                }else{
                    ((FragmentBrandzoneItemBinding)mViewBind).recycler.setloadMoreComplete();
                    ((FragmentBrandzoneItemBinding)mViewBind).recycler.setNoMoreData(false);
                }
            } else {
                // An empty first page shows the no-data view. On later pages the view stays hidden
                // so rows already shown remain visible.
                if (mViewModel.getPage() == 1) {
                    ((FragmentBrandzoneItemBinding) mViewBind).emptyView.setVisibility(View.VISIBLE);
                    EmptyDao emptyDao = new EmptyDao();
                    emptyDao.res = R.mipmap.icon_nodata;
                    emptyDao.tips = "暂无专场信息";
                    ((FragmentBrandzoneItemBinding) mViewBind).emptyView.populate(emptyDao);
                } else {
                    ((FragmentBrandzoneItemBinding) mViewBind).emptyView.setVisibility(View.GONE);
                }
            }
        }else if(type == 1099) {
            ((FragmentBrandzoneItemBinding) mViewBind).emptyView.setVisibility(View.VISIBLE);
            EmptyDao emptyDao = new EmptyDao();
            emptyDao.res = R.mipmap.net_err;
            emptyDao.tips = "哎呀，网络出错了";
            // Looked up on the fragment's view. Its retry repeats the same refresh-then-request
            // sequence as a pull-to-refresh.
            TextView actionTv = (TextView) findViewById(R.id.tv_action);
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.onListRefresh();
                    mViewModel.getBrandZoneList("",custom);
                }
            });
            ((FragmentBrandzoneItemBinding)mViewBind).emptyView.populate(emptyDao);
        }else if (type == 6) {
            ((FragmentBrandzoneItemBinding) mViewBind).recycler.setReFreshComplete();
        }else {
            // Type 0 and any other unhandled type close paging only past page one. On page one
            // nothing changes here.
            if (mViewModel.getPage() > 1) {
                ((FragmentBrandzoneItemBinding) mViewBind).recycler.setloadMoreDone();
                ((FragmentBrandzoneItemBinding) mViewBind).recycler.setNoMoreData(true);
            }
        }
    }

    @Override
    protected BrandZoneListViewModel attachViewModel() {
        // mViewBind must already exist here, because the model is bound to it.
        // executePendingBindings applies the binding at once instead of on the next frame.
        BrandZoneListViewModel model = new BrandZoneListViewModel(getActivity());
        mViewBind.setViewModel(model);
        mViewBind.executePendingBindings();
        return model;
    }

    /**
     * Left empty because init already sends the first request.
     */
    @Override
    protected void onDelayLoad() {

    }

}
