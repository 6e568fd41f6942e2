/*
 * Shows a paged list fetched through the view model, with pull-to-refresh, load-more and a pinned
 * bar that shows the live_time of the row near the top of the screen. Each fetch is passed the
 * same type argument, the classification id and the stored date and time filters. The page number
 * is kept both here and in the view model. The result handler reads the view model's page to
 * decide whether to append rows, replace them from the top or show the empty state. Reloads come
 * from refresh, load-more, the filter callback, activity results and EventBus refresh events, and
 * all of them end in the same request.
 */
package com.lorvavan.goumee.ui.mallgoods.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.HeadClassificationAdapter;
import com.lorvavan.goumee.adapter.PlayTogetherAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.PlayTogetherListDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherChildBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayTogetherListChildFragment extends BaseFragment<FragmentPlayTogetherChildBinding, PlayTogetherViewModel> implements XRecycleView.OnRefreshAndLoadMoreListener {


    private String type;
    private String classificationId;

    private PlayTogetherAdapter adapte;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_together_child;
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The arguments are kept in a field because every later request reads "type" from them
        // again.
        args = getArguments();
        type = args.getString("type");
        // Registration here is paired with unregistering in onDestroyView, so refresh events
        // arrive only while the view exists.
        EventBus.getDefault().register(this);
        // The first request goes out with empty date and time filters and the view model's current
        // page.
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,  liveDate,startTime,endTime);

    }

    Bundle args;

    private List<PlayTogetherListDao> list;

    private int mCurrentPosition = 0;
    private LinearLayoutManager linearLayoutManager;
    private int mSuspensionHeight;
    private int page = 1;
    private String liveDate = "", startTime = "", endTime = "";

    /**
     * 监听recyclerView滑动
     */
    private void scrollListener() {
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header height is sampled only when the scroll state changes.
                mSuspensionHeight = mViewBind.rlHead.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The bar is updated only when the first visible position changes, not on every
                // pixel of scrolling.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                }

            }
        });
    }

    /**
     * 当吸顶上下切换时,updateSuspensionBar
     */
    private void updateSuspensionBar() {
        if (list == null || list.size() == 0) {
            return;
        }
        if (mCurrentPosition < 0) {
            mCurrentPosition = 0;
        }

        // This guards the offset read below. With 10 items, position 11 gives 10 >= 10 and
        // returns, while position 10 reads item 9.
        if (mCurrentPosition - 1 >= list.size()) {
            return;
        }

        // The row just above the first visible one is used, clamped at 0, so positions 0 and 1
        // both show item 0. The list holds only the most recently delivered page.
        mViewBind.tvTime.setText( list.get((mCurrentPosition - 1 < 0) ? mCurrentPosition : mCurrentPosition - 1).live_time);
    }


    @Override
    protected PlayTogetherViewModel attachViewModel() {
        PlayTogetherViewModel viewModel = new PlayTogetherViewModel(getActivity());
        // The binding gets the view model before it is returned, and pending bindings run at once
        // so the layout reflects it immediately.
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int what) {
        super.onViewModelNotify(bundle, what);
        // Codes 6 and 12 are swallowed here before the main dispatch.
        switch (what) {
            case 6:
            case 12:

                return;
        }
        switch (what) {
            case 0://数据未返回处理

                // Both the load-more and the refresh indicators are stopped, because either kind
                // of request can end with no data.
                mViewBind.recycler.setloadMoreComplete();
                mViewBind.recycler.setReFreshComplete();
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao daoT = new EmptyDao();
                daoT.res = R.mipmap.icon_nodata;
                daoT.tips = "这里空空如也，啥也没有";
                mViewBind.emptyView.populate(daoT);
                // Type "2" asks for categories with "4" and every other type asks with "3".
                if ("2".equals(type)) {
                    mViewModel.getCategorys("4");

                } else {
                    mViewModel.getCategorys("3");
                }

                break;
            case 1:
                if ("classification".equals(bundle.getString("type"))) {

                } else {

                    // The payload is expected to be a serialized ArrayList under "DATA". It
                    // replaces the field that updateSuspensionBar reads.
                    list = (ArrayList<PlayTogetherListDao>) bundle.getSerializable("DATA");
                    if (list == null || list.size() == 0) {
                        // An empty first page shows the empty view. An empty later page leaves the
                        // existing items, ends loading more and passes a blank item to the adapter.
                        if (mViewModel.getPage() == 1) {
                            mViewBind.emptyView.setVisibility(View.VISIBLE);
                            EmptyDao dao = new EmptyDao();
                            dao.res = R.mipmap.icon_nodata;
                            dao.tips = "这里空空如也，啥也没有";
                            mViewBind.emptyView.populate(dao);

                        } else {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                            adapte.setData(new PlayTogetherListDao());
                        }
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        // The adapter, layout manager and scroll listener are created once, on the
                        // first non-empty result. Later results reuse them.
                        if (adapte == null) {
                            linearLayoutManager = new LinearLayoutManager(getActivity());

                            mViewBind.recycler.setLayoutManager(linearLayoutManager);
                            adapte = new PlayTogetherAdapter(getActivity(), list, args.getString("type"));
                            mViewBind.recycler.setAdapter(adapte);
                            scrollListener();

                            ((PlayTogetherAdapter) adapte).onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            };

                        } else {
                            // Callers reset the view model's page to 1 before a refresh and raise
                            // it for load-more, so the page number tells these two cases apart.
                            if (mViewModel.getPage() > 1) {
                                adapte.addItemLast(list);
                            } else {
                                adapte.addItemTop(list);
                                mViewBind.recycler.setReFreshComplete();
                            }
                            adapte.notifyDataSetChanged();
                        }

                        // A page shorter than the page size is treated as the last one. With a
                        // page size of 10, 7 rows on page 2 end load-more and hide the footer, and
                        // 7 rows on page 1 only hide the footer.
                        if (list.size() < mViewModel.getPageSize()) {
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
                            // A full page re-enables load-more, in case an earlier short page
                            // turned it off.
                            mViewBind.recycler.setNoMoreData(false);
                            mViewBind.recycler.setLoadMoreEnabled(true);

                            if (mViewModel.getPage() > 1) {
                                mViewBind.recycler.setloadMoreComplete();
                            }
                        }
                        // The bar is refreshed right away so it matches the new data before any
                        // scrolling happens.
                        updateSuspensionBar();
                    }
                }
                break;
            case 1099://网络问题

                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.net_err;
                dao.tips = "哎呀，网络出错了";

                // The retry action is looked up in the fragment's view and repeats the last
                // request with the stored filters and the current page.
                TextView tvAction = ((TextView) findViewById(R.id.tv_action));
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,liveDate,startTime,endTime);
                    }
                });

                mViewBind.emptyView.populate(dao);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the chosen filter and reloads from page 1. Both times are trimmed, so a null time
     * would throw a NullPointerException. The date is stored and sent as given.
     */
    public void screenSure(String specifyDate, String specifyTimeStartPM, String specifyTimeEndPM) {
        this.liveDate = specifyDate;
        this.startTime = specifyTimeStartPM.trim();
        this.endTime = specifyTimeEndPM.trim();
        // The local counter and the view model's page are both reset, so the next load-more asks
        // for page 2 and the result is placed at the top.
        page = 1;
        mViewModel.setPage(1);

        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,specifyDate, specifyTimeStartPM.trim(),specifyTimeEndPM.trim());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data triggers a reload from page 1 with the current filters. The
        // request and result codes are not checked.
        if (data != null) {


            page = 1;
            mViewModel.setPage(1);
            mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,liveDate,startTime,endTime);
        }
    };

    HeadClassificationAdapter headClassificationAdapter;

    List<ClassificationDao> classificationDaoList;

    /**
     * Each RefreshDao event posted while registered reloads page 1 with the current filters.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao dao) {

        page = 1;
        mViewModel.setPage(1);
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,liveDate,startTime,endTime);
    }

    @Override
    public void onRefresh() {
        // Refresh resets both page counters so the result handler places the rows at the top and
        // ends the refresh indicator.
        page = 1;
        mViewModel.setPage(1);
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,liveDate,startTime,endTime);

    }

    @Override
    public void onLoadMore() {

        // The local counter is raised first and then copied to the view model, which makes the
        // handler append the result. For example, after a refresh from page 1 the next call
        // requests page 2.
        page++;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId,   liveDate,startTime,endTime);
    }
}
