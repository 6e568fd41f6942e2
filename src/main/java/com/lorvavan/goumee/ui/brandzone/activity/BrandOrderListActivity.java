/*
 * Hosts five order-status pages, each a BrandOrderListFragment in a ViewPager that is linked to a
 * TabLayout labelled All, Pending review, Passed, Failed and Cancelled. init builds the pages
 * first and then replaces the tabs with those labels. It then opens the tab and page given by the
 * intent extra "position". The selected tab's label is shown in bold, and selecting a page asks
 * its fragment to load data. setIndicatorWidth can narrow each tab to its text width by reading
 * private TabLayout fields through reflection.
 */
package com.lorvavan.goumee.ui.brandzone.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.BrandOrderFragmentAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.databinding.FragmentBrandOrderBinding;
import com.lorvavan.goumee.ui.brandzone.fragment.BrandOrderListFragment;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BrandOrderListActivity extends BasicActivity<FragmentBrandOrderBinding, OrderViewModel> {
    private int page = 1;
    private String classificationId;
    /**
     * One fragment per tab, so the list index equals the tab index and the "position" extra.
     */
    private List<BrandOrderListFragment> fragmentList = new ArrayList();
    /**
     * Holds the tab labels that setTab fills, in tab order.
     */
    private List<ClassificationDao> classificationDaoList = new ArrayList();

    @Override
    protected OrderViewModel attachViewModel() {
        OrderViewModel mViewModel = new OrderViewModel(this);
        mViewBind.setViewModel(mViewModel);
        // Flushes the binding at once, so the layout sees the view model before init runs.
        mViewBind.executePendingBindings();
        return mViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_brand_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "专场报名");
        // The pager must exist first, because setTab replaces the tabs that setupWithViewPager
        // creates and then selects a tab and page by index.
        initViewPage();
        setTab();
    }

    public void initViewPage() {
        // Five pages, matching the five labels added in setTab.
        for (int i = 0; i < 5; i++) {
            ClassificationDao classificationDao = new ClassificationDao();
            classificationDao.ischeck = false;
            BrandOrderListFragment dailyFragment = new BrandOrderListFragment();
            Bundle bundle = new Bundle();
            // The first page gets an empty "position" argument and the others get their index as
            // text, so the fourth page receives "3".
            if (i == 0) {
                bundle.putString("position", "");
            } else {
                bundle.putString("position", i + "");
            }
            dailyFragment.setArguments(bundle);
            fragmentList.add(dailyFragment);
        }

        BrandOrderFragmentAdapter mAdapter = new BrandOrderFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewBind.viewPager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every created page alive, so switching tabs does not
        // rebuild fragments.
        mViewBind.viewPager.setOffscreenPageLimit(4);
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                //这个方法会在屏幕滚动过程中不断被调用。
            }

            //这个方法有一个参数position，代表哪个页面被选中。
            @Override
            public void onPageSelected(int position) {
                // Reloads every time a page becomes the selected one, whether by swipe, tab tap or
                // setCurrentItem.
                fragmentList.get(position).getData();
            }
        });
        // Links tabs and pager so that tapping a tab changes the page and swiping moves the tab
        // selection.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }

    /**
     * tab 设置
     */
    private void setTab() {
        ClassificationDao all = new ClassificationDao();
        all.name = "全部";
        ClassificationDao examine = new ClassificationDao();
        examine.name = "待审核";
        ClassificationDao passed = new ClassificationDao();
        passed.name = "已通过";
        ClassificationDao fail = new ClassificationDao();
        fail.name = "未通过";
        ClassificationDao cancel = new ClassificationDao();
        cancel.name = "已取消";

        classificationDaoList.add(all);
        classificationDaoList.add(examine);
        classificationDaoList.add(passed);
        classificationDaoList.add(fail);
        classificationDaoList.add(cancel);

        // Drops the tabs generated from the adapter so the labels come only from
        // classificationDaoList.
        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < 5; i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(classificationDaoList.get(i).name));// 添加tab
        }

        // The extra picks the starting tab and defaults to 0; it must be 0 to 4 because getTabAt
        // returns null outside that range.
        String value = mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position",0)).getText().toString().trim();
        SpannableString spannableString = new SpannableString(value);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // The bold is applied here because the listener is not yet attached, and after addTab tab
        // 0 is already selected, so for position 0 select() only fires onTabReselected. For
        // position 2, select() instead fires onTabUnselected for tab 0 and onTabSelected for tab
        // 2.
        spannableString.setSpan(span, 0, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position", 0)).setText(spannableString);

        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Building a new SpannableString from the plain text replaces any earlier span
                // instead of stacking styles.
                String value = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(value);
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(span, 0, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String value = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(value);
                // A NORMAL span undoes the bold that the tab got on selection.
                StyleSpan span = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(span, 0, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position",0)).select();
        // Moves the pager to the same index so tab and page agree; onPageSelected then loads that
        // page when the index differs from the current one.
        mViewBind.viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
    }

    /**
     * 设置指示器宽度
     *
     * @param tabs        tabLayout对象
     * @param leftDip     未使用，左右间距固定为33dp
     */
    public void setIndicatorWidth(@NonNull final TabLayout tabs, final int leftDip) {
        // Posting defers the work until after layout, when the tab views and their widths exist.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 拿到tabLayout的slidingTabIndicator属性
                    Field slidingTabIndicatorField = tabs.getClass().getDeclaredField("slidingTabIndicator");
                    slidingTabIndicatorField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) slidingTabIndicatorField.get(tabs);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab view's width can equal its text width.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, which gives the text's
                            // natural width before its first layout.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes as wide as its text, with 33dp margins on each side, so
                        // the indicator drawn under the tab spans only the text.
                        params.width = width;
                        params.leftMargin = DensityUtils.dp2px(33);
                        params.rightMargin = DensityUtils.dp2px(33);
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Failures are only logged; the tabs keep their default layout.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
