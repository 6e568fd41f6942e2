/*
 * Hosts the order list screens as five tabs over a ViewPager. Each tab is paired with a status id,
 * and OrderFragmentAdapter receives these in a ClassificationDao list. init sets the title and
 * calls setTab, which builds the five entries and picks the starting tab from the intent's int
 * extra position. setTab then links TabLayout and ViewPager, and tab listeners keep the selected
 * label bold and the others at normal weight. setIndicatorWidth uses reflection on TabLayout's
 * private views to size each tab to its text.
 */
package com.lorvavan.goumee.ui.order.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.OrderFragmentAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.databinding.ActivityOrderListBinding;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BasicActivity<ActivityOrderListBinding, OrderViewModel> {

    private int page = 1;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<ClassificationDao> classificationDaoList = new ArrayList<>();
    /**
     * Id of the tab chosen by the intent's position extra, set in setTab.
     */
    private String classificationId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }
    /**
     * Sets up the pager from any tab list with the same adapter, offscreen limit and listener that
     * setTab applies, but leaves the TabLayout untouched.
     */
    public void initViewPage(List<ClassificationDao> daosList) {
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), daosList);
        mViewBind.viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page's fragment alive, so switching tabs does
        // not destroy the other pages.
        mViewBind.viewPager.setOffscreenPageLimit(4);
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    protected OrderViewModel attachViewModel() {
        OrderViewModel viewModel = new OrderViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this,"样品订单");
        setTab();
    }



    private void setTab() {
        // Fixed number of tabs. The switch below covers indices 0 to 4, so raising this needs
        // matching cases.
        int length = 5;
        List<ClassificationDao> daosList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            ClassificationDao dao = new ClassificationDao();
            switch (i) {
                case 0:
                    // Tab 0 gets an empty id, unlike the numeric ids of the other tabs.
                    dao.id = "";
                    dao.name = "全部";
                    break;
                case 1:
                    // For tabs 1 to 3 the id is derived from the index, giving 0, 1 and 2.
                    dao.id = (i - 1) + "";
                    dao.name = "待审核";
                    break;
                case 2:
                    dao.id = (i - 1) + "";
                    dao.name = "待发货";
                    break;
                case 3:
                    dao.id = (i - 1) + "";
                    dao.name = "待收货";
                    break;
                case 4:
                    // Tab 4 breaks that pattern: 4 + 2 gives the id 6.
                    dao.id = (i + 2) + "";
                    dao.name = "待寄回";
                    break;
            }
            // Only the tab whose index equals the position extra (default 0) is marked checked and
            // supplies classificationId. A position outside 0 to 4 leaves every tab unchecked and
            // classificationId null.
            if (i == getIntent().getIntExtra("position", 0)) {
                dao.ischeck = true;
                classificationId = dao.id;
            } else {
                dao.ischeck = false;
            }
            daosList.add(dao);
        }
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), daosList);
        mViewBind.viewPager.setAdapter(adapter);
        // Same offscreen limit as in initViewPage, so all five pages stay alive.
        mViewBind.viewPager.setOffscreenPageLimit(4);
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // setupWithViewPager fills the tabs from the adapter and links tab selection to page
        // changes. The tabs are then removed and rebuilt from the daosList names, so their labels
        // come from this method.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < length; i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(daosList.get(i).name));
        }
        // The starting tab is bolded by hand, because the bolding listener is only registered
        // further down.
        String s = mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position",0)).getText().toString().trim();
        SpannableString spannableString = new SpannableString(s);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position",0)).setText(spannableString);
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The trimmed text is rewrapped in a new bold span, and onTabUnselected does the
                // same with NORMAL, so the bold follows the selection.
                String s = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(s);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String s = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(s);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab and then the pager item are both moved to the position extra, keeping the two in
        // sync for the starting tab.
        mViewBind.tabLayout.getTabAt(getIntent().getIntExtra("position",0)).select();
        mViewBind.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * The work is posted so it runs after layout, when the tab views have widths.
     * slidingTabIndicator and textView are private fields read through reflection; if either is
     * not found, the NoSuchFieldException is printed and the tabs keep their sizes.
     */
    public void setIndicatorWidth(@NonNull final TabLayout tabLayout, final int value) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field field = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    field.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field nameField = tabView.getClass().getDeclaredField("textView");
                        nameField.setAccessible(true);
                        TextView bv = (TextView) nameField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = bv.getWidth();
                        // A tab that has not been laid out yet reports width 0. measure(0, 0)
                        // passes UNSPECIFIED specs, so the text's natural width is used instead.
                        if (width == 0) {
                            bv.measure(0, 0);
                            width = bv.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with 33dp of margin on
                        // each side.
                        params.width = width;
                        params.leftMargin = DensityUtils.dp2px(33);
                        params.rightMargin = DensityUtils.dp2px(33);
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
