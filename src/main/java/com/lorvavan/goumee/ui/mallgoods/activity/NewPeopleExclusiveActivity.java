/*
 * Shows either the new-user zone or the daily new list, chosen by the intent's "type" extra, in a
 * paged pull-to-refresh list. requestGoods is the single place that issues the matching request.
 * Refresh, load-more, the automatic page chain and the error retry all reach it after setting the
 * page number held in SecondSubViewModel. Results come back through onViewModelNotify, where a
 * full page at once requests the next one, and mChainLoading stops load-more from advancing the
 * page in the meantime. A page-1 refresh that arrives after the adapter exists also stores the
 * list as JSON in preferences.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.content.Intent;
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
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.google.gson.Gson;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.databinding.ActivityNewPeopleExclusiveBinding;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人专区，每日上新
 */
public class NewPeopleExclusiveActivity extends BasicActivity<ActivityNewPeopleExclusiveBinding, SecondSubViewModel> {

    /**
     * Serves both the "newpersonal" zone and the daily new list, depending on the "type" extra.
     * Refresh, load-more, the page chain and the retry use the request that matches the type.
     */
    private GoodsCommonAdapter orderAdapter;
    private List<GoodsInfoDao> list;
    @Override
    protected SecondSubViewModel attachViewModel() {
        // Bindings are flushed right after the view model is set, so the layout reflects it at
        // once.
        SecondSubViewModel mMewModel = new SecondSubViewModel(this,"-1");
        mViewBind.setViewModel(mMewModel);
        mViewBind.executePendingBindings();
        return mMewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // Only the exact string "newpersonal" selects the new-user title; a missing extra is null
        // and falls through to the daily title.
        if("newpersonal".equals(type))
        {//新人专区
            InitTitleView.setTitle(this, "新人专区");
        }
        else
        {
            InitTitleView.setTitle(this, "每日上新");
        }
        requestGoods();
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mViewModel.setPage(1);

                requestGoods();
            }

            @Override
            public void onLoadMore() {
                // While a chained page request is pending, load-more is ignored, so one response
                // cannot be paired with two page increments.
                if (mChainLoading) {
                    return;
                }
                int p = mViewModel.getPage();
                mViewModel.setPage(p + 1);
               requestGoods();
            }
        });
        // The header image is 150:375 of the screen width; for example, 1080 gives 432 px, and it
        // is added as the list's head view.
        int height = StaticConstant.sWidth*150/375;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(StaticConstant.sWidth,height);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.pic_new_personal_head);
        mViewBind.recycler.addHeadView(imageView);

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
                 // mDy is the net scroll since the last back-to-top; the button appears beyond two
                 // screen heights.
                 mDy=mDy+dy;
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
                // Only the counter is reset here; the next onScrolled sums start from zero.
                mDy = 0;
            }
        });
    }

    /**
     * Net vertical scroll in pixels, shared by the scroll listener and the back-to-top click.
     */
    private int mDy;

    /**
     * Set when onViewModelNotify chains the next page, and cleared at the start of the next
     * notification of any type.
     */
    private boolean mChainLoading;

    /**
     * The new-user zone passes empty filters and 1 as the sixth argument on every request; the
     * daily new list has its own request.
     */
    private void requestGoods() {
        // The type is read from the intent on every call, so every request follows the type that
        // init saw.
        if ("newpersonal".equals(getIntent().getStringExtra("type"))) {
            mViewModel.getGoodsList("", "","", "", "", 1, "");
        } else {
            mViewModel.getNewUp();
        }
    }


    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        // Cleared for every notification, errors included, so a failed chained request does not
        // leave load-more blocked.
        mChainLoading = false;
        switch (type) {
            case 1:
                list = (ArrayList<GoodsInfoDao>) bundle.getSerializable("DATA");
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
                    // Unlike the daily screen, no blank item is inserted here; the image sits in
                    // the list's head view instead.
                    if (orderAdapter==null){
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new GoodsCommonAdapter(this, list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        mViewBind.recycler.setReFreshComplete();


                    }else {
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            //提交保存
                            Gson gson = new Gson();
                            String gs = gson.toJson(list);
                            PreferenceHelper.getIntance().saveString("goodslist",gs);
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        orderAdapter.notifyDataSetChanged();

                    }
                    // A short page ends paging: after page 1 the list is marked with no more data,
                    // and on page 1 the footer is simply hidden.
                    if (list.size() < mViewModel.getPageSize()) {

                        if(mViewModel.getPage() > 1)
                        {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        }
                        else
                        {
                            mViewBind.recycler.setFootViewGone();
                        }

                    } else {
                        // A full page chains the next one at once; for example, with a pageSize of
                        // 10, 10 items on page 2 set page 3 and request it, so loading continues
                        // until a short or empty page. The flag is set before the request so
                        // load-more stays blocked until the answer arrives.
                        mChainLoading = true;
                        mViewModel.setPage(mViewModel.getPage() + 1);
                        requestGoods();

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
                        // Retry starts again from page 1 with the request that matches the type.
                        mViewModel.setPage(1);
                        requestGoods();
                    }
                });

                mViewBind.emptyView.populate(dao1);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_people_exclusive;
    }
}
