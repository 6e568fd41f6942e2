/*
 * Shows the favourite goods for the stored userId as a paged pull-to-refresh list, and lets each
 * item be removed from favourites. Refresh and load-more gestures, resumes and posted RefreshDao
 * events all call into CollectViewModel. The view model answers through onViewModelNotify with a
 * Bundle: msgType 1 carries either a page of CollectItemDao items or the reply to a removal, and
 * 1099 signals a network failure. The adapter is created on the first non-empty page and reused
 * after that, and the view model's page number decides whether new items are appended or placed at
 * the top. A running scroll offset drives the back-to-top button.
 */
package com.lorvavan.goumee.ui.collect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.CollectAdapter;
import com.lorvavan.goumee.dao.CollectItemDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.ActivityCollectBinding;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description:收藏夹页面
 */
public class CollectActivity extends BasicActivity<ActivityCollectBinding, CollectViewModel> {
    /**
     * Latest page received from the view model; it is replaced on every collectList message, not
     * added to.
     */
    List<CollectItemDao> list;
    /**
     * Created lazily on the first non-empty page and null until then, which is how
     * onViewModelNotify tells the first fill apart from later pages.
     */
    CollectAdapter orderAdapter;
    /**
     * Sum of vertical scroll deltas in pixels since the last back-to-top tap; upward deltas are
     * negative, so scrolling back up lowers it.
     */
    private int mDy;

    @Override
    protected CollectViewModel attachViewModel() {
        // The view model is bound before init runs; the first load comes from onResume.
        CollectViewModel orderViewModel = new CollectViewModel(this);
        mViewBind.setViewModel(orderViewModel);
        mViewBind.executePendingBindings();
        return orderViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "收藏夹");
        // Registered here and unregistered in onDestroy, so RefreshDao events reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
        // Both gestures only forward to the view model; the list itself changes later, when
        // onViewModelNotify receives the reply.
        mViewBind.recycler.setRefreshAndLoadMoreListener(
                new XRecycleView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        mViewModel.onListRefresh();
                    }

                    @Override
                    public void onLoadMore() {
                        mViewModel.onLoadMore();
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
                mDy += dy;
                // With sHeight at 800, for example, the button appears once the list has scrolled
                // more than 1600 down, and hides again when the offset drops back to 1600 or less.
                if (mDy > 2 * StaticConstant.sHeight) {//显示回到顶部功能
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden and mDy is zeroed straight away, so the offset starts again
                // from the top instead of waiting on scroll callbacks.
                backTop(mViewBind.recycler);//回到顶部代码
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    /**
     * 收藏商品列表刷新
     */
    @Subscribe
    public void onEventMainThread(RefreshDao refreshDao) {
        // Any RefreshDao posted to the default EventBus triggers a fresh list load, whatever it
        // contains; none of the event's fields are read.
        mViewModel.onListRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from another page refreshes the
        // favourites.
        mViewModel.onListRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register call in init; without it
        // the destroyed activity would stay subscribed to the bus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int msgType) {
        super.onViewModelNotify(bundle, msgType);
        // Message types other than 1 and 1099, such as the 0 the view model sends after other load
        // errors, fall through with no change to the screen.
        switch (msgType) {
            case 1:
                // Under msgType 1, any type other than collectList, namely the collect reply from
                // colloctAction, goes to the else branch that confirms the removal and reloads.
                if ("collectList".equals(bundle.getString("type"))) {
                    list = (ArrayList<CollectItemDao>) bundle.getSerializable("DATA");
                    // An empty page 1 means there are no favourites, so the empty view is shown.
                    // An empty later page only hides the empty view and returns before the footer
                    // logic below.
                    if (list == null || list.size() == 0) {
                        if (mViewModel.getPage() == 1) {
                            mViewBind.recycler.setReFreshComplete();
                            mViewBind.emptyView.setVisibility(View.VISIBLE);
                            EmptyDao emptyDao = new EmptyDao();
                            emptyDao.res = R.mipmap.icon_nodata;
                            emptyDao.tips = "这里也空空如也，啥也没有";
                            mViewBind.emptyView.populate(emptyDao);
                        } else {
                            mViewBind.emptyView.setVisibility(View.GONE);
                        }
                        return;
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                    }
                    // The first non-empty page creates the layout manager and the adapter. Each
                    // item's click carries its GoodsInfoDao in the view tag and removes that item
                    // from favourites by sending is_active false.
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new CollectAdapter(this, list, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsInfoDao dao = (GoodsInfoDao) v.getTag();
                                mViewModel.colloctAction(dao.id, false);
                            }
                        });
                        mViewBind.recycler.setAdapter(orderAdapter);
                        mViewBind.recycler.setReFreshComplete();
                    } else {
                        // Page numbers above 1 are load-more results and are appended; page 1 is a
                        // refresh and goes through addItemTop.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }

                        orderAdapter.notifyDataSetChanged();
                    }
                    // 数据是否已经加载完了
                    if (list.size() < mViewModel.getPageSize()) {
                        // 第一页且数据不超过两条时，隐藏footerView
                        if (mViewModel.getPage() > 1) {
                            // With a page size of 10, a page 3 of 4 items ends load-more for good,
                            // and so does a page 1 of 5 items, while a page 1 of 2 items only
                            // hides the footer.
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else if (list.size() > 2) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    } else {
                        // A full page leaves the next page to be requested by load-more.
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else {
                    // This branch handles the collect reply; the list is reloaded so the removed
                    // item disappears.
                    showToast("取消收藏成功");
                    mViewModel.onListRefresh();
                }
                break;
            case 1099:
                // Network errors replace the list area with the error empty view and make the
                // action label visible; tapping that label retries the load.
                mViewBind.recycler.setReFreshComplete();
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao netErr = new EmptyDao();
                netErr.res = R.mipmap.net_err;
                netErr.tips = "哎呀，网络出错了";
                // tv_action is found with findViewById on the activity layout, not through the
                // binding.
                TextView action = (TextView) findViewById(R.id.tv_action);
                action.setVisibility(View.VISIBLE);
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.onListRefresh();
                    }
                });
                mViewBind.emptyView.populate(netErr);
                break;
        }
    }
}
