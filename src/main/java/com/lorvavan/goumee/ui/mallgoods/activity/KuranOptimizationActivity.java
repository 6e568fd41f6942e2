/*
 * Shows a second category store as tab-linked pages of kuranOptimizationSubFragment. It follows
 * the same flow as DouyinStoreActivity, with three differences: categories are requested with code
 * "8", an empty category list shows a no-data view, and search opens with an empty type. The
 * category reply drives initViewPage and then setHead, while a 1099 reply offers a retry that
 * repeats the request. Page 0 loads at setup and other pages load on first selection, tracked by
 * flagList. A posted reflective pass narrows each tab to its text.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ClassificationAdapter;
import com.lorvavan.goumee.adapter.HomeFragmentAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.databinding.ActivityKuranOptimizationBinding;
import com.lorvavan.goumee.ui.mallgoods.Fragment.kuranOptimizationSubFragment;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DouyinShopViewModel;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares DouyinShopViewModel with the Douyin store screen, which makes the category code the main
 * difference between the two screens.
 */
public class KuranOptimizationActivity extends BasicActivity<ActivityKuranOptimizationBinding, DouyinShopViewModel> {

    /**
     * One kuranOptimizationSubFragment per category, indexed like flagList and
     * classificationDaoList. Its position in the list is its pager page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One flag per page, parallel to fragmentList by index; a flag's ischeck turns true once that
     * page has loaded. It is cleared and rebuilt together with fragmentList on each load.
     */
    private List<ClassificationDao> flagList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    /**
     * The list from the last reply. setHead reads names from it, so initViewPage and setHead run
     * only after it is assigned.
     */
    List<ClassificationDao> classificationDaoList;
    /**
     * Receives the id of category 0 after each non-empty load.
     */
    private String classificationId;

    @Override
    protected DouyinShopViewModel attachViewModel() {
        // The binding gets the view model before it is returned. executePendingBindings applies
        // the binding immediately.
        DouyinShopViewModel viewModel = new DouyinShopViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);
        // Uses code "8" here, and the retry button repeats the same code.
        mViewModel.getCategorys("8");
        mViewBind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mViewBind.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes an empty "type" extra to the search page.
                startActivity(new Intent(KuranOptimizationActivity.this, SearchPageActivity.class).putExtra("type", ""));
            }
        });

        //设置状态栏高度
        int statusBarHeight = AndroidUtils.getStatusBarHeight(this);
        // The spacer is resized to the status bar height so the header starts below the
        // transparent bar.
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mViewBind.statusBarHight.setLayoutParams(statusBarParams);
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int msgId) {
        super.onViewModelNotify(bundle, msgId);
        switch (msgId) {
            case 1:
                String typ = bundle.getString("type");
                // Only a "classification" reply is acted on. Other types under msgId 1 change
                // nothing.
                if ("classification".equals(typ)) {
                    classificationDaoList = (List<ClassificationDao>) bundle.getSerializable("DATA");
                    // An empty list shows the no-data image and tip, then returns before the pager
                    // or tabs are touched. Any pages from an earlier load stay in place under the
                    // view.
                    if (classificationDaoList.size() == 0) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_nodata;
                        emptyDao.tips = "暂无商品，去其他地方看看";
                        mViewBind.emptyView.populate(emptyDao);
                        return;
                    }
                    mViewBind.emptyView.setVisibility(View.GONE);
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // Sets the adapter and tab link first, because setHead relies on them and on a
                    // non-empty list when it reads tab 0.
                    initViewPage(classificationDaoList);
                    setHead();
                    // Marks the category item itself. Lazy loading uses flagList instead.
                    classificationDaoList.get(0).ischeck = true;
                    classificationId = classificationDaoList.get(0).id;
                }
                break;
            case 1099:
                // The network error case reuses emptyView with the error image, and the success
                // branch hides it again.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                // tv_action is found across the whole activity and made visible. Each tap repeats
                // the request for code "8".
                TextView btAction = findViewById(R.id.tv_action);
                btAction.setVisibility(View.VISIBLE);
                btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.getCategorys("8");
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
        }
    }

    /**
     * 初始化viewpage
     */
    public void initViewPage(List<ClassificationDao> classificationDaoList) {
        // fragmentList and flagList are reset together so indexes stay parallel.
        fragmentList.clear();
        flagList.clear();
        // Each iteration adds an unchecked flag and a fragment whose arguments "position" and
        // "groupName" both hold the category id. For example, ids in order give pages 0, 1 and 2
        // with matching flags.
        for (int i = 0; i < classificationDaoList.size(); i++) {
            ClassificationDao flagDao = new ClassificationDao();
            flagDao.ischeck = false;
            flagList.add(flagDao);
            ClassificationDao labelBean = classificationDaoList.get(i);
            Fragment fragment = new kuranOptimizationSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("position", "" + labelBean.id);
            bundle.putString("groupName", labelBean.id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // HomeFragmentAdapter serves the fragments in list order.
        HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewBind.viewPager.setAdapter(fragmentAdapter);
        //保留全部页面
        mViewBind.viewPager.setOffscreenPageLimit(classificationDaoList.size() - 1);
        // Removes any earlier listener so repeated loads do not trigger duplicate getData calls.
        mViewBind.viewPager.clearOnPageChangeListeners();
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                ClassificationDao flagDao = flagList.get(position);
                // The first visit to any page except 0 calls getData and then sets the flag, so
                // returning to that page does not reload it. Page 0 is excluded because setup
                // loads it just below.
                if (!flagDao.ischeck && position != 0) {
                    ((kuranOptimizationSubFragment) fragmentList.get(position)).getData();
                    flagDao.ischeck = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ((kuranOptimizationSubFragment) fragmentList.get(0)).getData();

        // Links the tabs to the pager so that selecting tab i shows page i.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }

    public void setHead() {
        // Clears the tabs and adds one per category in order, so titles line up with pages.
        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < classificationDaoList.size(); i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(classificationDaoList.get(i).name));
        }

        // Bolds tab 0 directly, because the listener below does not exist yet to do it.
        String s = mViewBind.tabLayout.getTabAt(0).getText().toString().trim();
        SpannableString spannableString = new SpannableString(s);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(0).setText(spannableString);
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Builds a new SpannableString from the trimmed title with a bold span over all of
                // it. Stripped surrounding spaces are lost for good.
                String t = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(t);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Switches the deselected tab back to regular weight, so only one tab is bold at a
                // time.
                String t = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(t);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(styleSpan, 0, t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selects the first tab so the tabs and pager start together.
        mViewBind.tabLayout.getTabAt(0).select();
        setIndicatorWidth(mViewBind.tabLayout, 0);
    }


    /**
     * 设置indicator宽度为文字宽度
     *
     * @param tabs  TabLayout
     */
    public void setIndicatorWidth(@NonNull final TabLayout tabs, final int width) {
        // Runs after layout, so getWidth usually returns the real text width.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the private field names of the support TabLayout and its tab
                    // views. NoSuchFieldException and IllegalAccessException are only printed,
                    // which leaves the tabs at default width.
                    Field field = tabs.getClass().getDeclaredField("slidingTabIndicator");
                    field.setAccessible(true);

                    final LinearLayout mTabStrip = (LinearLayout) field.get(tabs);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Zero padding keeps the tab exactly as wide as its text.
                        tabView.setPadding(0, 0, 0, 0);

                        int w = mTextView.getWidth();
                        if (w == 0) {
                            // A text view that is not laid out yet reports 0. Measuring with
                            // UNSPECIFIED specs gives its natural width instead.
                            mTextView.measure(0, 0);
                            w = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, a 90 px title makes a 90 px tab, spaced 13 dp on the left
                        // and 7 dp on the right.
                        params.width = w;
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
    protected int setLayoutId() {
        return R.layout.activity_kuran_optimization;
    }
}
