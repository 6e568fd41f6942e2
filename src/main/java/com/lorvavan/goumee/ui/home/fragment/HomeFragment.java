/*
 * Builds the home screen, which has a search entry, a message badge and a tab strip over a
 * ViewPager of category pages. init() asks the HomeViewModel for the categories, the unread
 * message count and a page statistics hit. The results come back through onViewModelNotify. A
 * category list is turned into pages by initViewPage and then into tabs by setHead, while a count
 * updates the badge. Pages after the first load their data only the first time they are selected,
 * tracked by flagList, which runs parallel to fragmentList.
 */
package com.lorvavan.goumee.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lorvavan.goumee.databinding.FragmentHomeNewBinding;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import com.lorvavan.goumee.ui.message.activity.MessageCenterActivity;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeNewBinding, HomeViewModel> {

    /**
     * Holds one fragment per category, in the same order as the categories, so index i is page i
     * and also flagList entry i.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    /**
     * Holds one flag per page at the same index as fragmentList; ischeck becomes true once that
     * page's getData() has been called, so each page loads at most once per initViewPage.
     */
    private List<ClassificationDao> flagList = new ArrayList<>();
    private ClassificationAdapter classificationAdapter;

    HomeClassificationAdapter headClassificationAdapter;
    private LinearLayoutManager linearLayoutManager;

    private String classificationId;
    private HomeClassificationDao homeClassificationDao;
    /**
     * Holds the category list last received, with the synthetic first entry added; setHead reads
     * it, so it must be assigned before setHead runs.
     */
    List<ClassificationDao> classificationDaoList;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_new;
    }


    /**
     * Creates one fragment per category, each with a fresh unchecked flag, then attaches them to
     * the pager with an adapter, links the tab strip and wires the message button.
     */
    public void initViewPage(List<ClassificationDao> datas) {
        // Both lists are rebuilt from the start, so the indexes read in onPageSelected match the
        // new pages.
        fragmentList.clear();
        flagList.clear();
        for (int i = 0; i < datas.size(); i++) {
            ClassificationDao dao = new ClassificationDao();
            dao.ischeck = false;
            flagList.add(dao);

            ClassificationDao classificationDao = datas.get(i);
            Fragment fragment = null;
            // Only page 0 gets a FirstSubFragment; every other index gets a SecondSubFragment,
            // which is what lets onPageSelected cast any page other than 0.
            if (i == 0) {
                fragment = new FirstSubFragment();
            } else {
                fragment = new SecondSubFragment();
            }
            Bundle bundle = new Bundle();
            // Both arguments carry the category id; for the synthetic first entry with id "" both
            // are "".
            bundle.putString("position", classificationDao.id + "");
            bundle.putString("groupName", classificationDao.id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);//放入list
        }

        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewBind.viewPager.setAdapter(adapter);
        // Keeps every page alive while off screen (for example 5 categories give a limit of 4), so
        // a page loaded once keeps its data; ViewPager treats a value below 1 as 1.
        mViewBind.viewPager.setOffscreenPageLimit(datas.size() - 1);
        mViewBind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Loads a page lazily on its first selection: page 0 is skipped, and after
                // getData() the flag stops repeat loads, so swiping back to page 2 does not
                // request again.
                ClassificationDao ClassificationDao = flagList.get(i);
                if (!ClassificationDao.ischeck && i != 0) {
                    SecondSubFragment fragment = (SecondSubFragment) fragmentList.get(i);
                    fragment.getData();
                    ClassificationDao.ischeck = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Ties tab selection and page swipes together; setHead later replaces the tab set with
        // category names.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
        mViewBind.rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                startActivityForResult(intent,20000);
            }
        });


    }


    // 重新确定tab的指示条宽度
    public void setIndicatorWidth(@NonNull final TabLayout tabLayout, final int margin) {
        // Runs after the pending layout pass, so the tab text views usually have a real width by
        // the time it is read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads TabLayout's private indicator container and each tab's private text
                    // view by field name; if a name is not found, the exception is printed and the
                    // remaining tabs keep their default sizes.
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // 获取文字宽度
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        // 文字宽度
                        int width = mTextView.getWidth();
                        // Falls back to measuring with an unspecified spec (0) when the view has
                        // not been laid out yet, so its natural text width is used.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        // 设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Makes each tab exactly as wide as its text, with 13 dp on the left and 7
                        // dp on the right; a 60 px label gives a 60 px tab plus those margins.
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
    protected void onDelayLoad() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts the category, message count and statistics requests; their results come back
        // asynchronously through onViewModelNotify.
        mViewModel.getCategorys("1");
        mViewModel.getMessage();
        mViewModel.pageStatistics("", "首页");
        mViewBind.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchPageActivity.class));
            }
        });
        // Sizes the spacer view to the status bar height so the content starts below it.
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.getStatusBarHeight(getContext()));
        mViewBind.statusBarHight.setLayoutParams(params);
    }

    @Override
    protected HomeViewModel attachViewModel() {
        // Binds the new model to the layout and flushes bindings at once, so views reflect it
        // before init() runs.
        HomeViewModel model = new HomeViewModel(getActivity());
        mViewBind.setViewModel(model);
        mViewBind.executePendingBindings();
        return model;
    }


    @Override
    public void onViewModelNotify(Bundle bundle, int operation) {
        super.onViewModelNotify(bundle, operation);
        switch (operation) {
            case 1:
                // Only the category response carries "type"; the message-count bundle has none, so
                // its null type takes the else branch.
                String type = bundle.getString("type");
                mViewBind.emptyView.setVisibility(View.GONE);
                if ("classification".equals(type)) {
                    classificationDaoList = (List<ClassificationDao>) bundle.getSerializable("DATA");
                    // An empty list returns before any page is built, leaving the pager as it was.
                    if (classificationDaoList.size() == 0) {
                        return;
                    }
                    mViewBind.emptyView.setVisibility(View.GONE);

                    // Drops a leading server entry that has the fixed name, then inserts a local
                    // entry with empty id at index 0. For example [hot-named, B, C] becomes
                    // [local, B, C], giving three pages.
                    if("热门".equals(classificationDaoList.get(0).name)){
                        classificationDaoList.remove(0);
                    }
                    ClassificationDao  hotDao = new ClassificationDao();
                    hotDao.name = "热销";
                    hotDao.id = "";
                    hotDao.ischeck = true;
                    classificationDaoList.add(0,hotDao);

                    // Pages are built before tabs because setHead expects the pager already linked
                    // and classificationDaoList filled.
                    initViewPage(classificationDaoList);
                    setHead();
                    classificationDaoList.get(0).ischeck = true;
                    classificationId = classificationDaoList.get(0).id;
                } else {
                    String num = bundle.getString("num");
                    // A count of "0" hides the badge; above 99 it shows "99+" (150 gives "99+", 7
                    // gives "7").
                    if("0".equals(num)){
                        mViewBind.tvAuditedNum.setVisibility(View.GONE);
                    }else{
                        mViewBind.tvAuditedNum.setVisibility(View.VISIBLE);
                        if(Integer.valueOf(num) > 99){
                            mViewBind.tvAuditedNum.setText("99+");
                        }else{
                            mViewBind.tvAuditedNum.setText(num);
                        }
                    }
                }
                break;
            // Shows the network error placeholder; its action button re-sends the category and
            // message requests, and success hides the placeholder again through the operation 1
            // path.
            case 1099:  //HTTP_ERR_NO_CONNECTION
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                TextView tv_Action = (TextView) findViewById(R.id.tv_action);
                tv_Action.setVisibility(View.VISIBLE);
                tv_Action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.getCategorys("1");
                        mViewModel.getMessage();
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
        }
    }

    /**
     * Lets other screens refresh the badge; the null check skips the call before the view model
     * exists.
     */
    public void getMessageNum() {
        if (mViewModel != null) {
            mViewModel.getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread count each time the screen returns to the foreground.
        if (mViewModel != null) {
            mViewModel.getMessage();
        }
    }

    //特效 1.
    public void setHead() {
        // Rebuilds the tabs from classificationDaoList in page order, so tab i names page i.
        mViewBind.tabLayout.removeAllTabs();
        for (int i = 0; i < classificationDaoList.size(); i++) {
            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText((classificationDaoList.get(i).name)));
        }
        // Bolds the first tab by hand: it is selected as soon as it is added, before the listener
        // exists, and the later select() on it counts as a reselect, which the listener ignores.
        String s=mViewBind.tabLayout.getTabAt(0).getText().toString().trim(); //必需引入android.text.SpannableString;
        final SpannableString sp=new SpannableString(s);
        sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(0).setText(sp);
        // Swaps the tab text for a bold copy on selection and a normal copy on deselection, so
        // only the current tab is bold.
        mViewBind.tabLayout. addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String s=tab.getText().toString().trim(); //必需引入android.text.SpannableString;
                final SpannableString sp=new SpannableString(s);
                sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(sp);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String s=tab.getText().toString().trim(); //必需引入android.text.SpannableString;
                final SpannableString sp=new SpannableString(s);
                sp.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL),0,s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(sp);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mViewBind.tabLayout.getTabAt(0).select();
        // Resizes the indicators once the new tabs exist; it must run after every tab rebuild.
        setIndicatorWidth(mViewBind.tabLayout, 0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    public void setClassfication(HomeClassificationDao homeClassificationDao) {
        this.homeClassificationDao = homeClassificationDao;
    }

    private List<ItemTypeDao> headData;

    public void setHeadData(List<ItemTypeDao> data) {
        headData=data;
    }
}
