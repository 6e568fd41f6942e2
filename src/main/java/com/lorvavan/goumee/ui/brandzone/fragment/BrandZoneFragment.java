/*
 * Builds the brand-zone screen: a search entry, a status-bar spacer, and a tab bar over a
 * ViewPager with one BrandZoneItemFragment per category. init asks HomeViewModel for categories,
 * and the "classification" reply in onViewModelNotify prepares the list, then calls initViewPage
 * to create the pages and setHead to rebuild the tabs. The prepared list is shared by both, so its
 * order fixes page order, tab order and each page's "position" argument. setHead must follow
 * initViewPage because setupWithViewPager fills the tabs from the pager adapter, and setHead then
 * replaces them with tabs titled from the category names, bolding the selected one.
 */
package com.lorvavan.goumee.ui.brandzone.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ClassificationAdapter;
import com.lorvavan.goumee.adapter.HomeClassificationAdapter;
import com.lorvavan.goumee.adapter.HomeFragmentAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.HomeClassificationDao;
import com.lorvavan.goumee.dao.home_coutom.ItemTypeDao;
import com.lorvavan.goumee.databinding.FragmentBrandZoneListBinding;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BrandZoneFragment extends BaseFragment<FragmentBrandZoneListBinding, HomeViewModel> {
    HomeClassificationAdapter headClassificationAdapter;
    private HomeClassificationDao homeClassificationDao;
    /**
     * One selection flag per page, appended in initViewPage and marked the first time a page other
     * than 0 is selected.
     */
    private List<ClassificationDao> flagList = new ArrayList<>();
    /**
     * Pages in category order. The list is cleared and rebuilt on each initViewPage call.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String classificationId;
    private ClassificationAdapter classificationAdapter;
    /**
     * Category list from the last "classification" reply, including the added first entry. setHead
     * reads tab titles from it.
     */
    List<ClassificationDao> classificationDaoList;
    private LinearLayoutManager linearLayoutManager;
    private List<ItemTypeDao> headData;

    /**
     * Creates one BrandZoneItemFragment per category and passes the category id as both "position"
     * and "groupName". The added first entry passes an empty id.
     */
    public void initViewPage(List<ClassificationDao> daoList) {
        fragmentList.clear();
        for (int i = 0; i < daoList.size(); i++) {
            ClassificationDao flagDao = new ClassificationDao();
            flagDao.ischeck = false;
            flagList.add(flagDao);
            ClassificationDao list = daoList.get(i);
            BrandZoneItemFragment fragment = new BrandZoneItemFragment();
            Bundle bundle = new Bundle();
            // The string concatenation turns a null id into the text "null", while "groupName"
            // keeps the raw value.
            bundle.putString("position",""+list.id);
            bundle.putString("groupName",list.id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewBind.viewPager.setAdapter(homeFragmentAdapter);
        // Keeps every page alive off screen. With 6 categories the limit is 5, so all six
        // fragments stay created. For a single category the limit would be 0, which ViewPager
        // raises to its minimum of 1.
        mViewBind.viewPager.setOffscreenPageLimit(daoList.size()-1);
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                ClassificationDao flagDao = flagList.get(position);
                // Page 0 is never flagged. Other pages are flagged only on their first selection.
                if (!flagDao.ischeck && position != 0) {
                    BrandZoneItemFragment fragment = (BrandZoneItemFragment) fragmentList.get(position);
                    flagDao.ischeck = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are taken from the pager adapter here and are then replaced by setHead.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }

    /**
     * Narrows each tab to its text width by reading TabLayout's private fields slidingTabIndicator
     * and TabView.textView through reflection. Posting the work to the tab layout runs it after
     * queued layout, so text widths are usually known by then.
     */
    public void setIndicatorWidth(@NonNull TabLayout tabLayout, int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStripLayout = (LinearLayout) mTabStrip.get(tabLayout);

                    for (int i = 0; i < mTabStripLayout.getChildCount(); i++) {
                        View tabView = mTabStripLayout.getChildAt(i);
                        Field mtText = tabView.getClass().getDeclaredField("textView");
                        mtText.setAccessible(true);
                        TextView mTextView = (TextView) mtText.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A text view that is not yet laid out reports width 0. measure(0, 0) uses
                        // UNSPECIFIED specs and gives its natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab gets exactly its text width, with 13 dp before and 7 dp after.
                        // Its padding was set to 0 above, so spacing between tabs comes only from
                        // these margins.
                        params.width = width;
                        params.leftMargin = DensityUtils.dp2px(13);
                        params.rightMargin = DensityUtils.dp2px(7);
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void init(Bundle saveInstanceState) {
        // "7" is passed to getCategorys here, and the network-error retry sends the same value.
        mViewModel.getCategorys("7");
        mViewModel.getMessage();
        mViewModel.pageStatistics("","首页");
        mViewBind.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchPageActivity.class).putExtra("type", "brandzone"));
            }
        });
        // The spacer's height is set to the status bar height in pixels through AppBarLayout
        // params.
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.getStatusBarHeight(getContext()));
        mViewBind.statusBarHight.setLayoutParams(params);
    }

    @Override
    protected HomeViewModel attachViewModel() {
        HomeViewModel viewModel = new HomeViewModel(getActivity());
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    public void onViewModelNotify(Bundle bundle,int whatwhat) {
        super.onViewModelNotify(bundle,whatwhat);
        switch (whatwhat) {
            case 1:
                mViewBind.emptyView.setVisibility(View.GONE);
                // Only replies of type "classification" are handled. An empty list returns with
                // the pager unchanged.
                if ("classification".equals(bundle.getString("type"))) {
                    classificationDaoList = (List<ClassificationDao>) bundle.getSerializable("DATA");
                    if (classificationDaoList.size() == 0) {
                        return;
                    }
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // A leading entry named "热门" is dropped, and an added "热销" entry with an empty
                    // id is put at index 0, so the first page and tab always belong to it. For
                    // example, [热门, A, B] becomes [热销, A, B].
                    if ("热门".equals(classificationDaoList.get(0).name)){
                        classificationDaoList.remove(0);
                    }
                    ClassificationDao dao = new ClassificationDao();
                    dao.name = "热销";
                    dao.id = "";
                    dao.ischeck = true;
                    classificationDaoList.add(0,dao);
                    initViewPage(classificationDaoList);
                    setHead();
                    classificationDaoList.get(0).ischeck = true;
                    // classificationId ends up as the added entry's empty id.
                    classificationId = classificationDaoList.get(0).id;
                }
                break;
            case 1099:
                // A network error shows the empty view in error form, and its action text retries
                // the category request.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.net_err;
                dao.tips = "哎呀，网络出错了";
                TextView tvAction = (TextView) findViewById(R.id.tv_action);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.getCategorys("7");
                    }
                });
                mViewBind.emptyView.populate(dao);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_brand_zone_list;
    }

    @Override
    protected void onDelayLoad() {

    }

    /**
     * Rebuilds the tabs from classificationDaoList names, bolds the first, and adds a listener
     * that bolds a tab on selection and resets it to NORMAL on unselection. It then selects tab 0
     * and adjusts indicator widths. The list needs at least one entry because tab 0 is read
     * directly.
     */
    public void setHead() {

        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < classificationDaoList.size(); i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(classificationDaoList.get(i).name));
        }
        // Bolding is done with a StyleSpan over the whole trimmed title, so each style change
        // rebuilds the tab text as a new SpannableString.
        String readString = mViewBind.tabLayout.getTabAt(0).getText().toString().trim();
        SpannableString singleBlockstring = new SpannableString(readString);
        StyleSpan ss = new StyleSpan(Typeface.BOLD);
        singleBlockstring.setSpan(ss, 0, readString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(0).setText(singleBlockstring);
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String s1 = tab.getText().toString().trim();
                SpannableString singleBlockstring = new SpannableString(s1);
                StyleSpan ss = new StyleSpan(Typeface.BOLD);
                singleBlockstring.setSpan(ss, 0, s1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(singleBlockstring);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String s2 = tab.getText().toString().trim();
                SpannableString dinkStr = new SpannableString(s2);
                StyleSpan ssUnSelect = new StyleSpan(Typeface.NORMAL);
                dinkStr.setSpan(ssUnSelect, 0, s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(dinkStr);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is selected after the listener is attached, and its title was already bolded
        // above.
        mViewBind.tabLayout.getTabAt(0).select();
        setIndicatorWidth(mViewBind.tabLayout, 0);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    public void setClassfication(HomeClassificationDao dao) {
        this.homeClassificationDao = dao;
    }

    public void setHeadData(List<ItemTypeDao> homelist) {
        this.headData = homelist;
    }
}
