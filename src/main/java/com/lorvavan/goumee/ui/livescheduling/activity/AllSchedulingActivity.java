/*
 * Shows a live-schedule screen as a ViewPager of five fragments paired with a TabLayout of five
 * fixed status tabs, where the selected tab's label is drawn in bold. init builds the pages first
 * and then the tabs, so the tabs made by setupWithViewPager are replaced by the named ones. The
 * starting page comes from the intent extra "position", which must be 0 to 4. setIndicatorWidth
 * uses reflection on TabLayout internals to make each tab as wide as its text, with 33dp margins
 * on each side.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.lorvavan.goumee.adapter.HomeFragmentAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.databinding.ActivityAllSchedulingBinding;
import com.lorvavan.goumee.ui.livescheduling.fragment.AllSchedulingFragment;
import com.lorvavan.goumee.ui.livescheduling.fragment.OtherSchedulingFragment;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.MySpellingViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AllSchedulingActivity extends BasicActivity<ActivityAllSchedulingBinding, MySpellingViewModel> {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<ClassificationDao> classificationDaoList = new ArrayList<>();

    @Override
    protected MySpellingViewModel attachViewModel() {
        MySpellingViewModel vm = new MySpellingViewModel(this);
        mViewBind.setViewModel(vm);
        mViewBind.executePendingBindings();
        return vm;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_all_scheduling;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "直播排期");
        initViewPage();
        setTab();
    }

    /**
     * Page 0 is AllSchedulingFragment and pages 1 to 4 are OtherSchedulingFragment; each page gets
     * its index as a string argument "position" so the fragment knows which status it shows.
     */
    public void initViewPage() {
        for (int i = 0; i < 5; i++) {
            ClassificationDao dao = new ClassificationDao();
            Fragment fragment = null;
            dao.ischeck = false;
            if (i == 0) {
                fragment = new AllSchedulingFragment();
            } else {
                fragment = new OtherSchedulingFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("position", i + "");
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewBind.viewPager.setAdapter(homeFragmentAdapter);
        // A limit of 4 with five pages keeps every fragment alive, so switching tabs does not
        // recreate pages.
        mViewBind.viewPager.setOffscreenPageLimit(4);
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This links tab selection to page changes. Because setTab later calls removeAllTabs and
        // adds its own tabs, setTab must run after this line, or the adapter-made tabs would
        // replace the named ones.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }

    /**
     * 放入类目
     */
    private void setTab() {
        // Tab order must match the fragment order from initViewPage: index 0 is "all" and indices
        // 1 to 4 line up with the OtherSchedulingFragment pages.
        ClassificationDao dao = new ClassificationDao();
        dao.name = "全部";
        ClassificationDao dao1 = new ClassificationDao();
        dao1.name = "待申佣";
        ClassificationDao dao2 = new ClassificationDao();
        dao2.name = "申佣中";
        ClassificationDao dao3 = new ClassificationDao();
        dao3.name = "待直播";
        ClassificationDao dao4 = new ClassificationDao();
        dao4.name = "已结束";
        classificationDaoList.add(dao);
        classificationDaoList.add(dao1);
        classificationDaoList.add(dao2);
        classificationDaoList.add(dao3);
        classificationDaoList.add(dao4);
        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < classificationDaoList.size(); i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(classificationDaoList.get(i).name));
        }
        // An intent "position" outside 0 to 4 makes getTabAt return null and this line throw
        // NullPointerException.
        String str = mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position", 0)).getText().toString().trim();
        SpannableString mTab1 = new SpannableString(str);
        // The starting tab is bolded by hand before the listener is added. With position 0, tab 0
        // is already selected after addTab, so the later select() is only a reselect and
        // onTabSelected would never bold it.
        mTab1.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position", 0)).setText(mTab1);
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String str = tab.getText().toString().trim();
                SpannableString mTab1 = new SpannableString(str);
                mTab1.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(mTab1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String str = tab.getText().toString().trim();
                SpannableString mTab1 = new SpannableString(str);
                // Rebuilding the text with a NORMAL span removes the bold applied when the tab was
                // selected.
                mTab1.setSpan(new StyleSpan(Typeface.NORMAL), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(mTab1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting the tab bolds it through the listener when it is not already selected; setting
        // the page keeps the pager in step even when select() was only a reselect.
        mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position", 0)).select();
        mViewBind.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * 通过反射改变底部线条长度
     *
     * @param tableLayout
     * @param parent      未使用
     */
    public void setIndicatorWidth(@NonNull final TabLayout tableLayout, final int parent) {
        // Posting the work to the view's queue lets it run after the tabs have been laid out, so
        // getWidth can return real text widths.
        tableLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    Field mTabStripField = tableLayout.getClass().getDeclaredField("slidingTabIndicator");

                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tableLayout);

                    // The catch blocks sit outside this loop, so a missing field on any tab stops
                    // the loop and leaves the remaining tabs unchanged.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                    /*
                    拿到tabView的textView属性
                    tab的字数不固定一定用反射取textView
                    */
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                    //字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            // A zero width means the text has not been laid out yet. Measuring
                            // with spec 0, which is MeasureSpec.UNSPECIFIED, gives the text's
                            // natural width instead.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                    //拿到tabView的布局属性
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.leftMargin = DensityUtils.dp2px(33);
                        params.rightMargin = DensityUtils.dp2px(33);
                        // Setting the tab width to the text width, with padding already cleared,
                        // makes the indicator line span exactly the text plus nothing, and 33dp of
                        // margin separates neighbouring tabs.
                        params.width = width;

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
}
