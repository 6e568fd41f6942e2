/*
 * Shows one shop's page: a header built from the goods item passed in the launching intent, and a
 * paged list of that shop's goods loaded by ShopViewModel. attachViewModel reads the intent
 * extras, then creates and binds the view model. init fills the header from the same goodsInfoDao,
 * so it depends on attachViewModel having run first. Pull-to-refresh, load-more, RefreshDao events
 * posted on EventBus and the error retry button all ask the view model to load. Results come back
 * through onViewModelNotify, which fills the adapter, toggles the empty placeholder and sets the
 * list's load-more state.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.ActivityShopInfoBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.ShopViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopInfoActivity extends BasicActivity<ActivityShopInfoBinding, ShopViewModel> {
    /**
     * Created on the first non-empty page and reused afterwards; it stays null until then, which
     * is how onViewModelNotify tells a first fill from an update.
     */
    private GoodsCommonAdapter orderAdapter;
    private List<GoodsInfoDao> list;
    private GoodsInfoDao goodsInfoDao;
    /**
     * Running total of vertical scroll in pixels, reset to 0 when the back-to-top button is
     * tapped.
     */
    private int mDy;
    private String douyinShopId;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected ShopViewModel attachViewModel() {
        // The "goods" extra must be present: if it is missing, goodsInfoDao is null and the
        // seller_id read two lines down fails, as do the header reads in init.
        goodsInfoDao = (GoodsInfoDao) getIntent().getSerializableExtra("goods");
        douyinShopId = getIntent().getStringExtra("douyinshopid");
        // usertype defaults to 0 when absent; init reads the same extra again to choose the header
        // layout.
        ShopViewModel shopViewModel = new ShopViewModel(this, getIntent().getIntExtra("usertype",0), douyinShopId, goodsInfoDao.seller_id);
        mViewBind.setViewModel(shopViewModel);
        mViewBind.executePendingBindings();
        return shopViewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "店铺详情");
        // Registered here and unregistered in onDestroy, so RefreshDao events reach
        // onEventMainThread only while the activity is alive.
        EventBus.getDefault().register(this);
        mViewModel.pageStatistics("", "店铺详情");
        mViewModel.appStatistics(5);

        GlideUtils.loadImage(this, 5, goodsInfoDao.shop__pict_url, mViewBind.ivShopLogo);
        mViewBind.nick.setText(goodsInfoDao.shop_title);

        // shop_dsr is divided by 10000 as a float and rounded half up to one decimal, e.g. 48765
        // gives 4.8765 and then 4.9.
        double doufenScore = new BigDecimal(goodsInfoDao.shop_dsr / 10000f).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // These params are applied only when the score row is hidden: the name then gets a fixed
        // 180dp width with a 12dp top and 51dp left margin in place of its layout's own.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(180), ViewGroup.LayoutParams.WRAP_CONTENT);

        if (2==getIntent().getIntExtra("usertype",0)){
            mViewBind.llScore.setVisibility(View.GONE);
            layoutParams.topMargin = DensityUtils.dp2px(12);
            layoutParams.leftMargin = DensityUtils.dp2px(51);
            mViewBind.nick.setLayoutParams(layoutParams);
        }else {
            mViewBind.llScore.setVisibility(View.VISIBLE);
            mViewBind.tvScore.setText("" + doufenScore);
        }

        //加载更多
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

        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Adds this scroll step to the running total; the back-to-top button shows only
                // while the total exceeds twice StaticConstant.sHeight, and it hides again once
                // scrolling up brings the total back under.
                mDy += dy;
                //滑动到一定距离，显示该按钮
                if (mDy > StaticConstant.sHeight * 2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });

        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // Resetting the total keeps it in step with the list, which is now at the top, so
                // the button reappears only after scrolling past the threshold again.
                mDy = 0;
            }
        });
    }

    /**
     * Any RefreshDao posted on the default EventBus triggers the same view model refresh as
     * pull-to-refresh.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao dao) {
        mViewModel.onListRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewModelNotify(Bundle dataBundle, int what) {
        super.onViewModelNotify(dataBundle, what);
        // Codes: 1 delivers a page under "DATA", 12 ends load-more, 0 shows the no-data
        // placeholder and 1099 shows the network-error placeholder with a retry action.
        switch (what) {
            case 1:
                mViewBind.emptyView.setVisibility(View.GONE);
                // A missing "DATA" entry yields null, which is handled the same as an empty page.
                list = (ArrayList<GoodsInfoDao>) dataBundle.getSerializable("DATA");


                // No-more-data is set first and is cleared again below only when a full page
                // arrives.
                mViewBind.recycler.setNoMoreData(true);
                if (list == null || list.size() == 0) {
                    // An empty first page shows the placeholder and returns before any adapter
                    // work. An empty later page hides the placeholder and ends load-more.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_nodata;
                        emptyDao.tips = "这里空空如也，啥也没有";
                        mViewBind.emptyView.populate(emptyDao);
                        return;
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone();
                    }
                } else {
                    // The first non-empty result, whatever its page number, installs the layout
                    // manager and adapter; later results update that adapter.
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new GoodsCommonAdapter(this, list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        mViewBind.recycler.setReFreshComplete();
                        orderAdapter.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each item view carries its GoodsInfoDao as its tag, and the tag
                                // is forwarded to the detail screen under the "goods" extra key.
                                GoodsInfoDao goodsInfoDao = (GoodsInfoDao) v.getTag();
                                startActivity(new Intent(ShopInfoActivity.this, GoodsDetailActivity.class).putExtra("goods", goodsInfoDao));
                            }
                        };
                    } else {
                        // Pages after the first are appended. Page 1 means a refresh, so its items
                        // go through addItemTop and the list is scrolled back to the top.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();

                            LinearLayoutManager manager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            manager.scrollToPositionWithOffset(0, 0);
                            manager.setStackFromEnd(false);//目标item的位置不是最后一项（显示视角的靠上或靠下位置）
                        }
                        orderAdapter.notifyDataSetChanged();
                    }


                    // A page shorter than the page size is the last one, e.g. 7 items with a page
                    // size of 20. On page 1 the footer is hidden; on later pages load-more is
                    // closed off. A full page re-enables load-more.
                    if (list.size() < mViewModel.getPageSize()) {//没有更多了
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                }
                break;
            case 12:
                mViewBind.recycler.setloadMoreDone();
                break;
            case 0:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.icon_nodata;
                emptyDao.tips = "这里空空如也，啥也没有";
                mViewBind.emptyView.populate(emptyDao);
                break;

            // The retry view is looked up by id across the whole activity layout. Tapping it
            // requests a fresh list, and a successful result hides the placeholder again through
            // code 1.
            case 1099:
                mViewBind.recycler.setReFreshComplete();
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                TextView textViewtv_action = findViewById(R.id.tv_action);
                textViewtv_action.setVisibility(View.VISIBLE);
                textViewtv_action.setOnClickListener(new View.OnClickListener() {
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
