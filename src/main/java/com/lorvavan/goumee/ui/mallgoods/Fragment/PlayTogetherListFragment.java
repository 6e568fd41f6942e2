/*
 * Shows a paged list of PlayTogetherListDao items, grouped under category tabs, with a time
 * filter. init asks the view model for categories, and every reply comes back through
 * onViewModelNotify. A category reply builds the tabs and requests page 1 of goods. Goods replies
 * fill the adapter and shownList. Tab changes, pull-to-refresh, load-more, screenSure, activity
 * results and RefreshDao events all re-request through the same view-model call, using the shared
 * page, classificationId and filter fields. Scroll listeners toggle a back-to-top button, restyle
 * the header and update a time label read from shownList.
 */
package com.lorvavan.goumee.ui.mallgoods.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.HeadClassificationAdapter;
import com.lorvavan.goumee.adapter.PlayTogetherAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.PlayTogetherListDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherGoodslistBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayTogetherListFragment extends BaseFragment<FragmentPlayTogetherGoodslistBinding, PlayTogetherViewModel>
        implements XRecycleView.OnRefreshAndLoadMoreListener {
    HeadClassificationAdapter headClassificationAdapter;
    List<ClassificationDao> classificationDaoList;
    private PlayTogetherAdapter adapte;
    /**
     * First visible adapter position last seen by the header scroll listener; updateSuspensionBar
     * reads it to pick which item's time to show.
     */
    private int mCurrentPosition = 0;
    /**
     * Running total of vertical scroll, used only for the back-to-top button; it is reset to 0
     * when that button is tapped.
     */
    private int mDy;
    /**
     * Local copy of the page number; every request path writes it into the view model with setPage
     * before fetching, and onViewModelNotify reads the page back from the view model.
     */
    private int page = 1;
    private String typeString = "2";
    /**
     * Running vertical scroll total for the header styling listener; unlike mDy it is never reset.
     */
    private int y=0;
    /**
     * Items from the most recent goods reply only, not the whole list.
     */
    private List<PlayTogetherListDao> list;
    /**
     * All items shown so far across pages: replaced by a copy on page 1 and appended to on later
     * pages, so updateSuspensionBar can index any visible row.
     */
    private List<PlayTogetherListDao> shownList = new ArrayList<>();
    /**
     * Filter values set by screenSure and passed to every later goods request; the empty string is
     * the unfiltered default.
     */
    private String liveDate="";
    private String startTime="";
    private String endTime="";
    private LinearLayoutManager linearLayoutManager;
    private int mSuspensionHeight;
    private String classificationId;
    private String type;
    Bundle args;
    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        args=getArguments();
        // Overwrites the "2" default with the argument; it decides both the timeline styling and
        // which category code is requested.
        typeString  =  args.getString("type");
        mViewBind.recycler.setRefreshAndLoadMoreListener(this);
        mViewBind.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // "2" pairs one marker icon and line colour with category code "4"; any other value uses
        // the other pair and code "3".
        if ("2".equals(typeString)) {
            mViewBind.vCircle.setBackgroundResource(R.mipmap.icon_play_time_position);
            mViewBind.vLine.setBackgroundColor(getResources().getColor(R.color.color_e6afaa));
            mViewModel.getCategorys("4");
        } else {
            mViewBind.vCircle.setBackgroundResource(R.mipmap.icon_time_unstart);
            mViewBind.vLine.setBackgroundColor(getResources().getColor(R.color.color_ebde2b));
            mViewModel.getCategorys("3");
        }

        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDy += dy;
                // Shows the button once the total scroll passes twice StaticConstant.sHeight and
                // hides it again when scrolling back below that.
                if (mDy > (StaticConstant.sHeight * 2)) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        //回到顶部
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });

    }

    /**
     * Stores the type and restyles the timeline marker with the same two styles init uses. It
     * returns without changes when the binding or tvTime is not ready yet, so it is safe to call
     * before the view exists.
     */
    public void getClassification(String type) {
        this.type=type;
        if ("2".equals(type)) {
            if (mViewBind == null || mViewBind.tvTime == null) {
                return;
            }
            mViewBind.vCircle.setBackgroundResource(R.mipmap.icon_play_time_position);
            mViewBind.vLine.setBackgroundColor(getResources().getColor(R.color.color_e6afaa));
        } else {
            if (mViewBind == null || mViewBind.tvTime == null) {
                return;
            }
            mViewBind.vCircle.setBackgroundResource(R.mipmap.icon_time_unstart);
            mViewBind.vLine.setBackgroundColor(getResources().getColor(R.color.color_ebde2b));
        }
    }

    /**
     * Attached only once the layout manager exists, because onScrolled reads linearLayoutManager
     * directly.
     */
    private void scrollListener() {
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight = mViewBind.rlHead.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y+=dy;
                // Within the first 10 pixels of total scroll the header keeps the page background
                // and shows the timeline line; past that it turns white and hides the line.
                if (y<10){
                    mViewBind.vLine.setVisibility(View.VISIBLE);
                    mViewBind.rlHead.setBackgroundColor(getResources().getColor(R.color.main_background));
                }else {
                    mViewBind.vLine.setVisibility(View.GONE);
                    mViewBind.rlHead.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // The label is recomputed only when the first visible position changes, not on
                // every scroll pixel.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                }
            }
        });
    }

    /**
     * Shows the live time of the item near the top of the list. It does nothing while shownList is
     * empty, and clamps negative positions to 0.
     */
    private void updateSuspensionBar() {
        if (shownList == null || shownList.size() == 0) {
            return;
        }
        if (mCurrentPosition <= 0) {
            mCurrentPosition = 0;
        }
        // Worked example with 5 items: position 5 reads index 4, and position 6 returns with the
        // label unchanged.
        if (mCurrentPosition - 1 >= shownList.size()) {
            return;
        }
        // Reads index mCurrentPosition - 1, or index 0 when that is negative. For example,
        // position 3 reads shownList.get(2) and position 0 reads shownList.get(0). live_time is
        // parsed with the pattern "MM月dd日 HH:mm" into milliseconds, then reformatted as "MM.dd
        // HH:mm".
        String dateStr = DateUtils.timeFormat(DateUtils.getMillis(shownList.get(mCurrentPosition - 1 < 0 ? mCurrentPosition : mCurrentPosition - 1).live_time, "MM月dd日 HH:mm") + "", "MM.dd HH:mm");
        mViewBind.tvTime.setText("开播:  " + dateStr);
    }

    @Override
    protected PlayTogetherViewModel attachViewModel() {
        // The view model gets the activity, is bound into the layout, and executePendingBindings
        // applies the binding right away instead of on the next frame.
        PlayTogetherViewModel mViewModel = new PlayTogetherViewModel(getActivity());
        mViewBind.setViewModel(mViewModel);
        mViewBind.executePendingBindings();
        return mViewModel;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_together_goodslist;
    }


    /**
     * Resizes each tab to the width of its text by reading TabLayout's private fields through
     * reflection.
     */
    public void setIndicatorWidth(@NonNull final TabLayout tabLayout, final int indicatorWidth) {
        // Posted to the tab layout so it runs after layout, when text widths are usually known.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的underline（slidingTabIndicator）
                    Field tabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    tabStrip.setAccessible(true);
                    //获得对象
                    LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
                    for (int i = 0; i < ll_tab.getChildCount(); i++) {
                        //拿到某个child（tab）
                        View child = ll_tab.getChildAt(i);
                        Field mTextView = child.getClass().getDeclaredField("textView");
                        mTextView.setAccessible(true);

                        TextView tabTextView = (TextView) mTextView.get(child);
                        child.setPadding(0, 0, 0, 0);

                        //设置长度
                        int width = tabTextView.getWidth();
                        // A text view not yet laid out reports width 0; measure(0, 0) uses an
                        // unspecified spec of size 0, so getMeasuredWidth gives the text's natural
                        // width.
                        if (width == 0) {
                            tabTextView.measure(0, 0);
                            width = tabTextView.getMeasuredWidth();
                        }
                        //设置tab的layoutParams
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                        params.width = width;

                        // Every tab gets 13dp on the left and 7dp on the right, whatever its
                        // position.
                        params.leftMargin = DensityUtils.dp2px(13);
                        params.rightMargin = DensityUtils.dp2px(7);

                        child.setLayoutParams(params);
                        child.invalidate();

                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Rebuilds the tabs from classificationDaoList, which must already be set, with at least one
     * entry, or getTabAt(0) returns null.
     */
    public void setHead() {
        mViewBind.tabLayout.removeAllTabs();
        for (ClassificationDao catalogBean :
                classificationDaoList) {
            // The category name is changed in the list object itself, so the new label stays in
            // classificationDaoList.
            if ("热门".equals(catalogBean.name)) {
                catalogBean.name = "爆款";
            }
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(catalogBean.name));
        }
        // The first tab is bolded by hand here as well as in onTabSelected, so it starts bold
        // either way.
        String select = mViewBind.tabLayout.getTabAt(0).getText().toString().trim();
        SpannableString sp2 = new SpannableString(select);
        sp2.setSpan(new StyleSpan(Typeface.BOLD), 0, select.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(0).setText(sp2);
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String select = tab.getText().toString().trim();
                SpannableString sp2 = new SpannableString(select);
                sp2.setSpan(new StyleSpan(Typeface.BOLD), 0, select.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(sp2);
                // The tab index is used directly as an index into classificationDaoList, which
                // holds because the tabs were added in list order.
                classificationId = classificationDaoList.get(tab.getPosition()).id;
                // Switching category restarts at page 1 but keeps the current date and time
                // filters.
                page = 1;
                mViewModel.setPage(page);
                mViewModel.getPlayTogethergoodsList(typeString, classificationId, liveDate, startTime, endTime);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Rebuilds the span with NORMAL style so the bold from onTabSelected is replaced
                // when focus moves to another tab.
                String select = tab.getText().toString().trim();
                SpannableString sp2 = new SpannableString(select);
                sp2.setSpan(new StyleSpan(Typeface.NORMAL), 0, select.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(sp2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        mViewBind.tabLayout.getTabAt(0).select();
        setIndicatorWidth(mViewBind.tabLayout, 0);
    }

    @Override
    public void onViewModelNotify(Bundle arg, int taskCode) {
        super.onViewModelNotify(arg, taskCode);
        // Task codes come from the view model: 0 shows an empty state, 1 carries data, and 1099
        // shows a network error with a reload action.
        switch (taskCode) {
            // Stops both the refresh and load-more indicators and shows the no-data view with the
            // tv_action view visible.
            case 0:
                mViewBind.recycler.setloadMoreComplete();
                mViewBind.recycler.setReFreshComplete();
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                TextView tv_empty = findViewById(R.id.tv_action);
                tv_empty.setVisibility(View.VISIBLE);
                emptyDao.res = R.mipmap.icon_nodata;
                emptyDao.tips = "这里空空如也，啥也没有";
                mViewBind.emptyView.populate(emptyDao);
                break;
            case 1:
                // The same code 1 carries both kinds of reply; the "type" extra separates the
                // category list from goods pages.
                if ("classification".equals(arg.getString("type"))) {
                    classificationDaoList = (List<ClassificationDao>) arg.getSerializable("DATA");
                    if (!classificationDaoList.isEmpty()) {
                        classificationDaoList.get(0).ischeck=true;
                        setHead();
                        classificationId = classificationDaoList.get(0).id;
                        // Requests page 1 of the first category with empty filters; the fields
                        // liveDate, startTime and endTime are not used here.
                        mViewModel.getPlayTogethergoodsList(typeString, classificationId, "", "", "");
                    }
                } else {
                    list = (ArrayList<PlayTogetherListDao>) arg.getSerializable("DATA");
                    if (list == null || list.size() == 0) {
                        // An empty first page shows the no-data view with the action hidden. An
                        // empty later page only calls setData with a blank item on the existing
                        // adapter.
                        if (mViewModel.getPage() == 1) {
                            mViewBind.recycler.setReFreshComplete();
                            mViewBind.emptyView.setVisibility(View.VISIBLE);
                            EmptyDao emptyDao1 = new EmptyDao();
                            emptyDao1.res = R.mipmap.icon_nodata;
                            TextView tv_empty1 = findViewById(R.id.tv_action);
                            tv_empty1.setVisibility(View.GONE);
                            emptyDao1.tips = "这里空空如也，啥也没有";
                            mViewBind.emptyView.populate(emptyDao1);
                        } else {
                            adapte.setData(new PlayTogetherListDao());
                        }
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        if (mViewModel.getPage() > 1) {
                            shownList.addAll(list);
                        } else {
                            // A copy is taken so later addAll calls do not change the list object
                            // passed to the adapter.
                            shownList = new ArrayList<>(list);
                        }
                        // The adapter and layout manager are created on the first non-empty reply.
                        // After that, later pages are appended and page 1 replaces the items
                        // through addItemTop.
                        if (adapte == null) {
                            linearLayoutManager = new LinearLayoutManager(getActivity());
                            mViewBind.recycler.setLayoutManager(linearLayoutManager);
                            adapte = new PlayTogetherAdapter(getActivity(), list, typeString);
                            mViewBind.recycler.setAdapter(adapte);
                            scrollListener();
                            adapte.onClickListener = new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {

                                    }
                            };
                        } else {
                            if (mViewModel.getPage() > 1) {
                                adapte.addItemLast(list);
                            } else {
                                adapte.addItemTop(list);
                                mViewBind.recycler.setReFreshComplete();
                            }
                            adapte.notifyDataSetChanged();
                        }
                        // A reply smaller than 150 items is treated as the last page. For example,
                        // page 1 with 40 items hides the footer, and page 3 with 20 items also
                        // marks no more data. A full 150 keeps load-more enabled.
                        if (list.size() < 150) {
                            if (mViewModel.getPage() > 1) {
                                mViewBind.recycler.setloadMoreDone();
                                mViewBind.recycler.setNoMoreData(true);
                                mViewBind.recycler.setFootViewGone();
                                adapte.setData(new PlayTogetherListDao());
                            } else {
                                mViewBind.recycler.setFootViewGone();
                                adapte.setData(new PlayTogetherListDao());
                            }
                        } else {
                            mViewBind.recycler.setNoMoreData(false);
                            mViewBind.recycler.setLoadMoreEnabled(true);
                            if (mViewModel.getPage() > 1) {
                                mViewBind.recycler.setloadMoreComplete();
                            }
                        }
                        // Refreshes the time label so it matches the newly loaded data even before
                        // any scrolling.
                        updateSuspensionBar();
                    }

                }
                break;
            // Shows the network-error image. Its reload action requests the categories again with
            // the same code mapping as init, which rebuilds the tabs when data arrives.
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao1 = new EmptyDao();
                emptyDao1.res = R.mipmap.net_err;
                emptyDao1.tips = "哎呀，网络出错了";
                TextView tv_reload = findViewById(R.id.tv_action);
                tv_reload.setVisibility(View.VISIBLE);
                tv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("2".equals(typeString)) {
                            mViewModel.getCategorys("4");
                        } else {
                            mViewModel.getCategorys("3");
                        }
                    }
                });
                mViewBind.emptyView.populate(emptyDao1);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Saves the filter so later refresh, load-more and event reloads reuse it, then restarts at
     * page 1. Nothing is fetched while the view model or typeString is missing, but the values are
     * kept.
     */
    public void screenSure(String liveDate,String startTime, String endTime) {
        this.liveDate=liveDate;
        // The times are trimmed when stored; liveDate is stored and sent as given.
        this.startTime=startTime.trim();
        this.endTime=endTime.trim();

        if (mViewModel == null || TextUtils.isEmpty(typeString)) {
            return;
        }

        page = 1;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(typeString, classificationId, liveDate, startTime.trim(), endTime.trim());
    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent triggers a reload with the current page and filters, without
        // resetting the page.
        if (data != null) {
            mViewModel.getPlayTogethergoodsList(typeString, classificationId, liveDate, startTime, endTime);
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshDao refreshDao) {
        mViewModel.getPlayTogethergoodsList(typeString, classificationId, liveDate, startTime, endTime);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(typeString, classificationId, liveDate, startTime, endTime);
    }

    @Override
    public void onLoadMore() {
        // The page is increased before the request, so the reply handler sees page > 1 and
        // appends.
        page++;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(typeString, classificationId, liveDate, startTime, endTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDelayLoad() {

    }


}
