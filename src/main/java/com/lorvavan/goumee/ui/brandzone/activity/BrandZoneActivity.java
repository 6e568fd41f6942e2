/*
 * Shows a paged list of brand special-event shops with pull-to-refresh and load-more, both
 * delegated to BrandZoneViewModel. Results come back through onViewModelNotify, which creates or
 * updates the adapter and sets the footer to either more data or no more data. It also shows an
 * empty or network-error view; the error view has a retry action. A back-to-top button appears
 * once the summed scroll distance passes twice StaticConstant.sHeight.
 */
package com.lorvavan.goumee.ui.brandzone.activity;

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
import com.lorvavan.goumee.adapter.BrandShopAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.SpecShopDao;
import com.lorvavan.goumee.databinding.ActivityBrandZoneBinding;
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneActivity extends BasicActivity<ActivityBrandZoneBinding, BrandZoneViewModel> {

    private BrandShopAdapter shopAdapter;
    /**
     * Holds the latest page delivered by the view model, not the whole list shown.
     */
    private List<SpecShopDao> list;

    /**
     * Running sum of vertical scroll since start or the last back-to-top tap.
     */
    private int mDy;

    @Override
    protected BrandZoneViewModel attachViewModel() {
        InitTitleView.setTitle(this, "品牌专场");
        BrandZoneViewModel mViewModel = new BrandZoneViewModel(this);
        mViewBind.setViewModel(mViewModel);
        mViewBind.executePendingBindings();
        return mViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_brand_zone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both gestures only call the view model; its answers arrive later in onViewModelNotify.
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

        /******************** 监听滑动,判断回到顶部的按钮显示时机 ********************/
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive scrolling down and negative scrolling up, so mDy follows the
                // offset. If sHeight were 800, the button would appear once mDy exceeded 1600.
                mDy += dy;
                if (mDy > StaticConstant.sHeight * 2)
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                else
                    mViewBind.ivBackTop.setVisibility(View.GONE);
            }
        });

        /********************实现点击回到顶部的跳转********************/
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // Reset so that scrolling is measured from the top again.
                mDy = 0;
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle data, int actionType) {
        super.onViewModelNotify(data, actionType);
        // Stops the load-more spinner for every notification, whatever its type.
        mViewBind.recycler.setloadMoreComplete();
        // 1: 专场列表数据
        if (actionType == 1) {
            list = (ArrayList) data.getSerializable("DATA");
            if (list != null && list.size() != 0) {
                mViewBind.emptyView.setVisibility(View.GONE);
                // The first non-empty result creates the layout manager and adapter; later results
                // reuse the adapter.
                if (shopAdapter == null) {
                    mViewBind.recycler.setLayoutManager(new LinearLayoutManager(BrandZoneActivity.this));
                    shopAdapter = new BrandShopAdapter(BrandZoneActivity.this, list);
                    mViewBind.recycler.setAdapter(shopAdapter);
                    mViewBind.recycler.setReFreshComplete();
                } else {
                    // Page above 1 means a load-more result, which is appended; page 1 means a
                    // refresh, which goes through addItemTop and ends the refresh indicator.
                    if (mViewModel.getPage() > 1) {
                        shopAdapter.addItemLast(list);
                    } else {
                        shopAdapter.addItemTop(list);
                        mViewBind.recycler.setReFreshComplete();
                    }
                    shopAdapter.notifyDataSetChanged();
                }

                // A page shorter than the page size is the last one. With a page size of 10 on
                // page 1, 5 items show the no-more footer, while 2 items hide the footer entirely.
                if (list.size() < mViewModel.getPageSize()) {
                    if (mViewModel.getPage() > 1) {
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    } else {
                        if (list.size() > 2) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    }
                } else {
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setNoMoreData(false);
                }
            } else {
                // An empty first page shows the empty view; an empty later page leaves the
                // already-shown items in place.
                if (mViewModel.getPage() == 1) {
                    mViewBind.recycler.setReFreshComplete();
                    mViewBind.emptyView.setVisibility(View.VISIBLE);
                    EmptyDao dao = new EmptyDao();
                    dao.res = R.mipmap.icon_noorder;
                    dao.tips = "暂无专场信息";
                    mViewBind.emptyView.populate(dao);
                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                }
            }
        } else if (actionType == 1099) {
            // 网络错误
            mViewBind.recycler.setReFreshComplete();
            mViewBind.emptyView.setVisibility(View.VISIBLE);
            EmptyDao dao = new EmptyDao();
            dao.res = R.mipmap.net_err;
            dao.tips = "哎呀，网络出错了";
            // The retry control is looked up from the activity; tapping it reloads from the first
            // page.
            TextView actionTv = findViewById(R.id.tv_action);
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.onListRefresh();
                }
            });
            mViewBind.emptyView.populate(dao);
        } else {
            // Any other action type ends the refresh and, past page 1, also marks the list as
            // having no more data.
            mViewBind.recycler.setReFreshComplete();
            if (mViewModel.getPage() > 1) {
                mViewBind.recycler.setloadMoreDone();
                mViewBind.recycler.setNoMoreData(true);
            }
        }
    }
}
