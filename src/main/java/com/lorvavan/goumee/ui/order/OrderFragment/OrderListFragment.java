/*
 * Shows one paged list of orders for the classification id passed in the fragment's arguments.
 * Pages are fetched through OrderViewModel, and whatever the view model posts back is rendered in
 * onViewModelNotify. Pull-to-refresh, the error view's retry action and any RefreshDao event on
 * EventBus all restart at page 1, while load-more asks for the next page. Before every request,
 * page is copied into the view model with setPage, because onViewModelNotify reads getPage() to
 * decide whether results replace or extend the list. Scrolling tracks a running offset to toggle a
 * back-to-top button, and tapping a row opens OrderDetailActivity.
 */
package com.lorvavan.goumee.ui.order.OrderFragment;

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
import com.lorvavan.goumee.adapter.OrderAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.OrderItemDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.FragmentOrderListBinding;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding, OrderViewModel> {

    /**
     * Next page to request. It is kept in step with the view model's page, which is the value
     * onViewModelNotify actually checks.
     */
    private int page = 1;
    Bundle args;
    /**
     * Most recent page delivered by the view model. On the first non-empty page it is also the
     * list the adapter is built from.
     */
    private List<OrderItemDao> list;
    /**
     * Created by the first non-empty page, so null means no rows have been shown yet.
     */
    private OrderAdapter adapte;
    private String classificationId;
    /**
     * Running sum of vertical scroll deltas, used to judge how far the list is from its top. It is
     * reset to 0 when back-to-top is tapped.
     */
    private int mDy;

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected void init(Bundle bundle) {
        args = getArguments();
        // Registering here pairs with the unregister in onDestroyView; onEventMainThread only
        // receives events while the fragment is registered.
        EventBus.getDefault().register(this);
        classificationId = args.getString("position");
        // The first load passes 1 as the last argument, while every later reload passes 0.
        mViewModel.getOrderList(classificationId,page,1);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.setPage(page);
                mViewModel.getOrderList(classificationId, page,0);


            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request so the view model sees the new
                // number; onViewModelNotify then appends because getPage() is above 1.
                page = page + 1;
                mViewModel.setPage(page);
                mViewModel.getOrderList(classificationId, page,0);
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
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // follows the position. The button appears once the sum exceeds twice
                // StaticConstant.sHeight; with sHeight at 800, that is past 1600 pixels.
                mDy += dy;
                if (mDy> StaticConstant.sHeight*2 ){
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                }else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // Resetting the sum keeps the visibility check consistent with the list being back
                // at its top.
                mDy = 0;
            }
        });



    }


    @Override
    protected OrderViewModel attachViewModel() {
        OrderViewModel viewModel = new OrderViewModel(getActivity());
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewModelNotify(Bundle data, int what) {
        super.onViewModelNotify(data, what);

        switch (what) {
            case 1099: // network error
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
               // The retry action in the error view restarts at page 1, using the same request as
               // pull-to-refresh.
               TextView tv_action = (TextView) findViewById(R.id.tv_action);
               tv_action.setVisibility(View.VISIBLE);
               tv_action.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       page = 1;
                       mViewModel.setPage(page);
                       mViewModel.getOrderList(classificationId, page,0);
                   }
               });
                mViewBind.emptyView.populate(emptyDao);
                break;
            case 1: // order list loaded
                // The view model delivers the page under the key DATA. A missing value is handled
                // the same way as an empty page.
                list = (ArrayList) data.getSerializable("DATA");
                // The refresh indicator is ended before any branch runs, including the early
                // return for empty results.
                mViewBind.recycler.setReFreshComplete();

                if (list == null || list.size() == 0) {
                    // An empty first page means any earlier rows are stale, so an existing adapter
                    // is cleared and its footer hidden.
                    if (adapte != null) {
                        if (mViewModel.getPage() == 1) {//没有数据
                            mViewBind.recycler.setFootViewGone();
                            adapte.removeAll();
                            adapte.notifyDataSetChanged();
                        }
                    }
                    // An empty page 1 shows the no-orders placeholder. An empty later page only
                    // means the end was reached, so the rows stay and load-more is switched off.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDaoEmpty = new EmptyDao();
                        emptyDaoEmpty.res = R.mipmap.icon_noorder;
                        emptyDaoEmpty.tips = "暂无寄样订单";
                        mViewBind.emptyView.populate(emptyDaoEmpty);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                    // Returning here skips the adapter and page-size logic below, which assume a
                    // non-empty list.
                    return;
                }
                mViewBind.emptyView.setVisibility(View.GONE);
                // The first non-empty page installs the layout manager and an adapter holding that
                // page's items; later pages go through the else branch.
                if (adapte == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    mViewBind.recycler.setLayoutManager(linearLayoutManager);
                    adapte = new OrderAdapter(getContext(), list, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Taps within 1000 ms of the last accepted tap are ignored, so a
                            // double tap cannot open two detail screens. currcentTime starts at 0,
                            // so the first tap always passes.
                            if (System.currentTimeMillis() - currcentTime > 1000) {
                                currcentTime = System.currentTimeMillis();


                                // Each row's tag carries the order id sent to OrderDetailActivity,
                                // and 200 is the request code for the result.
                                startActivityForResult(new Intent(getContext(), OrderDetailActivity.class).putExtra("id", view.getTag().toString()), 200);

                            }
                        }
                    });
                    mViewBind.recycler.setAdapter(adapte);
                } else {
                    // A page above 1 is appended; page 1, reached by a refresh, goes through
                    // addItemTop instead.
                    if (mViewModel.getPage() > 1) {
                        adapte.addItemLast(list);

                    } else {
                        adapte.addItemTop(list);
                        mViewBind.recycler.setReFreshComplete();
                    }
                    adapte.notifyDataSetChanged();
                }

                // A page shorter than getPageSize() is treated as the last one. With a page size
                // of 10, a page of 7 turns load-more off, while a full page of 10 leaves it on
                // because more rows may follow.
                if (list.size() < mViewModel.getPageSize()) {
                    if (mViewModel.getPage() > 1) {
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                } else {
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setNoMoreData(false);
                }
                break;
        }
    }

    /**
     * Time of the last row tap that passed the 1000 ms check in the adapter's click listener.
     */
    private long currcentTime;

    /**
     * Any posted RefreshDao reloads this list from page 1, exactly as pull-to-refresh does.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao refreshDao) {

        page = 1;
        mViewModel.setPage(page);
        mViewModel.getOrderList(classificationId, page,0);
    }





}
