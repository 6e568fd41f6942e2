/*
 * Shows the store's categories as swipeable pages under a tab bar. init asks DouyinShopViewModel
 * for categories with code "5". onViewModelNotify takes the reply: msgId 1 with type
 * "classification" builds one DouyinSecondSubFragment per category, then the tabs, and msgId 1099
 * shows a network error view with a retry button. fragmentList, flagList and classificationDaoList
 * are kept parallel by index. Page 0 calls getData during setup, and every other page calls it on
 * its first selection. After layout, setIndicatorWidth uses reflection to shrink each tab to its
 * text width.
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
import com.lorvavan.goumee.databinding.ActivityDouyinStoreBinding;
import com.lorvavan.goumee.ui.mallgoods.Fragment.DouyinSecondSubFragment;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DouyinShopViewModel;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DouyinStoreActivity extends BasicActivity<ActivityDouyinStoreBinding, DouyinShopViewModel> {

    /**
     * One DouyinSecondSubFragment per category, in the same order as classificationDaoList.
     * initViewPage rebuilds it, HomeFragmentAdapter receives it, and the page listener indexes it
     * by pager position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One flag per page, parallel to fragmentList by index; a flag's ischeck turns true once that
     * page has loaded. It is cleared and rebuilt together with fragmentList on each load.
     */
    private List<ClassificationDao> flagList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;
    /**
     * Holds the latest category list from the view model. setHead reads it for tab titles, so it
     * must be assigned before setHead runs.
     */
    List<ClassificationDao> classificationDaoList;
    /**
     * Set to the first category's id after each non-empty load.
     */
    private String classificationId;

    @Override
    protected DouyinShopViewModel attachViewModel() {
        // The view model is built with this activity and set on the binding.
        // executePendingBindings applies the binding immediately instead of waiting for the next
        // frame.
        DouyinShopViewModel viewModel = new DouyinShopViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);
        // The results of this request are handled in onViewModelNotify.
        mViewModel.getCategorys("5");
        mViewBind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mViewBind.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens search with the type extra "douyin".
                startActivity(new Intent(DouyinStoreActivity.this, SearchPageActivity.class).putExtra("type", "douyin"));
            }
        });

        //设置状态栏高度
        int statusBarHeight = AndroidUtils.getStatusBarHeight(this);
        // A full-width spacer as tall as the status bar keeps the header below the bar, which is
        // set transparent above it.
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
                // Replies under msgId 1 with any other "type" value are ignored here.
                if ("classification".equals(typ)) {
                    classificationDaoList = (List<ClassificationDao>) bundle.getSerializable("DATA");
                    // An empty list returns early and leaves the pager, tabs and empty view
                    // unchanged.
                    if (classificationDaoList.size() == 0) return;
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // initViewPage must run first, because it sets the adapter and links tabLayout
                    // to the pager. setHead then rebuilds the tabs and reads tab 0, which the size
                    // check guarantees exists.
                    initViewPage(classificationDaoList);
                    setHead();
                    // The flag is set on the category item, not on flagList, so it does not affect
                    // lazy loading.
                    classificationDaoList.get(0).ischeck = true;
                    classificationId = classificationDaoList.get(0).id;
                }
                break;
            case 1099:
                // The error view covers the content. On a successful retry it is hidden again in
                // the msgId 1 branch.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                // tv_action is looked up in the activity's whole view tree. Its click repeats the
                // category request with the same code "5".
                TextView btAction = findViewById(R.id.tv_action);
                btAction.setVisibility(View.VISIBLE);
                btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.getCategorys("5");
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
        // Each category gets a fresh unchecked flag and a fragment whose "position" and
        // "groupName" arguments both carry the category id. For example, 3 categories give flags 0
        // to 2 and fragments 0 to 2.
        for (int i = 0; i < classificationDaoList.size(); i++) {
            ClassificationDao flagDao = new ClassificationDao();
            flagDao.ischeck = false;
            flagList.add(flagDao);
            ClassificationDao labelBean = classificationDaoList.get(i);
            Fragment fragment = new DouyinSecondSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("position", "" + labelBean.id);
            bundle.putString("groupName", labelBean.id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewBind.viewPager.setAdapter(fragmentAdapter);
        //保留全部页面
        mViewBind.viewPager.setOffscreenPageLimit(classificationDaoList.size() - 1);
        // Clearing the old listeners first means a reload, such as after a retry, does not stack a
        // second listener that would call getData again.
        mViewBind.viewPager.clearOnPageChangeListeners();
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                ClassificationDao flagDao = flagList.get(position);
                // A page other than 0 calls getData on its first visit, and its flag then blocks
                // repeat loads. For example, selecting 2, then 0, then 2 calls getData on page 2
                // only once. Page 0 is skipped because setup already loaded it.
                if (!flagDao.ischeck && position != 0) {
                    ((DouyinSecondSubFragment) fragmentList.get(position)).getData();
                    flagDao.ischeck = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ((DouyinSecondSubFragment) fragmentList.get(0)).getData();

        // Ties tab taps and swipes together so that tab i always shows page i.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }

    public void setHead() {
        // Rebuilds the tabs from category names in list order, so tab i's title names page i's
        // category.
        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < classificationDaoList.size(); i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(classificationDaoList.get(i).name));
        }

        // Tab 0 is bolded by hand because the selection listener is attached only afterwards. From
        // then on, the listener bolds each newly selected tab and resets the one left.
        String s = mViewBind.tabLayout.getTabAt(0).getText().toString().trim();
        SpannableString spannableString = new SpannableString(s);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(0).setText(spannableString);
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The trimmed text is re-wrapped in a fresh bold span covering its full length.
                String t = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(t);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, 0, t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String t = tab.getText().toString().trim();
                SpannableString spannableString = new SpannableString(t);
                // A NORMAL span restores regular weight to the tab being left.
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(styleSpan, 0, t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Ensures the tabs start on the first category.
        mViewBind.tabLayout.getTabAt(0).select();
        setIndicatorWidth(mViewBind.tabLayout, 0);
    }

    /**
     * 设置indicator宽度为文字宽度
     *
     * @param tabs  TabLayout
     */
    public void setIndicatorWidth(@NonNull final TabLayout tabs, final int width) {
        // Posting defers the work until after the pending layout pass, when the tab text views
        // usually have real widths.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the private strip and text-view fields of the support design
                    // TabLayout. If those fields are absent, the exception is caught and printed,
                    // and the tabs keep their default sizes.
                    Field field = tabs.getClass().getDeclaredField("slidingTabIndicator");
                    field.setAccessible(true);

                    final LinearLayout mTabStrip = (LinearLayout) field.get(tabs);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // With the padding removed, the tab's width equals its text width.
                        tabView.setPadding(0, 0, 0, 0);

                        int w = mTextView.getWidth();
                        if (w == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, so the view reports its
                            // natural text width.
                            mTextView.measure(0, 0);
                            w = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, text measuring 120 px gives a 120 px tab with 13 dp on the
                        // left and 7 dp on the right, so the indicator spans only the text.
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
        return R.layout.activity_douyin_store;
    }
}
