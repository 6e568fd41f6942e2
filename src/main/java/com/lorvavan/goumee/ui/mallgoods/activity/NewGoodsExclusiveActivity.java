/*
 * Shows the daily new goods list in a paged, pull-to-refresh list backed by SecondSubViewModel.
 * init sets the title, requests the first page through getNewUp, and wires refresh (back to page
 * 1) and load-more (page + 1) to that same request. Results arrive later through
 * onViewModelNotify, where type 1 carries a page of goods and 1099 a network error. The page
 * number lives in the view model, so the handler sees the page the listeners set. A running scroll
 * total, mDy, drives the iv offset and the back-to-top button.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.databinding.ActivityNewGoodsExclusiveBinding;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsExclusiveActivity extends BasicActivity<ActivityNewGoodsExclusiveBinding, SecondSubViewModel> {


    private GoodsCommonAdapter orderAdapter;
    private List<GoodsInfoDao> list;
    /**
     * Net vertical scroll of the list in pixels; only the back-to-top click resets it, not a
     * refresh.
     */
    private int mDy=0;
    @Override
    protected SecondSubViewModel attachViewModel() {
        // Bindings are flushed right after the view model is set, so the layout reflects it at
        // once rather than on the next frame.
        SecondSubViewModel mMewModel = new SecondSubViewModel(this,"-1");
        mViewBind.setViewModel(mMewModel);
        mViewBind.executePendingBindings();
        return mMewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

       InitTitleView.setTitle(this, "每日上新");
        mViewModel.getNewUp();
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Page 1 tells onViewModelNotify to replace the list rather than append to it.
                mViewModel.setPage(1);

                mViewModel.getNewUp();
            }

            @Override
            public void onLoadMore() {
                // The shared page is advanced before the request, so the handler sees page > 1 and
                // appends.
                int p = mViewModel.getPage();
                mViewModel.setPage(p + 1);
               mViewModel.getNewUp();
            }
        });
        // Height keeps a 150:375 ratio to the screen width; for example, a width of 1080 gives
        // 1080*150/375 = 432 px.
        int height = StaticConstant.sWidth*150/375;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(StaticConstant.sWidth,height);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.pic_new_personal_head);

        //设置滑动监听
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                /**
                 * 1.RecyclerView.SCROLL_STATE_IDLE
                    空闲状态
                 2.RecyclerView.SCROLL_STATE_DRAGGING
                 RecyclerView处于拖拽状态时
                 3.RecyclerView.SCROLL_STATE_SETTLING
                 自动滚动开始时
                 */
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
               // dy is positive when scrolling down and negative when scrolling up, so mDy is the
               // net offset, and iv is moved by the same total.
               mDy=mDy+dy;
                mViewBind.iv.setScrollY(mDy);
                // The button shows once the net scroll passes two screen heights; for example, an
                // sHeight of 1920 needs more than 3840 px.
                if (mDy > StaticConstant.sHeight * 2) {
                        mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                    } else {
                        mViewBind.ivBackTop.setVisibility(View.GONE);
                    }


            }
        });

        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // The total and the iv offset are zeroed so that later onScrolled sums start again
                // from the top.
                mDy = 0;
                mViewBind.iv.setScrollY(0);
            }
        });

    }

    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        switch (type) {
            case 1:
                list = (ArrayList<GoodsInfoDao>) bundle.getSerializable("DATA");
                // A null or empty result on page 1 swaps the list for the empty view; on a later
                // page it only ends load-more.
                if (list == null || list.size() == 0) {
                    if (mViewModel.getPage() == 1) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao2 = new EmptyDao();
                        dao2.res = R.mipmap.icon_nodata;
                        dao2.tips = "暂无商品，去其他地方看看";
                        mViewBind.emptyView.populate(dao2);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                    }

                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty result creates the layout manager and adapter, with a
                    // blank GoodsInfoDao at index 0 ahead of the goods.
                    if (orderAdapter==null){
                        GoodsInfoDao dao = new GoodsInfoDao();

                        list.add(0,dao);
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new GoodsCommonAdapter(this, list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        mViewBind.recycler.setReFreshComplete();


                    }else {
                        // Pages after 1 are appended; a page-1 refresh gets a fresh blank item at
                        // index 0 and goes through addItemTop.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            GoodsInfoDao dao = new GoodsInfoDao();

                            list.add(0,dao);
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        orderAdapter.notifyDataSetChanged();

                    }
                    // A short page is treated as the last one. A full page leaves the next page to
                    // be requested by load-more.
                    if (list.size() < mViewModel.getPageSize()) {
                        // On page 1 the count includes the inserted blank item; for example, 9
                        // goods plus the blank item reach a pageSize of 10.
                        mViewBind.recycler.setFootViewGone();
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }

                }
                break;
            case 1099://网络错误
                // On a network error, refresh is stopped and the error view is shown with a retry
                // action.
                mViewBind.recycler.setReFreshComplete();
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao1 = new EmptyDao();
                dao1.res = R.mipmap.net_err;
                dao1.tips = "哎呀，网络出错了";

                // tv_action is looked up in the whole activity view tree, not through the binding.
                TextView ivAction = (TextView) findViewById(R.id.tv_action);
                ivAction.setVisibility(View.VISIBLE);
                ivAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry calls the view model's onListRefresh and then repeats the daily
                        // request.
                        mViewModel.onListRefresh();
                        mViewModel.getNewUp();
                    }
                });

                mViewBind.emptyView.populate(dao1);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_goods_exclusive;
    }
}
