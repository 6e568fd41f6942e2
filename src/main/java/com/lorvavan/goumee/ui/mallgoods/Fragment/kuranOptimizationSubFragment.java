/*
 * Shows a paged goods list for the category id passed in the "position" argument, fetched through
 * SecondSubViewModel.geKuranOptGoodsList with the current ordering and the price and commission
 * filters. Pages are requested by pull-to-refresh, by the list's load-more callback, or by
 * preloading once the accumulated scroll distance passes a per-page threshold. mLoading blocks
 * duplicate page requests and is cleared on every view-model response in onViewModelNotify. That
 * method creates or updates the adapter and shows the empty, end-of-list or network-error states.
 * RefreshDao events from EventBus reload page 1; the registration made in init is undone in
 * onDestroyView.
 */
package com.lorvavan.goumee.ui.mallgoods.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.HomeGoodsCommonAdapter;
import com.lorvavan.goumee.adapter.ScreenAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.databinding.FragmentDouyinSecondsubBinding;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class kuranOptimizationSubFragment extends BaseFragment<FragmentDouyinSecondsubBinding, SecondSubViewModel> {

    /**
     * Read from the arguments in setLayoutId; attachViewModel builds the view model with it, so it
     * must already be set then.
     */
    private String position;

    private HomeGoodsCommonAdapter orderAdapter;

    private List<GoodsInfoDao> list;

    private List<ScreenDao> priceList;//价格区间
    private ScreenAdapter screenPriceAdapter;
    private List<ScreenDao> commissionList;//佣金区间
    private ScreenAdapter commissionAdapter;

    private PopupWindow mPopupWindow;

    private boolean isOpen = true;
    private String ordering = "";
    /**
     * These price and commission bounds are passed unchanged with every list request.
     */
    private String final_price_lte;
    private String fin_price_gte;
    private String commission_rate_gte;
    private ScreenAdapter newPersonalAdapter;
    private ScreenAdapter shopAdapter;
    private int shopType = -1;
    private int shopIndex = -1;
    private StringBuffer shopStringBuffer = new StringBuffer();
    private EditText lowPrice;
    private EditText hightPrice;
    private EditText etCommission;
    private String listing;
    private View popView;
    private RelativeLayout rl_content;

    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting mDy together with the page keeps the scroll-based preload threshold
                // measured from the top again.
                mViewModel.setPage(1);
                mDy = 0;
                mViewModel.geKuranOptGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "", 1);
            }

            @Override
            public void onLoadMore() {
                // Ignored while a page request is in flight; the flag is released in
                // onViewModelNotify whatever the response code.
                if (mLoading) {
                    return;
                }
                mLoading = true;
                int page = mViewModel.getPage();
                mViewModel.setPage(page + 1);
                mViewModel.geKuranOptGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "", 1);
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
                // Sums the signed deltas, so mDy approximates the offset from the top only while
                // nothing else scrolls the list.
                mDy = mDy + dy;
                // The back-to-top button appears once the list has scrolled more than twice
                // StaticConstant.sHeight.
                if (mDy > StaticConstant.sHeight * 2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
                // Preloads the next page once mDy reaches (page − 1) × 20 × 154dp + 1540dp, i.e.
                // ten 154dp rows into the current page. Example: on page 1 the threshold is
                // 1540dp, and on page 2 it is 3080dp + 1540dp = 4620dp, all converted to pixels.
                if (!mLoading && mDy >= (mViewModel.getPage() - 1) * (DensityUtils.dp2px(154) * 20) + DensityUtils.dp2px(1540)) {
                    mLoading = true;
                    int page = mViewModel.getPage();
                    mViewModel.setPage(page + 1);
                    mViewModel.geKuranOptGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "", 1);
                }
            }
        });

        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDy is zeroed after jumping to the top so the preload threshold matches the new
                // position.
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    private int mDy;// 累计滑动距离
    private boolean mLoading;

    /**
     * 业务数据加载方法
     */
    public void getData() {
        // Does nothing until the binding exists, so calling it before the view is created loads
        // nothing.
        if (mViewBind != null) {
            showLoadingDialog();
            mViewModel.geKuranOptGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "", 1);
        }
    }

    @Override
    protected int setLayoutId() {
        position = getArguments().getString("position");
        return R.layout.fragment_douyin_secondsub;
    }

    @Override
    protected SecondSubViewModel attachViewModel() {
        SecondSubViewModel viewModel = new SecondSubViewModel(getActivity(), position);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }


    @Override
    public void onViewModelNotify(Bundle data, int respCode) {
        super.onViewModelNotify(data, respCode);
        // Every response code closes the dialog and releases mLoading, so errors also re-enable
        // paging.
        dismissDialog();
        mLoading = false;
        switch (respCode) {
            case 0: {
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.icon_nodata;
                dao.tips = "暂无商品，去其他地方看看";
                mViewBind.emptyView.populate(dao);
                break;
            }
            case 1:
                list = (ArrayList<GoodsInfoDao>) data.getSerializable("DATA");
                // An empty result on page 1 shows the empty state; on a later page it just marks
                // the end of the list.
                if (list == null || list.size() == 0) {
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_nodata;
                        dao.tips = "暂无商品";
                        mViewBind.emptyView.populate(dao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty response creates the layout manager and adapter; later
                    // ones append when page > 1 or go to addItemTop after scrolling to the top.
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        orderAdapter = new HomeGoodsCommonAdapter(getActivity(), list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        orderAdapter.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        };
                    } else {
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            LinearLayoutManager pLinearLayoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            pLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                            pLinearLayoutManager.setStackFromEnd(false);// 设置是否从底部开始计算
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                    // A short page means the end, e.g. 12 items on page 3 with a page size of 20;
                    // a short first page does not set the no-more-data flag.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                }
                break;
            case 6:
                dismissDialog();
                break;
            case 12:
                mViewBind.recycler.setloadMoreDone();
                break;
            // Code 1099 shows the network-error state, whose action view retries from page 1 with
            // the scroll accumulator reset.
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                TextView tv_action1 = (TextView) findViewById(R.id.tv_action);
                tv_action1.setVisibility(View.VISIBLE);
                tv_action1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPage(1);
                        mDy = 0;
                        mViewModel.geKuranOptGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "", 1);
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
        }
    }


    /**
     * 更新
     */
    @Subscribe
    public void onEventMainThread(RefreshDao data) {
        // Restarts from page 1 with the current filters and resets mDy, like a pull-to-refresh but
        // without changing the recycler's refresh state.
        mViewModel.setPage(1);
        mDy = 0;
        mViewModel.geKuranOptGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "", 1);
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
