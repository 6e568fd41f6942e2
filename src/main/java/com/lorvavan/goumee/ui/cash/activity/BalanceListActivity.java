/*
 * Shows a paged list of balance records. init asks the shared CashViewModel for page 1.
 * Pull-to-refresh resets the page counter to 1, and load-more increments it. Each reply comes back
 * through onViewModelNotify, which creates the adapter on the first non-empty data. After that it
 * appends rows for later pages or hands page 1 to addItemTop. It then uses the row count to decide
 * whether more pages can be loaded. The page field is the only link between a request and how its
 * reply is merged, so it must be set before each getBalanceList call.
 */
package com.lorvavan.goumee.ui.cash.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.temp.TempView;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.BalanceRecordAdapter;
import com.lorvavan.goumee.dao.BalanceItemDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.databinding.ActivityBalanceListBinding;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class BalanceListActivity extends BasicActivity<ActivityBalanceListBinding, CashViewModel> {
    private BalanceRecordAdapter balanceRecordAdapter;
    /**
     * Page number of the latest request; onViewModelNotify reads it to tell a refresh reply (1)
     * from a load-more reply (above 1).
     */
    private int page = 1;
    /**
     * Holds only the rows of the most recent reply, not the whole list shown.
     */
    private List<BalanceItemDao> list;

    @Override
    protected CashViewModel attachViewModel() {
        CashViewModel cashViewModel = new CashViewModel(this);
        // The view model is bound and pending bindings are run at once, so layout expressions see
        // it before init runs.
        mViewBind.setViewModel(cashViewModel);
        mViewBind.executePendingBindings();
        return cashViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_balance_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "余额明细");
        mViewModel.getBalanceList(page);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.getBalanceList(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                mViewModel.getBalanceList(page);
            }
        });
    }

    @Override
    public void onViewModelNotify(Bundle data, int state) {
        super.onViewModelNotify(data, state);
        switch (state) {
            case 1://成功
                list = (ArrayList<BalanceItemDao>) data.getSerializable("DATA");
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The layout manager and adapter are created together on the first non-empty
                    // reply, so later replies can assume both exist and cast the layout manager
                    // back.
                    if (balanceRecordAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        balanceRecordAdapter = new BalanceRecordAdapter(this, list);
                        mViewBind.recycler.setAdapter(balanceRecordAdapter);
                        mViewBind.recycler.setReFreshComplete();
                    } else {
                        if (page > 1) {
                            balanceRecordAdapter.addItemLast(list);
                        } else {
                            balanceRecordAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                            // After a refresh the list returns to its first row, and stacking from
                            // the end is switched off so the new top rows are in view.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            layoutManager.setStackFromEnd(false);
                        }
                        balanceRecordAdapter.notifyDataSetChanged();
                    }
                    // A reply shorter than 30 rows is treated as the last page. For example, page
                    // 3 returning 12 rows marks no more data, while page 1 returning 12 rows just
                    // hides the footer; exactly 30 rows keeps load-more open.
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
                } else {
                    // An empty page 1 shows the placeholder with its icon and tip; an empty later
                    // page keeps the placeholder hidden and leaves the existing rows.
                    if (page == 1) {
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao=new EmptyDao();
                        emptyDao.res=R.mipmap.icon_nodata;
                        emptyDao.tips="这里空空如也，啥也没有";
                        mViewBind.emptyView.populate(emptyDao);
                    }else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                    }

                }
                break;
            case 0://数据为空
                ((TempView) mTempView).setTempDrawable(R.mipmap.icon_nodata);
                ((TempView) mTempView).setEmptyHintStr(getResources().getString(R.string.inner_nodata_concern));
                showTempView(45042);
                ((TempView) mTempView).getBt().setVisibility(View.GONE);
                break;
            case 12://加载更多完成
                mViewBind.recycler.setloadMoreDone();
                break;
        }
    }
}
