/*
 * Shows a paged, filterable list of free-sample goods, grouped under category tabs, with sort
 * buttons and a filter popup that slides in. Startup requests the categories. When they arrive
 * through onViewModelNotify, the tabs are built and the first goods page is requested for the
 * first category. Every goods request sends the same shared filter state: category id, page,
 * ordering, price bounds, commission floor, new-person flag and shop codes. Tab changes, sort
 * taps, refresh, load-more, fling prefetch, event-bus refreshes and popup confirmation each change
 * part of that state and reload. The page counter is copied into the view model before each
 * request, because the result handler reads the view model's page to decide between replacing and
 * appending rows.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.CommonUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.FreeSamplesSecondAdapter;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.adapter.HeadClassificationAdapter;
import com.lorvavan.goumee.adapter.ScreenAdapter;
import com.lorvavan.goumee.dao.ClassificationDao;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.databinding.ActivityFreeSamplesBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeSamplesActivity extends BasicActivity<ActivityFreeSamplesBinding, PlayTogetherViewModel> {

    /**
     * Most recent goods page delivered by the view model; it is overwritten by every goods result.
     */
    private List<PlayTogetherDao> list;
    HeadClassificationAdapter headClassificationAdapter;
    List<ClassificationDao> classificationDaoList;
    /**
     * 1-based page counter for the goods list. It is reset to 1 whenever the category, sort or
     * filters change, and it is copied into the view model before each request.
     */
    private int page = 1;
    /**
     * Id of the selected category tab; it stays null until the categories arrive and the first one
     * is chosen in onViewModelNotify.
     */
    private String classificationId;
    /**
     * Sort key sent with each request: empty for the default order, or one of the fixed keys set
     * in onClick. For price, a leading minus gives the high-to-low order, e.g. tapping price twice
     * gives "-good__kurangoods__show_price".
     */
    private String ordering = "";
    /**
     * Upper price bound, copied from the high-price field by screenSure; empty means no upper
     * bound.
     */
    private String final_price_lte = "";
    /**
     * Lower price bound, copied from the low-price field by screenSure, which swaps it with the
     * upper bound when the two are entered in reverse order.
     */
    private String fin_price_gte = "";
    /**
     * Minimum commission as typed in the popup; the popup's own watcher keeps it at 100 or below.
     */
    private String commission_rate_gte = "";
    private FreeSamplesSecondAdapter adapte;
    private LinearLayoutManager linearLayoutManager;
    private GoodsCommonAdapter orderAdapter;
    private View popView;
    private PopupWindow mPopupWindow;
    private RelativeLayout rl_content;
    /**
     * True while the filter popup is open or opening; the slide animation dismisses the popup at
     * its end only when this is false.
     */
    private boolean isOpen = true;
    /**
     * Request code of the last checked shop entry found by screenSure, or -1 when none is checked;
     * it only decides whether the filter label is highlighted.
     */
    private int shopType = -1;
    private int shopIndex = -1;
    /**
     * Comma-separated shop codes from the last confirmed filter, e.g. "1,2". The buffer is reused,
     * so screenSure empties it rather than replacing it.
     */
    private StringBuffer shopStringBuffer = new StringBuffer();
    private ScreenAdapter shopAdapter;
    private RelativeLayout funtions;
    private EditText etCommission;
    private EditText lowPrice;
    private EditText hightPrice;
    private ScreenAdapter commissionAdapter;
    private List<ScreenDao> commissionList;
    private List<ScreenDao> priceList;
    private ScreenAdapter screenPriceAdapter;
    private boolean choisePrice;
    private boolean choiseCommission;
    /**
     * Set only while the list is settling after a fling, so onScrolled counts settling movement
     * and ignores dragging.
     */
    private boolean isScorll;//是否滑动标记
    private int mDy;//滚动距离
    private List<ScreenDao> shopList;

    @Override
    protected PlayTogetherViewModel attachViewModel() {
        // Creates the view model and binds it to the layout; executePendingBindings applies the
        // binding now instead of on the next frame.
        PlayTogetherViewModel mViewModel = new PlayTogetherViewModel(this);
        mViewBind.setViewModel(mViewModel);
        mViewBind.executePendingBindings();
        return mViewModel;
    }

    /**
     * Sizes each tab to the width of its label with fixed side margins. It reaches private
     * TabLayout fields through reflection, and the work is posted so that it runs after the tabs
     * are laid out and the labels have widths.
     */
    public void setIndicatorWidth(@NonNull TabLayout tabLayout, int tabPosition) {
        // 拿到tabLayout的slidingTabIndicator属性
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                Field mTabStrip = null;
                try {
                    // The private field names are looked up by reflection; if no such field
                    // exists, the exception is caught and printed, and the tabs keep their default
                    // sizes.
                    mTabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStripLayout = null;

                    mTabStripLayout = (LinearLayout) mTabStrip.get(tabLayout);
                    for (int j = 0; j < mTabStripLayout.getChildCount(); j++) {
                        final View tabView = mTabStripLayout.getChildAt(j);
                        Field field = tabView.getClass().getDeclaredField("textView");
                        field.setAccessible(true);
                        final TextView mTextView = (TextView) field.get(tabView);

                        // Padding is cleared so the tab view is exactly as wide as its label.
                        tabView.setPadding(0, 0, 0, 0);

                        //计算宽度
                        int width = 0;
                        width = mTextView.getWidth();

                        // A label that has not been laid out yet reports width 0, so it is
                        // measured with unspecified constraints, measure(0, 0), to get its natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab宽度和左右间距，dp换算成px
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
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

    /**
     * Rebuilds the category tabs from classificationDaoList in list order, bolds the first label
     * and installs the selection listener. getTabAt(0) is read straight after the loop, so the
     * caller must pass a non-empty list, which onViewModelNotify checks.
     */
    public void setHead() {
        mViewBind.tabLayout.removeAllTabs();
        for (ClassificationDao d : classificationDaoList) {

            mViewBind.tabLayout.addTab(mViewBind.tabLayout.newTab().setText(d.name));
        }
        String name = mViewBind.tabLayout.getTabAt(0).getText().toString().trim();
        SpannableString ss = new SpannableString(name);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(styleSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBind.tabLayout.getTabAt(0).setText(ss);


        // Selecting a tab bolds its label, looks up the category at the same position, which
        // matches because tabs were added in list order, and reloads from page 1 with the current
        // filters. Unselecting a tab sets its label back to normal weight.
        mViewBind.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String name = tab.getText().toString().trim();
                SpannableString ss = new SpannableString(name);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(styleSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
                classificationId = classificationDaoList.get(tab.getPosition()).id;
                page = 1;
                mViewModel.setPage(1);
                mDy = 0;
                // newPersonFlag is -1 or 1, and Java's remainder keeps the sign, so -1 % 2 sends
                // -1 and 1 % 2 sends 1.
                mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String name = tab.getText().toString().trim();
                SpannableString ss = new SpannableString(name);
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                ss.setSpan(styleSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(ss);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // In TabLayout the first tab added to an empty layout is already selected, so this
        // select() reports a reselection, which the listener ignores. The first goods load is
        // requested in onViewModelNotify after setHead returns.
        mViewBind.tabLayout.getTabAt(0).select();
        setIndicatorWidth(mViewBind.tabLayout, 0);
        mViewBind.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FreeSamplesActivity.this, SearchPageActivity.class));
            }
        });

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Startup order: show the loading dialog, set the title, request the categories, then
        // register for refresh events. The goods list is requested only once the categories arrive
        // in onViewModelNotify.
        showLoadingDialog();
        InitTitleView.setTitle(this, "免费寄样");
        mViewModel.getCategorys("2");
        EventBus.getDefault().register(this);
        // Pull-to-refresh restarts at page 1 and clears the fling distance; load-more requests the
        // next page with the same filters.
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mViewModel.setPage(1);
                mDy = 0;
                mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
            }

            @Override
            public void onLoadMore() {
                // Both counters move together, so onViewModelNotify reads a page above 1 and
                // appends this result instead of replacing the list.
                page++;
                mViewModel.setPage(page);
                mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());

            }
        });
        mViewBind.tvNomal.setOnClickListener(this);
        mViewBind.tvSale.setOnClickListener(this);
        mViewBind.rlPrice.setOnClickListener(this);
        mViewBind.tvCommission.setOnClickListener(this);
        mViewBind.rlClassification.setOnClickListener(this);
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settling phase after a fling counts; dragging and idle both clear the
                // flag.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    isScorll = true;
                } else {
                    isScorll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isScorll) {
                    return;
                }
                // Flinging toward the top shows the category tabs, and flinging down hides them.
                if (dy < 0) {
                    mViewBind.tabLayout.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.tabLayout.setVisibility(View.GONE);
                }
                // mDy is the total fling distance since the last back-to-top tap or reload, not
                // the true list offset.
                mDy = mDy + dy;
                // Back-to-top appears after more than two screen heights of accumulated fling,
                // e.g. with sHeight 1920 it shows once mDy passes 3840 px.
                if (mDy > 2 * StaticConstant.sHeight) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
                // Prefetch: once the accumulated fling passes a threshold that grows with the page
                // number, the next page is requested without waiting for load-more. For page p the
                // threshold is (p − 1) × 20 × dp2px(154) + dp2px(770); at 3 px per dp that is 2310
                // px for page 1 and 11550 px for page 2.
                if (mDy >= (mViewModel.getPage() - 1) * (20 * DensityUtils.dp2px(154)) + DensityUtils.dp2px(770)) {
                    // The view model's page is the base, so this stays in step with pages already
                    // requested by load-more.
                    page = mViewModel.getPage() + 1;
                    mViewModel.setPage(page);
                    mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDy is cleared along with the jump, so later fling distances count from the top
                // again.
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_free_samples;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus registered in init; otherwise the bus would keep
        // referencing the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each sort button highlights its label, shows the tabs again and sets ordering, and the
        // shared block at the end then reloads from page 1. The filter button opens the popup
        // instead and does not reload.
        if (v.getId() == R.id.tv_nomal) {
            setScreenTitleColor(0);
            mViewBind.tabLayout.setVisibility(View.VISIBLE);
            ordering = "";
        } else if (v.getId() == R.id.tv_sale) {
            setScreenTitleColor(1);
            mViewBind.tabLayout.setVisibility(View.VISIBLE);
            ordering = "-good__volume";
        } else if (v.getId() == R.id.rl_price) {
            setScreenTitleColor(2);
            mViewBind.tabLayout.setVisibility(View.VISIBLE);
            // The first price tap after another sort picks ascending, and later taps alternate:
            // default → price ascending → price descending → price ascending.
            if (!ordering.contains("good__kurangoods__show_price")) {
                ordering = "good__kurangoods__show_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            } else {
                if ("-good__kurangoods__show_price".equals(ordering)) {
                    //价格从低到高
                    ordering = "good__kurangoods__show_price";
                    mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
                } else {
                    //价格从高到低
                    ordering = "-good__kurangoods__show_price";
                    mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_down);
                }
            }
        } else if (v.getId() == R.id.tv_commission) {
            mViewBind.tabLayout.setVisibility(View.VISIBLE);
            ordering = "-good__kurangoods__show_commission";
            setScreenTitleColor(3);
        } else if (v.getId() == R.id.rl_classification) {
            // Opening the filter: the popup is built on first use; otherwise it is shown again and
            // slid in. Its fields are then refilled from the last confirmed filter values that are
            // not empty.
            isOpen = true;
            if (mPopupWindow == null) {
                initPopupWindow();
            } else {
                mPopupWindow.showAtLocation((View) findViewById(R.id.funtions), Gravity.BOTTOM, 0, 0);
                // Slides the panel in from 210/375 of the screen width to its resting place, and
                // darkens the background behind it.
                translateAnimation(StaticConstant.sWidth * 210 / 375, 0);
                funtions.setBackgroundColor(getResources().getColor(R.color.black_tran));
            }
            if (!TextUtils.isEmpty(fin_price_gte)) {
                lowPrice.setText(fin_price_gte);
            }
            if (!TextUtils.isEmpty(final_price_lte)) {
                hightPrice.setText(final_price_lte);
            }
            if (!TextUtils.isEmpty(commission_rate_gte)) {
                etCommission.setText(commission_rate_gte);
            }
            // Marks the shop entries named in the confirmed shop codes.
            setShopAdapter(shopStringBuffer.toString());
            // The new-person entry is marked again when the confirmed flag is 1.
            if (newPersonFlag == 1) {
                if (newPersonalList != null) {
                    newPersonalList.get(0).isChoise = true;
                }
                if (newPersonalAdapter != null) {
                    newPersonalAdapter.setData(newPersonalList);
                }
            }


            //处理下面焦点问题，其他事件需要下面代码
            funtions.setFocusable(true);
            funtions.setFocusableInTouchMode(true);
            funtions.requestFocus();
            funtions.requestFocusFromTouch();
        }

        // Every tap except the filter button restarts the list at page 1 with the new ordering.
        if (v.getId() != R.id.rl_classification) {
            page = 1;
            mDy = 0;
            mViewModel.setPage(1);
            mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());

        }
    }

    /**
     * Selects the commission chip whose value matches the typed text exactly, e.g. "30" selects
     * the second chip. Any other text, such as "35" or "", leaves every chip cleared, because
     * setCommissionUI(-1) runs first.
     */
    private void commissionMatching(String trim) {
        setCommissionUI(-1);
        if (!TextUtils.isEmpty(trim)) {
            switch (trim) {
                case "20":
                    setCommissionUI(0);
                    break;
                case "30":
                    setCommissionUI(1);
                    break;
                case "40":
                    setCommissionUI(2);
                    break;
                case "50":
                    setCommissionUI(3);
                    break;
            }
        }
    }

    /**
     * Picks the price chip matching the low and high fields. (10, 50) gives 1 and (50, 100) gives
     * 2, both needing the exact pair. Low "100" gives 3 when high is empty or above 100. High "10"
     * gives 0 when low is empty or below 10. Any other pair clears the chips, e.g. low "100" with
     * high "80" gives -1, and low "0" with high "10" gives 0.
     */
    private void priceMatching(String trim, String trim1) {
        if ("100".equals(trim)) {
            if (!TextUtils.isEmpty(trim1)) {
                if (Float.valueOf(trim1) > 100) {
                    setPriceUI(3);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(3);
            }

        } else if ("50".equals(trim) && "100".equals(trim1)) {
            setPriceUI(2);
        } else if ("10".equals(trim) && "50".equals(trim1)) {
            setPriceUI(1);

        } else if ("10".equals(trim1)) {
            if (!TextUtils.isEmpty(trim)) {
                if (Float.valueOf(trim) < 10) {
                    setPriceUI(0);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(0);
            }
        } else {
            setPriceUI(-1);
        }
    }

    /**
     * Colours the active sort label and greys the other three; the price arrow is hidden first and
     * shown again only for price (type 2).
     */
    private void setScreenTitleColor(int type) {
        mViewBind.ivPriceArrow.setVisibility(View.GONE);
        switch (type) {
            case 0:
                mViewBind.tvNomal.setTextColor(getResources().getColor(R.color.color_d72e51));
                mViewBind.tvSale.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.scaPrice.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.tvCommission.setTextColor(getResources().getColor(R.color.text_666));
                break;
            case 1:
                mViewBind.tvNomal.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.tvSale.setTextColor(getResources().getColor(R.color.color_d72e51));
                mViewBind.scaPrice.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.tvCommission.setTextColor(getResources().getColor(R.color.text_666));
                break;
            case 2:
                mViewBind.tvNomal.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.tvSale.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.scaPrice.setTextColor(getResources().getColor(R.color.color_d72e51));
                mViewBind.tvCommission.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.ivPriceArrow.setVisibility(View.VISIBLE);
                break;
            case 3:
                mViewBind.tvNomal.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.tvSale.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.scaPrice.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.tvCommission.setTextColor(getResources().getColor(R.color.color_d72e51));
                break;
        }
    }

    /**
     * Checks the price chip at index type and clears the others, so -1 clears all. The loop covers
     * exactly the four entries built by setPriceList.
     */
    private void setPriceUI(int type) {
        ScreenDao s;
        for (int i = 0; i < 4; i++) {
            s = priceList.get(i);
            if (i == type) {
                s.isChoise = true;
            } else {
                s.isChoise = false;
            }
        }
        screenPriceAdapter.setData(priceList);
    }

    /**
     * 确定筛选信息
     */
    private void screenSure() {
        // Applies the popup: it reads the fields and chip states into the shared filter state,
        // recolours the filter label and reloads page 1. It reads newPersonalList and shopList,
        // and its callers are all wired in initPopupWindow, so those lists exist by the time it
        // runs.
        mViewModel.setPage(1);
        mDy = 0;
        final_price_lte = hightPrice.getText().toString();
        fin_price_gte = lowPrice.getText().toString();

        // The flag becomes 1 when the new-person entry is checked, otherwise -1.
        if (!newPersonalList.get(0).isChoise) {
            newPersonFlag = -1;
        } else {
            newPersonFlag = 1;
        }
        shopType = -1;
        shopStringBuffer.delete(0, shopStringBuffer.length());
        // Converts each checked shop position into its request code: position 0 becomes 1,
        // position 1 becomes 0, and later positions keep their index. E.g. first and third checked
        // appends "1," and "2,", and the trailing comma is removed below, giving "1,2". shopType
        // ends as the code of the last checked entry.
        for (int i = 0; i < shopList.size(); i++) {
            if (shopList.get(i).isChoise) {
                if (i == 0) {
                    shopType = 1;
                } else if (i == 1) {
                    shopType = 0;
                } else {
                    shopType = i;
                }
                shopStringBuffer.append(shopType + ",");
            }
        }
        if (!TextUtils.isEmpty(shopStringBuffer.toString())) {
            shopStringBuffer.deleteCharAt(shopStringBuffer.length() - 1);
        }
        // Bounds entered in reverse are swapped: low "50" with high "10" becomes lower bound 10
        // and upper bound 50.
        if (!TextUtils.isEmpty(final_price_lte) && !TextUtils.isEmpty(fin_price_gte) &&
                Float.valueOf(final_price_lte).floatValue() < Float.valueOf(fin_price_gte).floatValue()) {
            fin_price_gte = hightPrice.getText().toString();
            final_price_lte = lowPrice.getText().toString();
        }

        commission_rate_gte = etCommission.getText().toString();

        // The filter label is highlighted when any filter is active and greyed when none is.
        if (TextUtils.isEmpty(final_price_lte) && TextUtils.isEmpty(fin_price_gte)
                && TextUtils.isEmpty(commission_rate_gte) && newPersonFlag == -1 && shopType == -1) {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.text_666));
        } else {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.color_cf3c42));
        }
        page = 1;
        mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
    }

    /**
     * Checks the commission chip at index type and clears the others, so -1 clears all; it covers
     * the four entries from setCommissionList.
     */
    private void setCommissionUI(int type) {
        ScreenDao s;
        for (int i = 0; i < 4; i++) {
            s = commissionList.get(i);
            if (i == type) {
                s.isChoise = true;
            } else {
                s.isChoise = false;
            }
        }
        commissionAdapter.setData(commissionList);
    }

    /**
     * Builds the four price chips in this order; indices 0–3 must match priceMatching, setPriceUI
     * and the price chip click handler.
     */
    private void setPriceList() {
        priceList = new ArrayList<>();
        ScreenDao s = new ScreenDao();
        s.name = "10元以下";
        s.isChoise = false;
        ScreenDao s1 = new ScreenDao();
        s1.name = "10元 - 50元";
        s1.isChoise = false;
        ScreenDao s2 = new ScreenDao();
        s2.name = "50元 - 100元";
        s2.isChoise = false;
        ScreenDao s3 = new ScreenDao();
        s3.name = "100元以上";
        s3.isChoise = false;
        priceList.add(s);
        priceList.add(s1);
        priceList.add(s2);
        priceList.add(s3);
    }

    /**
     * Builds the four commission chips; each label begins with a two-digit value, which the chip
     * click handler copies into the field with substring(0, 2).
     */
    private void setCommissionList() {
        commissionList = new ArrayList<>();
        ScreenDao s = new ScreenDao();
        s.name = "20%";
        s.isChoise = false;
        ScreenDao s1 = new ScreenDao();
        s1.name = "30%";
        s1.isChoise = false;
        ScreenDao s2 = new ScreenDao();
        s2.name = "40%";
        s2.isChoise = false;
        ScreenDao s3 = new ScreenDao();
        s3.name = "50%";
        s3.isChoise = false;
        commissionList.add(s);
        commissionList.add(s1);
        commissionList.add(s2);
        commissionList.add(s3);
    }

    /**
     * Attaches the watchers that keep the price and commission chips in step with the typed text;
     * it is called once, from initPopupWindow.
     */
    private void textCntentChange() {
        lowPrice.addTextChangedListener(priceTextWatcher);
        hightPrice.addTextChangedListener(priceHightTextWatcher);
        etCommission.addTextChangedListener(commissionTextWatcher);
    }

    /**
     * The keyboard action in the commission or high-price field hides the keyboard and applies the
     * filters without closing the popup. Returning false leaves the default editor handling in
     * place.
     */
    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            CommonUtils.hideKeyBoard(FreeSamplesActivity.this);
            if (v.getId() == R.id.et_commission) {
                screenSure();
            } else if (v.getId() == R.id.hight_price) {
                screenSure();
            }
            return false;
        }
    };
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit of either price field re-runs priceMatching with both current values, so a
            // chip lights only when the pair matches.
            priceMatching(s.toString(), hightPrice.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher priceHightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            priceMatching(lowPrice.getText().toString(), s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher commissionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            commissionMatching(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Handles view model results. Code 1 carries either the category list (type "classification")
     * or a goods page. Code 12 only stops the refresh and load-more indicators. Code 1099 shows
     * the network-error empty view with a retry action. The indicators are stopped first, whatever
     * the code.
     */
    @Override
    public void onViewModelNotify(Bundle data, int code) {
        super.onViewModelNotify(data, code);
        mViewBind.recycler.setReFreshComplete();
        mViewBind.recycler.setloadMoreComplete();
        switch (code) {
            case 1:
                if ("classification".equals(data.getString("type"))) {
                    // The first category is marked checked and used for the first goods request;
                    // an empty list is ignored.
                    classificationDaoList = (List<ClassificationDao>) data.getSerializable("DATA");
                    if (!classificationDaoList.isEmpty()) {
                        classificationDaoList.get(0).ischeck = true;
                        setHead();
                        classificationId = classificationDaoList.get(0).id;
                        mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
                    }
                    break;
                }
                // Goods page: the first non-empty result creates the adapter with a vertical list.
                // Later results are appended when the view model's page is above 1; otherwise the
                // list is scrolled to the top and the rows go to addItemTop.
                list = (ArrayList<PlayTogetherDao>) data.getSerializable("DATA");

                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    if (adapte == null) {
                        linearLayoutManager = new LinearLayoutManager(this);
                        mViewBind.recycler.setLayoutManager(linearLayoutManager);
                        adapte = new FreeSamplesSecondAdapter(this, list);
                        mViewBind.recycler.setAdapter(adapte);
                        adapte.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        };
                    } else {
                        if (mViewModel.getPage() > 1) {
                            adapte.addItemLast(list);
                        } else {
                            //将RV滑动到最顶部
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            layoutManager.setStackFromEnd(false);
                            adapte.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        adapte.notifyDataSetChanged();
                    }
                    //小于默认页
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setFootViewVisible();
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                } else {
                    // An empty result on page 1 shows the empty view; on later pages it marks the
                    // list as having no more data.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_nodata;
                        dao.tips = "暂无商品，去其他地方看看";
                        mViewBind.emptyView.populate(dao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                }
                break;
            case 12:
                mViewBind.recycler.setReFreshComplete();
                mViewBind.recycler.setloadMoreComplete();
                break;
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.net_err;
                dao.tips = "哎呀，网络出错了";
                TextView emptyTv = findViewById(R.id.tv_action);
                emptyTv.setVisibility(View.VISIBLE);
                // Retry reloads page 1 with the current filters.
                emptyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        mViewModel.setPage(1);
                        mDy = 0;
                        mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
                    }
                });
                mViewBind.emptyView.populate(dao);
                break;
        }
    }

    /**
     * Any posted RefreshDao reloads page 1 with the current filters and clears the fling distance.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao dao) {
        page = 1;
        mViewModel.setPage(1);
        mDy = 0;
        mViewModel.getFreeSamplesList(classificationId, page, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
    }

    /**
     * 填充Screen：店铺类型
     *
     * @param shopId
     */
    private void setShopAdapter(String shopId) {
        // Marks shop entries from confirmed codes, the reverse of the mapping in screenSure. It
        // only sets entries; unchecking is left to setShopAdapterUI, and empty codes change
        // nothing.
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        // With several codes, 0 maps to the second entry, 1 to the first and anything else to the
        // third, e.g. "1,2" checks the first and third. A single code maps 0 to the second entry,
        // 2 to the third and anything else to the first.
        if (shopId.contains(",")) {
            String[] s = shopId.split(",");
            for (int i = 0; i < s.length; i++) {
                if (Integer.valueOf(s[i]) == 0) {
                    shopList.get(1).isChoise = true;
                } else if (Integer.valueOf(s[i]) == 1) {
                    shopList.get(0).isChoise = true;
                } else {
                    shopList.get(2).isChoise = true;
                }
            }
        } else {
            if (Integer.valueOf(shopId) == 0) {
                shopList.get(1).isChoise = true;
            } else if (Integer.valueOf(shopId) == 2) {
                shopList.get(2).isChoise = true;
            } else {
                shopList.get(0).isChoise = true;
            }
        }
        shopAdapter.setData(shopList);
    }

    private ScreenAdapter newPersonalAdapter;

    /**
     * Builds the filter popup: inflates its layout, creates a full-screen focusable popup, wires
     * the fields, chip grids and buttons, then shows it and slides the panel in. The lists and
     * adapters created here are the ones that screenSure, the reset button and onClick later read.
     */
    private void initPopupWindow() {
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_screen, null, false);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mPopupWindow.setContentView(popView);
        // With clipping turned off, the full-screen popup may extend past the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        RelativeLayout rl_bottom = popView.findViewById(R.id.rl_bottom);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        boolean isNavMenu = AndroidUtils.isNavigationBarShow(windowManager);
        // When a navigation bar is shown, the bottom bar gets a 40 dp bottom margin.
        if (isNavMenu) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(40);
            rl_bottom.setLayoutParams(params);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(61);
        params.leftMargin = DensityUtils.dp2px(10);
        TextView price = popView.findViewById(R.id.price);
        price.setLayoutParams(params);

        funtions = popView.findViewById(R.id.funtions);
        etCommission = popView.findViewById(R.id.et_commission);
        etCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the commission at 100 or below by dropping the last typed character, e.g.
                // "101" becomes "10", and moves the cursor to the end.
                String s1 = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Integer.valueOf(s.toString()) > 100) {
                        s1 = s1.substring(0, s1.length() - 1);
                        etCommission.setText(s1);
                        etCommission.setSelection(s1.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rl_content = popView.findViewById(R.id.rl_content);
        lowPrice = popView.findViewById(R.id.low_price);
        hightPrice = popView.findViewById(R.id.hight_price);
        popView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the fields and every chip, and the field watchers clear the price
                // and commission chips. Nothing is applied until confirm or a keyboard action.
                lowPrice.setText("");
                hightPrice.setText("");
                etCommission.setText("");
                shopIndex = -1;
                setShopAdapterUI(-1);
                newPersonalList.get(0).isChoise = false;
                newPersonalAdapter.setData(newPersonalList);

            }
        });
        popView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm: isOpen false makes the slide-out dismiss the popup when the animation
                // ends; the filters are applied at once.
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                // Slides the panel from 165/375 of the screen width out to the full width, e.g.
                // from 330 px to 750 px on a 750 px screen.
                translateAnimation(StaticConstant.sWidth * 165 / 375, StaticConstant.sWidth);
                screenSure();
            }
        });

        popView.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close slides the panel out and dismisses the popup without applying the edits.
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                translateAnimation(StaticConstant.sWidth * 165 / 375, StaticConstant.sWidth);
            }
        });
        hightPrice.setOnEditorActionListener(mSearchEditorActionListener);
        etCommission.setOnEditorActionListener(mSearchEditorActionListener);
        RecyclerView rv_profit = popView.findViewById(R.id.rv_profit);
        RecyclerView rv_price = popView.findViewById(R.id.rv_price);
        rv_profit.setLayoutManager(new GridLayoutManager(this, 2));
        rv_price.setLayoutManager(new GridLayoutManager(this, 2));
        setPriceList();
        setCommissionList();
        textCntentChange();
        screenPriceAdapter = new ScreenAdapter(FreeSamplesActivity.this, priceList);
        rv_price.setAdapter(screenPriceAdapter);
        screenPriceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip position comes from the clicked view's tag. Setting the fields fires
                // the price watchers, and the final pair maps back to the same chip, e.g. position
                // 3 sets "100" and "", which priceMatching maps to 3.
                int position = Integer.valueOf(v.getTag().toString());
                choisePrice = true;
                setPriceUI(position);
                switch (position) {
                    case 0:
                        lowPrice.setText("0");
                        hightPrice.setText("10");
                        break;
                    case 1:
                        lowPrice.setText("10");
                        hightPrice.setText("50");
                        break;
                    case 2:
                        lowPrice.setText("50");
                        hightPrice.setText("100");
                        break;
                    case 3:
                        lowPrice.setText("100");
                        hightPrice.setText("");
                        break;
                }
                choisePrice = false;
            }
        };

        commissionAdapter = new ScreenAdapter(FreeSamplesActivity.this, commissionList);
        rv_profit.setAdapter(commissionAdapter);
        commissionAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseCommission = true;
                // Copies the chip's two-digit value into the field, e.g. "30%" gives "30", which
                // the commission watcher maps back to chip 1.
                int position = Integer.valueOf(v.getTag().toString());
                setCommissionUI(position);
                etCommission.setText(commissionList.get(position).name.substring(0, 2));
                choiseCommission = false;
            }
        };
        setShopList();
        RecyclerView rv_shop = popView.findViewById(R.id.rv_shop);
        rv_shop.setLayoutManager(new GridLayoutManager(this, 2));
        shopAdapter = new ScreenAdapter(FreeSamplesActivity.this, shopList);
        rv_shop.setAdapter(shopAdapter);
        shopAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop chips toggle independently, so several shops can be checked at once.
                int position = Integer.valueOf(v.getTag().toString());
                shopIndex = position;
                setShopAdapterUI(position);

            }
        };
        setPersonalList();
        RecyclerView rv_new_personal = popView.findViewById(R.id.rv_new_personal);
        rv_new_personal.setLayoutManager(new GridLayoutManager(this, 2));
        newPersonalAdapter = new ScreenAdapter(FreeSamplesActivity.this, newPersonalList);
        rv_new_personal.setAdapter(newPersonalAdapter);
        newPersonalAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single new-person chip toggles on each tap.
                if (newPersonalList.get(0).isChoise) {
                    newPersonalList.get(0).isChoise = false;
                } else {
                    newPersonalList.get(0).isChoise = true;
                }
                newPersonalAdapter.setData(newPersonalList);
            }
        };

        // Shows the popup at the bottom, anchored to the activity view with id funtions, and
        // slides the panel in from 210/375 of the screen width.
        mPopupWindow.showAtLocation((View) findViewById(R.id.funtions), Gravity.BOTTOM, 0, 0);
        translateAnimation(StaticConstant.sWidth * 210 / 375, 0);
    }

    private List<ScreenDao> newPersonalList;

    /**
     * 设置ScreenTab:新人可选
     */
    private void setPersonalList() {
        newPersonalList = new ArrayList<>();
        ScreenDao screenTab = new ScreenDao();
        screenTab.name = "新人可选";
        screenTab.isChoise = false;
        newPersonalList.add(screenTab);
    }

    /**
     * -1 when the new-person filter is off and 1 when it is on; requests send newPersonFlag % 2,
     * which keeps those same values.
     */
    private int newPersonFlag = -1;

    private void setShopList() {
        shopList = new ArrayList<>();
        ScreenDao shop1 = new ScreenDao();
        shop1.name = "天猫";
        shop1.isChoise = false;
        ScreenDao shop2 = new ScreenDao();
        shop2.name = "淘宝";
        shop2.isChoise = false;
        ScreenDao shop3 = new ScreenDao();
        shop3.name = "小店";
        shop3.isChoise = false;
        shopList.add(shop1);
        shopList.add(shop2);
        shopList.add(shop3);
    }

    /**
     * -1 unchecks every shop; any other position toggles that single entry.
     */
    private void setShopAdapterUI(int position) {
        if (position == -1) {
            for (ScreenDao screenTab : shopList) {
                screenTab.isChoise = false;
            }
        } else {
            ScreenDao screenTab = shopList.get(position);
            if (screenTab.isChoise) {
                screenTab.isChoise = false;
            } else {
                screenTab.isChoise = true;
            }
        }
        shopAdapter.setData(shopList);
    }

    /**
     * 平移动画
     */
    private void translateAnimation(int startX, int endX) {
        // This TranslateAnimation constructor takes absolute pixel offsets, so startX and endX are
        // x offsets in pixels from the panel's laid-out position, e.g. opening on a 750 px screen
        // moves from 420 to 0.
        Animation animation = new TranslateAnimation(startX, //起始横向坐标
                endX, //终点横向坐标
                0,//起始纵向坐标，
                0);//终点纵向坐标
        // Clearing first stops any slide that is still running before the new one starts.
        rl_content.clearAnimation();
        animation.setDuration(200);//动画持续时间
        animation.setFillEnabled(true);//填充结束状态
        animation.setFillAfter(true);//保持动画结束状态
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Opening leaves isOpen true, so the popup stays shown; closing sets it false
                // beforehand, so the popup is dismissed only after the slide-out finishes.
                if (!isOpen) {
                    mPopupWindow.dismiss();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rl_content.setAnimation(animation);
        animation.startNow();
    }
}
