/*
 * Shows the signed-in user's withdrawal records as a paged list with pull-to-refresh and
 * load-more. The page counter lives here, and each change to it is followed by
 * CashViewModel.getCashList. That call asks for 30 records per page and reports back through
 * onViewModelNotify with what 1 for a batch, which may be empty or null, or what 12 for a failed
 * request. The handler then chooses between the empty view, first-time adapter setup, appending
 * and refreshing. It uses the batch size to decide whether more pages exist.
 */
package com.lorvavan.goumee.ui.cash.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.temp.TempView;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.WithdrawalRecordAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.WithdrawalItemDao;
import com.lorvavan.goumee.databinding.ActivityWithRecordListBinding;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class WithRecordListActivity extends BasicActivity<ActivityWithRecordListBinding, CashViewModel> {
    /**
     * Created on the first non-empty batch and kept after that. It stays null until then, which is
     * how the handler tells first display apart from later pages.
     */
    private WithdrawalRecordAdapter withdrawalRecordAdapter;
    private List<WithdrawalItemDao> list;
    /**
     * The 1-based page index sent to the server. It must hold the page of the request in flight,
     * because the result handler reads it to choose between refresh and append.
     */
    private int page = 1;

    @Override
    protected CashViewModel attachViewModel() {

        InitTitleView.setTitle(this, "提现记录");

        // The view model is bound to the layout, and executePendingBindings applies the binding at
        // once rather than on the next frame.
        CashViewModel mMModel = new CashViewModel(this);

        mViewBind.setViewModel(mMModel);

        mViewBind.executePendingBindings();

        return mMModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Loads page 1 once at start; later loads come only from the listener below.
        mViewModel.getCashList(page);

        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

                page = 1;
                mViewModel.getCashList(page);
            }

            @Override
            public void onLoadMore() {

                page++;
                mViewModel.getCashList(page);

            }
        });




    }

    @Override
    public void onViewModelNotify(Bundle bundle, int what) {
        super.onViewModelNotify(bundle, what);

        switch (what) {

            case 1:

                // A null list, from a missing results field in the response, takes the same path
                // as an empty one.
                list = (ArrayList<WithdrawalItemDao>) bundle.getSerializable("DATA");

                if (list == null || list.size() == 0) {



                    // Nothing on page 1 means there are no records at all, so the placeholder is
                    // shown. Nothing on a later page only means the previous page was the last
                    // one.
                    if (page == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_nodata;
                        emptyDao.tips = "暂无提现记录";
                        // Populate your view with the given object
                        mViewBind.emptyView.populate(emptyDao);
                        mViewBind.recycler.setReFreshComplete();

                    } else {

                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);

                    }


                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);

                    // On the first non-empty batch, the layout manager is attached here. The
                    // refresh branch below depends on this when it casts getLayoutManager().
                    if (withdrawalRecordAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        withdrawalRecordAdapter = new WithdrawalRecordAdapter(this, list);
                        mViewBind.recycler.setAdapter(withdrawalRecordAdapter);
                        mViewBind.recycler.setReFreshComplete();

                    } else {

                        if (page > 1) {
                            withdrawalRecordAdapter.addItemLast(list);
                        } else {
                            withdrawalRecordAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();

                            // After a refresh, the list jumps back to the top and keeps its items
                            // laid out from the top.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            layoutManager.setStackFromEnd(false);

                        }

                        withdrawalRecordAdapter.notifyDataSetChanged();
                    }


                    // A short page, with fewer than the 30 requested, ends paging. For example,
                    // page 3 returning 12 records switches load-more off, while page 1 returning
                    // 12 only hides the footer because there is nothing more to load. A full page
                    // of 30 leaves load-more enabled.
                    if (list.size() < 30) {
                        if (page > 1) {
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

                // A failed request ends the refresh or load-more; a failed page is asked for
                // again by the next load-more, with the footer back to "加载更多".
                if (page > 1) {
                    page--;
                }
                mViewBind.recycler.setReFreshComplete();
                mViewBind.recycler.setloadMoreComplete();

                break;

            case 0: {//空视图显示

                ((TempView)mTempView).setTempDrawable(R.mipmap.icon_nodata);
                ((TempView)mTempView).setEmptyHintStr(getResources().getString(R.string.inner_nodata_concern));
                // The retry button is hidden right after the placeholder is shown, so the
                // placeholder offers no action.
                showTempView(45042);
                ((TempView)mTempView).getBt().setVisibility(View.GONE);

                break;

            }

        }

    }


    @Override
    protected int setLayoutId() {

        return R.layout.activity_with_record_list;

    }
}
