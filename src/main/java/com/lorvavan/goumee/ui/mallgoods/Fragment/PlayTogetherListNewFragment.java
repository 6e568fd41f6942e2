/*
 * Shows a tabbed goods list that can be filtered by live date and time range. When the view model
 * reports the classification list, the fragment builds one tab and one child fragment per
 * classification. Selecting a tab, confirming a filter, refreshing, loading more, returning from
 * an activity with data, or receiving a RefreshDao event all re-request the list. Each request
 * goes through PlayTogetherViewModel with the "type" argument, the selected classification id, the
 * live date and the time range. The page number is kept here and pushed into the view model before
 * the requests that reset or advance it. The EventBus registration made in init is undone in
 * onDestroyView.
 */
package com.lorvavan.goumee.ui.mallgoods.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.brilavik.mvvmframework.adapter.MainAdapter;
import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.HeadClassificationAdapter;
import com.lorvavan.goumee.adapter.PlayTogetherAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.PlayTogetherListDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherGoodslistNewBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一起撕吧商品列表Fragment
 */
public class PlayTogetherListNewFragment extends BaseFragment<FragmentPlayTogetherGoodslistNewBinding, PlayTogetherViewModel> implements XRecycleView.OnRefreshAndLoadMoreListener {

    /**
     * Captured in init; every request reads "type" from it, so a reload before init would
     * dereference null.
     */
    Bundle args;

    private String type;

    List<ClassificationDao> classificationDaoList;
    HeadClassificationAdapter headClassificationAdapter;//tab适配器

    /**
     * Null until a tab is selected, so requests made before then send a null classification.
     */
    private String classificationId;//选中标签id

    private int mCurrentPosition = 0;
    /**
     * One-based; tab change, filter confirm and refresh reset it to 1, and load more increments
     * it.
     */
    private int page = 1;

    private PlayTogetherAdapter adapte;
    private LinearLayoutManager linearLayoutManager;

    private List<PlayTogetherListDao> list;

    private List<Fragment> listChildFragments = new ArrayList<>();//tab fragment列表

    /**
     * 悬停标题内容View的高度
     */
    private int mSuspensionHeight;

    /**
     * The filters start as empty strings, so requests made before screenSure send empty filters
     * rather than null.
     */
    private String liveDate = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        args = getArguments();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_together_goodslist_new;
    }

    @Override
    protected PlayTogetherViewModel attachViewModel() {
        PlayTogetherViewModel viewModel = new PlayTogetherViewModel(getActivity());
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void onDelayLoad() {

    }

    /**
     * Only called with a non-empty classificationDaoList, because getTabAt(0) must exist.
     */
    public void setHead() {
        mViewBind.tabLayout.removeAllTabs();
        for (ClassificationDao date : classificationDaoList) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(date.name));
        }

        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab positions index classificationDaoList directly, which holds because tabs and
                // child fragments are both built in list order.
                classificationId = classificationDaoList.get(tab.getPosition()).id;
                page = 1;
                mViewModel.setPage(page);
                mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId, liveDate, startTime, endTime);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each child gets its classification id as a string under the key "position", the key the
        // child reads its category from.
        for (int i = 0; i < classificationDaoList.size(); i++) {
            PlayTogetherListChildFragment childFragment = new PlayTogetherListChildFragment();
            Bundle bundle = new Bundle();
            bundle.putString("position", "" + classificationDaoList.get(i).id);
            childFragment.setArguments(bundle);
            listChildFragments.add(childFragment);
        }
        mViewBind.viewPager.setAdapter(new MainAdapter(getChildFragmentManager(), listChildFragments));
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
        // Selects the first tab, matching the entry flagged ischeck before setHead was called.
        mViewBind.tabLayout.getTabAt(0).select();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onViewModelNotify(Bundle data, int respCode) {
        super.onViewModelNotify(data, respCode);
        switch (respCode) {
            case 1:
                // Response code 1 with type "classification" carries the list under "DATA"; an
                // empty list leaves tabs and pager unbuilt.
                if ("classification".equals(data.getString("type"))) {
                    classificationDaoList = (List<ClassificationDao>) data.getSerializable("DATA");
                    if (!classificationDaoList.isEmpty()) {
                        classificationDaoList.get(0).ischeck = true;
                        setHead();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Both times are trimmed before they are stored and sent, and liveDate is used as given; a
     * null time would throw here.
     */
    public void screenSure(String liveDate, String time1, String time2) {
        this.liveDate = liveDate;
        this.startTime = time1.trim();
        this.endTime = time2.trim();
        page = 1;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId, liveDate, time1.trim(), time2.trim());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent skips the reload; page is not reset, so the view model re-requests
        // whatever page it currently holds.
        if (data != null) {
            mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId, liveDate, startTime, endTime);
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshDao refreshDao) {
        // Reloads with the current filters without resetting the page.
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId, liveDate, startTime, endTime);
    }


    @Override
    public void onRefresh() {
        page = 1;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId, liveDate, startTime, endTime);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request, e.g. page 1 becomes 2 and page 2 is fetched.
        page++;
        mViewModel.setPage(page);
        mViewModel.getPlayTogethergoodsList(args.getString("type"), classificationId, liveDate, startTime, endTime);
    }

}
