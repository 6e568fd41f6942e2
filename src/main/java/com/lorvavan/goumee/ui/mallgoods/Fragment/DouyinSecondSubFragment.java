/*
 * Shows one tab's goods list, keyed by the "position" argument, in an XRecycleView fed by
 * SecondSubViewModel.getGoodsList. Pull-to-refresh, the load-more callback, a scroll-distance
 * preload, the network-error retry text and RefreshDao EventBus events all set the view model's
 * page first and then call getGoodsList. Results come back through onViewModelNotify. mLoading
 * stops load-more and preload from asking for the next page twice, and it is cleared on every
 * notification. mDy, the accumulated scroll offset, drives both the preload threshold and the
 * back-to-top button.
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

public class DouyinSecondSubFragment extends BaseFragment<FragmentDouyinSecondsubBinding, SecondSubViewModel> {

    /**
     * Null until the first non-empty result arrives; onViewModelNotify builds it then and reuses
     * it afterwards.
     */
    private HomeGoodsCommonAdapter orderAdapter;
    private List<GoodsInfoDao> list;
    private View popView;
    private PopupWindow mPopupWindow;
    private RelativeLayout rl_content;
    private List<ScreenDao> priceList, commissionList;
    private ScreenAdapter commissionAdapter, screenPriceAdapter, newPersonalAdapter, shopAdapter;
    private EditText etCommission, hightPrice, lowPrice;
    /**
     * Passed on refresh, load more, preload and retry; this class never assigns them, so those
     * calls send null, while getData and RefreshDao events send empty strings.
     */
    private String commission_rate_gte, fin_price_gte, final_price_lte, listing;

    private boolean isOpen = true;

    /**
     * Sort key for refresh, load more, preload and retry; it starts empty and is not changed in
     * this class.
     */
    private String ordering = "";
    /**
     * Set only in setLayoutId, so attachViewModel and every getGoodsList call depend on
     * setLayoutId having run first.
     */
    private String position;
    /**
     * Running vertical scroll offset in pixels. It is reset by the back-to-top button and when
     * page 1 is shown again.
     */
    private int mDy;
    /**
     * True while a next-page request from load more or preload is outstanding; any
     * onViewModelNotify clears it, whatever the action.
     */
    private boolean mLoading;
    private int shopType = -1;
    private int shopIndex = -1;


    private StringBuffer shopStringBuffer = new StringBuffer();

    @Override
    protected int setLayoutId() {
        // The fragment must be created with arguments: getArguments() returns null otherwise, and
        // this line would throw.
        position = getArguments().getString("position");
        return R.layout.fragment_douyin_secondsub;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered for RefreshDao events; unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, ignoring mLoading, and sends the stored sort
                // and filter fields; -1 and "2" are fixed arguments in every list call here.
                mViewModel.setPage(1);
                mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "2");
            }

            @Override
            public void onLoadMore() {
                // Skips the request while a preload or an earlier load-more is still in flight, so
                // the page counter is not advanced twice.
                if (mLoading) {
                    return;
                }
                mLoading = true;
                int page = mViewModel.getPage();
                // The page is bumped before the request, and the result handler later sees
                // getPage() > 1 and appends instead of resetting.
                mViewModel.setPage(page + 1);
                mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "2");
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
                // dy is signed, so scrolling up lowers mDy; the value is only accumulated, never
                // read back from the layout, and it is reset to 0 by back-to-top and by a page-1
                // result.
                mDy += dy;

                // The button appears once the offset passes twice StaticConstant.sHeight; for
                // example, an sHeight of 1920 gives a 3840 px threshold.
                if (mDy > StaticConstant.sHeight << 1) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }

                // preload the next page once the scroll nears the end of the loaded items
                if (!mLoading && mDy >= DensityUtils.dp2px(1540) + (mViewModel.getPage() - 1) * 20 * DensityUtils.dp2px(154)) {
                    // The threshold is about 154dp × (10 + 20 × (page − 1)): 1540dp on page 1,
                    // 4620dp on page 2, 7700dp on page 3. Setting mLoading first blocks the
                    // load-more callback until a result arrives.
                    mLoading = true;
                    int page = mViewModel.getPage();
                    mViewModel.setPage(page + 1);
                    mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "2");
                }
            }

        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // Zeroing mDy makes the button and preload thresholds count from the top again.
                mDy = 0;
            }
        });
    }

    @Override
    protected SecondSubViewModel attachViewModel() {
        // Built with position, so setLayoutId must already have read it from the arguments.
        SecondSubViewModel viewModel = new SecondSubViewModel(getActivity(), position);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    public void onDestroyView() {
        // Matches the register call in init, so a destroyed view gets no RefreshDao events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sends empty sort and filter strings rather than the stored fields, leaves the page as the
     * view model has it, and does nothing before the binding exists.
     */
    public void getData() {
        if (mViewBind != null) {
            showLoadingDialog();
            mViewModel.getGoodsList("", position, "", "", "", -1, "2");
        }
    }

    @Override
    public void onViewModelNotify(Bundle data, int action) {
        super.onViewModelNotify(data, action);
        // Both the dialog and mLoading are reset for every action, including errors, so the next
        // scroll or load-more can request again.
        dismissDialog();
        mLoading = false;
        switch (action) {
            case 1:
                // Expects an ArrayList of GoodsInfoDao under "DATA"; a missing key gives null and
                // falls through to the empty-list branches.
                list = (ArrayList<GoodsInfoDao>) data.getSerializable("DATA");
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty page creates the layout manager and adapter; the item
                    // click listener set here does nothing.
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
                        // A page above 1 means this answers a load-more or preload, so the items
                        // are appended.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            // A page-1 result scrolls to the top and resets mDy and the
                            // back-to-top button, then hands the list to addItemTop and ends the
                            // refresh animation.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            mDy = 0;
                            mViewBind.ivBackTop.setVisibility(View.GONE);
                            layoutManager.setStackFromEnd(false);
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }

                        orderAdapter.notifyDataSetChanged();
                    }
                    // A page with fewer items than the page size marks the end only when page > 1,
                    // and a short first page leaves the load-more state alone; a full page
                    // re-enables loading more.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else if (mViewModel.getPage() == 1) {
                    // Only an empty first page shows the no-goods view.
                    mViewBind.emptyView.setVisibility(View.VISIBLE);
                    EmptyDao dao = new EmptyDao();
                    dao.res = R.mipmap.icon_nodata;
                    dao.tips = "暂无商品";
                    mViewBind.emptyView.populate(dao);
                } else {
                    // An empty later page keeps the loaded items, hides the empty view and marks
                    // the list as having no more data.
                    mViewBind.emptyView.setVisibility(View.GONE);
                    mViewBind.recycler.setloadMoreDone(false);
                    mViewBind.recycler.setloadMoreDone();
                    mViewBind.recycler.setNoMoreData(true);
                }
                break;
            case 0:
                // Action 0 shows the empty view with a different tip and does not touch the list
                // or the load-more state.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.icon_nodata;
                dao.tips = "暂无商品，去其他地方看看";
                mViewBind.emptyView.populate(dao);
                break;
            case 12:
                // Action 12 only ends the load-more indicator.
                mViewBind.recycler.setloadMoreDone();
                break;
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao1 = new EmptyDao();
                dao1.res = R.mipmap.net_err;
                dao1.tips = "哎呀，网络出错了";
                // The retry text is looked up in the fragment's layout; clicking it restarts from
                // page 1 with the stored sort and filter fields.
                TextView tv = (TextView) findViewById(R.id.tv_action);
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPage(1);
                        mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte, -1, "2");
                    }
                });
                mViewBind.emptyView.populate(dao1);
                break;
            case 6:
                // dismissDialog already ran at the top of this method, so action 6 has no further
                // effect.
                dismissDialog();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshDao msg) {
        // Reloads page 1 with empty sort and filter strings; the stored fields are left as they
        // are, so later load-more requests still send them.
        mViewModel.setPage(1);
        mViewModel.getGoodsList("", position, "", "", "", -1, "2");
    }
}
