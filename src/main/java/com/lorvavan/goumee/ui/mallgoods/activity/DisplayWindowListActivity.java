/*
 * Manages a paged list of display-window goods, plus a collapsible instructions panel and a button
 * that copies a plugin download link. Button taps and list refresh/load-more go to the view model,
 * which answers through onViewModelNotify with tag 1 and a "type" string. That type picks one of
 * three paths: refresh after a delete, open the detail screen for a search result, or merge a page
 * of ShopCartItemDao into the adapter. The panel's state lives in the shared show flag, and
 * performAnim2 inverts it before animating. So callers set show to the opposite of the state they
 * want before calling it.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.DisplayWindowAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.databinding.ActivityDisplayWindowListBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DisplayWindowViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class DisplayWindowListActivity extends BasicActivity<ActivityDisplayWindowListBinding, DisplayWindowViewModel> {
    /**
     * Created lazily on the first non-empty page, so its null state tells the first page apart
     * from later refreshes.
     */
    private DisplayWindowAdapter adapte;
    private List<ShopCartItemDao> list;
    /**
     * Holds whether the instructions panel is expanded; every handler below relies on performAnim2
     * flipping it before use.
     */
    boolean show = false;

    @Override
    protected DisplayWindowViewModel attachViewModel() {
        DisplayWindowViewModel displayWindowViewModel = new DisplayWindowViewModel(this);
        mViewBind.setViewModel(displayWindowViewModel);
        mViewBind.executePendingBindings();
        return displayWindowViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_display_window_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "上架橱窗商品库");

        // First visit: show is false, so performAnim2 flips it to true and expands the panel. Any
        // non-empty stored value then marks the panel as already seen.
        if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("upload_display"))) {
            performAnim2();
            PreferenceHelper.getIntance().saveString("upload_display", "ture");
            mViewBind.tvDesc.setVisibility(View.GONE);
        } else {
            // Repeat visit: show is set to true so the flip collapses the panel, and the extra
            // argument shortens that collapse to 10 ms.
            mViewBind.tvDesc.setVisibility(View.VISIBLE);
            show = true;
            performAnim2(10);
        }

        mViewBind.tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBind.tvDesc.setVisibility(View.GONE);
                // Setting false makes performAnim2 flip to true and expand the panel, while the
                // text that opened it is hidden.
                show = false;
                performAnim2();
            }
        });
        mViewBind.rlPutItAway.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting true makes performAnim2 flip to false and collapse the panel over the
                // normal 300 ms, because no extra argument is passed.
                show = true;
                mViewBind.tvDesc.setVisibility(View.VISIBLE);
                performAnim2();
            }
        });
        mViewBind.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The production link is the default; it is swapped only when the fixed base
                // string contains "pre" or "test", checked in that order.
                String downloadpath = "https://cdn.example/plugin/plugin-prod.zip";
                if ("https://api.example/api/".contains("pre")) {
                    downloadpath = "https://cdn.example/plugin/plugin-pre.zip";
                } else if ("https://api.example/api/".contains("test")) {
                    downloadpath = "https://cdn.example/plugin/plugin-test.zip";
                }
                copyText(DisplayWindowListActivity.this, downloadpath, "下载链接已复制");
            }
        });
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
        // Tapping the dim overlay collapses the panel the same way the put-away control does.
        mViewBind.mantle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show = true;
                mViewBind.tvDesc.setVisibility(View.VISIBLE);
                performAnim2();

            }
        });

    }

    /**
     * Puts the text on the system clipboard as unlabelled plain text; the toast is shown only when
     * title is non-empty.
     */
    public void copyText(Context context, String text, String title) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
        if (!TextUtils.isEmpty(title)) {
            Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewModelNotify(Bundle data, int tag) {
        super.onViewModelNotify(data, tag);
        // Any notification ends the pull-to-refresh spinner, whatever its tag or type.
        mViewBind.recycler.setReFreshComplete();
        if (tag == 1) {
            String string = data.getString("type");

            // "detele" is the type string the view model sends after deteleDispalyList, and it
            // triggers a reload from the first page.
            if ("detele".equals(string)) {
                mViewModel.onListRefresh();
            } else if ("search".equals(string)) {
                List<GoodsInfoDao> temp = (ArrayList<GoodsInfoDao>) data.getSerializable("DATA");
                // Only the first search hit is used. A group with a non-empty id and live_type 1
                // opens the together-play detail screen; anything else opens the regular detail
                // screen.
                if (temp != null && temp.size() > 0) {
                    GoodsInfoDao goodsInfoDao = temp.get(0);
                    GoodsTypeDao live_group_info = goodsInfoDao.live_group_info;
                    if (live_group_info != null && !TextUtils.isEmpty(live_group_info.id) && 1 == live_group_info.live_type) {
                        startActivity(new Intent(DisplayWindowListActivity.this, GoodsDatailTogetherPlayActivity.class).putExtra("id", live_group_info.id));
                    } else {
                        // The group's live_type, when a group exists, overrides the goods' own
                        // value.
                        int live_type = goodsInfoDao.live_type;
                        if (goodsInfoDao.live_group_info != null) {
                            live_type = goodsInfoDao.live_group_info.live_type;
                        }
                        startActivity(new Intent(DisplayWindowListActivity.this, GoodsDetailActivity.class)
                                .putExtra("goods", goodsInfoDao).putExtra("live_type", live_type));
                    }
                }
            } else {
                list = (ArrayList<ShopCartItemDao>) data.getSerializable("DATA");
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // On the first non-empty page, the layout manager, adapter and both click
                    // handlers are wired once. The delete and open handlers read the tapped view's
                    // tag as the item id.
                    if (adapte == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        adapte = new DisplayWindowAdapter(this, list);
                        mViewBind.recycler.setAdapter(adapte);
                        adapte.deteleClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewModel.deteleDispalyList(v.getTag().toString());
                            }
                        };
                        adapte.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A missing or empty tag is ignored, so no search starts without
                                // an id.
                                if (v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
                                    mViewModel.getSearchGoodsList(v.getTag().toString());
                                }

                            }
                        };
                    } else {
                        //上拉加载
                        if (mViewModel.getPage() > 1) {
                            adapte.addItemLast(list);
                        } else {
                            adapte.addItemTop(list);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            layoutManager.setStackFromEnd(false);
                        }
                        adapte.notifyDataSetChanged();
                    }

                    //不够一页了
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.emptyView.setVisibility(View.GONE);
                            mViewBind.recycler.setloadMoreDone(false);
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.emptyView.setVisibility(View.GONE);
                            mViewBind.recycler.setloadMoreDone(false);
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        }
                    } else {
                        // A full page re-enables load-more, because another page may exist.
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else {
                    // An empty first page clears old rows, so a refresh that returns nothing does
                    // not keep stale items.
                    if (adapte != null && mViewModel.getPage() == 1) {
                        mViewBind.recycler.setFootViewGone();
                        adapte.removeAll();
                        adapte.notifyDataSetChanged();
                    }
                    //空数据
                    if (mViewModel.getPage() == 1) {
                        //当无数据时显示空view
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        // The empty view gets the no-data icon and the tip "暂无商品".
                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_nodata;
                        emptyDao.tips = "暂无商品";
                        mViewBind.emptyView.populate(emptyDao);
                    } else {
                        // An empty later page just marks the end of the list and leaves the
                        // existing rows shown.
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                }
            }
        }
    }

    /**
     * Flips show, then animates the panel height: it expands from 0 to 245 dp and shows the
     * overlay, or collapses back to 0 and hides it. The duration is 300 ms, except a collapse
     * given any argument takes 10 ms; the argument's value is never read.
     */
    private void performAnim2(int... varags) {
        show = !show; // 取反
        final ValueAnimator animator;
        int duration = 300;
        if (show) {
            animator = ValueAnimator.ofInt(0, DensityUtils.dp2px(245));
            mViewBind.mantle.setVisibility(View.VISIBLE);
        } else {
            mViewBind.mantle.setVisibility(View.GONE);
            animator = ValueAnimator.ofInt(DensityUtils.dp2px(245), 0);
            if (varags.length != 0) {
                duration = 10;
            }
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The height is written straight into the existing layout params on each frame,
                // and the layout request makes the change visible.
                mViewBind.rlDesc.getLayoutParams().height = value; // 设置说明区域的高度
                mViewBind.rlDesc.requestLayout(); // 请求重绘视图
            }
        });
        animator.setDuration(duration);
        animator.start(); // 启动动画

    }
}
