/*
 * Shows the live schedule for one day, taken from the LiveSchedulingDao in the "date" intent
 * extra. It shares the list screen's layout and view model, but builds the view model with that
 * entry's live_time and turns load-more off. It shows a header with the date and item count, the
 * count drawn in red. It registers with EventBus in init and unregisters in onDestroy, so a
 * "data_change" event reloads the list while the screen lives. A scroll counter shows a
 * back-to-top button past twice StaticConstant.sHeight. Tapping a row opens LiveDataActivity with
 * that row's PlayTogetherDao.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ListSchedulingByDayAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.EventBusLiveDao;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.databinding.ActivityLiveSchedulingBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveSchedulingViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//直播排期--》某天
public class LiveSchedulingByDayActivity extends BasicActivity<ActivityLiveSchedulingBinding, LiveSchedulingViewModel> {
    /**
     * Read from the intent in attachViewModel and again in init, so both depend on the "date"
     * extra being present; without it dao.live_time throws.
     */
    private LiveSchedulingDao dao;
    private ListSchedulingByDayAdapter adapte;
    private List<PlayTogetherDao> list;
    /**
     * Sum of every dy reported since the last back-to-top tap. Upward scrolls subtract, so it
     * tracks the distance from the top.
     */
    private int mDy;//recycleView上滑的距离

    @Override
    protected LiveSchedulingViewModel attachViewModel() {
        dao = (LiveSchedulingDao) getIntent().getSerializableExtra("date");
        LiveSchedulingViewModel mViewModel = new LiveSchedulingViewModel(this, dao.live_time);
        mViewBind.setViewModel(mViewModel);
        mViewBind.executePendingBindings();
        return mViewModel;
    }

    /**
     * Colours fixed character ranges: 0 to 8 dark, 8 to 9 + l red, the rest dark. With l = 2,
     * characters 8 to 10 are red. desc must be at least 9 + l characters long, since setSpan
     * rejects an end past the text.
     */
    private SpannableString getStageText(Context mContext, String desc, int l) {
        SpannableString s = new SpannableString(desc);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_333)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 8, 9 + l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_333)), 9 + l, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Only the "data_change" action reloads; other actions are ignored. Calling equals on the
     * literal also copes with a null action.
     */
    @Subscribe
    public void onEventMainThread(EventBusLiveDao event) {
        if ("data_change".equals(event.action)) {
            mViewModel.onListRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in init so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "直播排期");
        EventBus.getDefault().register(this);
        // Builds the text from live_time_format up to its first space, then "共", good_count and
        // "款商品". l is the digit count of good_count, so a count of 12 gives l = 2.
        mViewBind.tvTime.setText(getStageText(this, dao.live_time_format.split(" ")[0] + " " + "共" + dao.good_count + "款商品", (dao.good_count + "").length()));
        // Paging is off, so only refresh, events and retry trigger new requests; the load-more
        // callback is still wired.
        mViewBind.recycler.setLoadMoreEnabled(false);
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
                mDy += dy;
                // The button appears once the list has moved down more than twice sHeight, and
                // hides again when it scrolls back within that distance.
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
                // After jumping to the top, the button is hidden and mDy reset so the next scroll
                // is measured from zero.
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle data, int msg) {
        super.onViewModelNotify(data, msg);
        switch (msg) {
            case 0:
                //请求结束，收起刷新和加载
                if ("by_day".equals(data.getString("type"))) {
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setReFreshComplete();
                }
                break;
            case 1:
                //当天排期列表数据
                list = (ArrayList<PlayTogetherDao>) data.getSerializable("DATA");
                // The load-more state is cleared on every result, before it is known whether the
                // batch is empty.
                mViewBind.recycler.setloadMoreComplete();
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    if (adapte == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        adapte = new ListSchedulingByDayAdapter(this, (List) (list));
                        // Each clicked view must carry its row's PlayTogetherDao as its tag; that
                        // object is handed to LiveDataActivity under "DATA".
                        adapte.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PlayTogetherDao dao = (PlayTogetherDao) v.getTag();
                                startActivity(new Intent(LiveSchedulingByDayActivity.this, LiveDataActivity.class)
                                        .putExtra("DATA", dao));
                            }
                        };
                        mViewBind.recycler.setAdapter(adapte);
                    } else {
                        // As on the list screen, page 1 replaces from the top and ends the
                        // refresh, while higher pages append.
                        if (mViewModel.getPage() > 1) {
                            adapte.addItemLast(list);

                        } else {
                            adapte.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        adapte.notifyDataSetChanged();
                    }
                    // A short batch on page 1 only hides the footer. On a later page, it closes
                    // loading and flags that no data is left.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    } else {
                        // The day's call sends no page number and answers the whole day, so a
                        // full page asks for no other.
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else {
                    // With nothing for the day on the first page, the "no live schedule" panel is
                    // shown. An empty later page leaves the rows and just ends paging.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao tips = new EmptyDao();
                        tips.tips = "暂无直播排期";
                        tips.res = R.mipmap.icon_nodata;
                        mViewBind.emptyView.populate(tips);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);

                    }
                }
                break;

            case 1099:
                //网络错误
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao tips = new EmptyDao();
                tips.res = R.mipmap.net_err;
                tips.tips = "哎呀，网络出错了";
                // The retry button reruns the first-page request through onListRefresh. Its
                // listener is replaced each time an error arrives.
                TextView errorBtn = (TextView) findViewById(R.id.tv_action);
                errorBtn.setVisibility(View.VISIBLE);
                errorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.onListRefresh();
                    }
                });
                mViewBind.emptyView.populate(tips);
                break;

        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_scheduling;
    }
}
