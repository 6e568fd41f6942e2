/*
 * Shows search results for the keyword passed in the intent: a brand-zone list when the "type"
 * extra is "brandzone", and otherwise a goods list that can be sorted and filtered. The sort tabs,
 * the slide-in filter popup, pull-to-refresh, load-more, the search field and the RefreshDao event
 * all write the shared request state (ordering, price bounds, commission, new-person flag, shop
 * codes and the view model's page) and then ask the view model for data. Results come back through
 * onViewModelNotify, which puts page 1 at the top of the adapter and appends later pages. The
 * popup and its fields are created lazily on the first tap of the filter tab, and the filter code
 * assumes they already exist.
 */
package com.lorvavan.goumee.ui.search.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.CommonUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.BrandShopAdapter;
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.adapter.ScreenAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.dao.SpecShopDao;
import com.lorvavan.goumee.databinding.ActivitySearchResultPagerBinding;
import com.lorvavan.goumee.ui.search.viewmodel.SearchResultViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the sort and filter choices in fields, so that every later request (refresh, load-more,
 * event, retry) repeats the last committed query with only the page changed.
 */
public class SearchBrandResultActivity extends BasicActivity<ActivitySearchResultPagerBinding, SearchResultViewModel> {
    /**
     * Starts as the intent's "keyword" extra and is replaced when the user submits non-empty text
     * in the search field.
     */
    private String keyword;
    private GoodsCommonAdapter orderAdapter;
    private BrandShopAdapter BrandAdapter;
    /**
     * The intent's "type" extra. "douyin" fixes the shop filter to code 2, "brandzone" switches to
     * brand-zone requests, and a null or empty value enables the shop choices in the popup.
     */
    private String from;
    private MainDialog couponDialog;

    @Override
    protected SearchResultViewModel attachViewModel() {
        // The keyword is read here because the view model's constructor takes it. The requests
        // made in init also read this field.
        keyword = getIntent().getStringExtra("keyword");
        SearchResultViewModel spe = new SearchResultViewModel(this, keyword);
        mViewBind.setViewModel(spe);
        // Applies the binding at once so that views bound to the view model are set before the
        // screen starts using them.
        mViewBind.executePendingBindings();
        return spe;
    }

    /**
     * Any posted RefreshDao reloads page 1 with the current mode and filters. Registration happens
     * in init and is undone in onDestroy.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao dao) {
        mViewModel.setPage(1);
        if ("brandzone".equals(from)) {
            mViewModel.getBrandZoneList(keyword, "");
        } else {
            // newPersonFlag is either -1 or 1, and Java's remainder keeps the sign, so -1 % 2
            // sends -1 and 1 % 2 sends 1.
            mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        mViewBind.tvNomal.setOnClickListener(this);
        mViewBind.tvSale.setOnClickListener(this);
        mViewBind.rlPrice.setOnClickListener(this);
        mViewBind.tvCommission.setOnClickListener(this);
        mViewBind.rlClassification.setOnClickListener(this);
        from = getIntent().getStringExtra("type");
        if ("douyin".equals(from)) {
            // In "douyin" mode the goods query is restricted to shop code "2" from the very first
            // request. screenSure appends the same code again whenever the filter is applied.
            shopStringBuffer.append("2");
            // The first goods request sends null for ordering, both price bounds and commission,
            // because no sort or filter has been chosen yet.
            mViewModel.getGoodsList(keyword, null, null, null, null, newPersonFlag % 2, shopStringBuffer.toString());
        } else if ("brandzone".equals(from)) {
            // Brand zones take none of the goods sort or filter parameters, so the sort/filter bar
            // is hidden in this mode.
            mViewBind.llScreen.setVisibility(View.GONE);
            mViewModel.getBrandZoneList(keyword, "");
        } else {
            mViewModel.getGoodsList(keyword, null, null, null, null, newPersonFlag % 2, shopStringBuffer.toString());

        }
        mViewBind.searchEt.setText(keyword);
        // Refresh resets to page 1. Load-more increments the page before requesting.
        // onViewModelNotify compares the page with 1 to decide between prepending and appending,
        // so the page must be set before each request.
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mViewModel.setPage(1);
                requestResults();

            }

            @Override
            public void onLoadMore() {
                int page = mViewModel.getPage() + 1;
                mViewModel.setPage(page);
                requestResults();
            }
        });
        mViewBind.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the search box or its clear icon closes this screen instead of editing in place.
        // A new query here only comes from the keyboard action.
        mViewBind.searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBind.ivClearEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBind.searchEt.setOnEditorActionListener(mSearchEditorActionListener);
        // mDy adds up vertical scroll deltas since the last reset. The back-to-top button appears
        // once the total passes twice StaticConstant.sHeight; with sHeight of 1000 it shows after
        // 2001 px scrolled down and hides again once scrolling back brings the total to 2000 or
        // less.
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDy = mDy + dy;
                if (mDy > StaticConstant.sHeight * 2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                // The counter is reset because backTop returns the list to the top. A stale total
                // would make the button reappear on the next small scroll.
                mDy = 0;
            }
        });
    }

    /**
     * The sort tabs change ordering and request page 1 again. The filter tab only opens the popup
     * and makes no request; filters are sent later by screenSure.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_nomal) {
            setScreenTitleColor(0);
            // An empty ordering string selects the default sort.
            ordering = "";
        } else if (v.getId() == R.id.tv_sale) {
            setScreenTitleColor(1);
            ordering = "-volume";
        } else if (v.getId() == R.id.rl_price) {
            setScreenTitleColor(2);
            // contains matches both "final_price" and "-final_price". Coming from another tab, the
            // first tap sorts ascending, and later taps alternate: "final_price", then
            // "-final_price", then "final_price" again.
            if (!ordering.contains("final_price")) {
                ordering = "final_price";//按券后价升序
                //升序
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            } else {
                if ("-final_price".equals(ordering)) {
                    ordering = "final_price";
                    //升序
                    mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);

                } else {
                    ordering = "-final_price";
                    //降序
                    mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_down);
                }
            }
        } else if (v.getId() == R.id.tv_commission) {
            setScreenTitleColor(3);
            ordering = "-commission";
        } else if (v.getId() == R.id.rl_classification) {
            // Cleared again by the confirm and close buttons. The animation-end listener dismisses
            // the popup only while this is false.
            isOpen = true;
            // The first tap builds the popup, which shows and slides itself in. Later taps reuse
            // it and only show it and replay the slide.
            if (mPopupWindow == null) {
                initPopupWindow();
            } else {
                mPopupWindow.showAtLocation((View) findViewById(R.id.rootLayout), Gravity.BOTTOM, 0, 0);
                // Slides the panel in from an offset proportional to screen width; with sWidth 750
                // it starts 420 px to the right and ends at 0.
                translateAnimation(StaticConstant.sWidth * 210 / 375, 0);

                funtions.setBackgroundColor(getResources().getColor(R.color.black_tran));

            }
            // Refills the inputs from the last committed filter so the reopened popup reflects
            // what is applied. Empty committed values leave whatever text the fields still hold.
            if (!TextUtils.isEmpty(fin_price_gte)) {
                lowPrice.setText(fin_price_gte);
            }
            if (!TextUtils.isEmpty(final_price_lte)) {
                hightPrice.setText(final_price_lte);
            }
            if (!TextUtils.isEmpty(commission_rate_gte)) {
                etCommission.setText(commission_rate_gte);
            }
            // Re-ticks the shops encoded in the committed shop string. This only sets options and
            // does not clear ones that were deselected.
            setShopAdapter(shopStringBuffer.toString());
            // A committed new-person choice (flag 1) is re-ticked on the single option at index 0.
            if (newPersonFlag == 1) {
                if (newPersonalList != null) {
                    newPersonalList.get(0).isChoise = true;
                }
                if (newPersonalAdapter != null) {
                    newPersonalAdapter.setData(newPersonalList);
                }
            }
            // Moves focus onto the panel container so that none of the popup's text fields takes
            // focus when it opens.
            funtions.setFocusable(true);
            funtions.setFocusableInTouchMode(true);
            funtions.requestFocus();
            funtions.requestFocusFromTouch();
        }
        // Every click handled here except the filter tab restarts paging and sends the current
        // sort and filters.
        if (v.getId() != R.id.rl_classification) {
            mViewModel.setPage(1);
            mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
        }

    }

    private TextView.OnEditorActionListener mm = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            return false;
        }
    };
    /**
     * Shared by the top search field and the popup's high-price and commission fields. The view id
     * decides the branch. Returning false lets the keyboard's default action continue.
     */
    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (v.getId() == R.id.search_et) {
                // An empty search box is ignored. Otherwise the typed text replaces the keyword,
                // and page 1 is loaded in the current mode.
                if (!TextUtils.isEmpty(mViewBind.searchEt.getText())) {
                    mViewModel.setPage(1);
                    keyword = mViewBind.searchEt.getText().toString();
                    requestResults();
                }
            } else if (v.getId() == R.id.et_commission) {
                // Pressing the keyboard action in the commission or high-price field applies the
                // filter like the confirm button, but the panel stays open because isOpen and the
                // slide-out are untouched.
                screenSure();
                CommonUtils.hideKeyBoard(SearchBrandResultActivity.this);
            } else if (v.getId() == R.id.hight_price) {
                screenSure();
                CommonUtils.hideKeyBoard(SearchBrandResultActivity.this);
            }
            return false;
        }
    };
    /**
     * Index 0 to 3 highlights the default, sales, price or commission tab and greys the rest. The
     * price arrow is hidden first and shown again only for index 2; any other index only hides the
     * arrow.
     */
    private void setScreenTitleColor(int index) {
        mViewBind.ivPriceArrow.setVisibility(View.GONE);
        switch (index) {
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
     * The page most recently delivered under arg 1.
     */
    private List<SpecShopDao> list;

    /**
     * arg 1 carries a result page, arg 1099 reports a network error, and any other value ends
     * load-more as having no further data when past page 1.
     */
    @Override
    public void onViewModelNotify(Bundle data, int arg) {
        super.onViewModelNotify(data, arg);
        mViewBind.recycler.setloadMoreComplete();
        if (arg == 1) {
            list = (ArrayList<SpecShopDao>) data.getSerializable("DATA");
            if (list != null && list.size() != 0) {
                mViewBind.emptyView.setVisibility(View.GONE);
                // The first non-empty page creates the adapter and layout manager. After that,
                // page 1 replaces the top through addItemTop and ends the refresh spinner, while
                // later pages are appended.
                if (BrandAdapter == null) {
                    mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                    BrandAdapter = new BrandShopAdapter(this, list);
                    mViewBind.recycler.setAdapter(BrandAdapter);
                } else {
                    if (mViewModel.getPage() > 1) {
                        BrandAdapter.addItemLast(list);
                    } else {
                        BrandAdapter.addItemTop(list);
                        mViewBind.recycler.setReFreshComplete();
                    }
                    BrandAdapter.notifyDataSetChanged();
                }
                // A page shorter than the page size is the last one. With a page size of 10: page
                // 3 returning 4 items shows the no-more footer; page 1 returning 7 also shows it;
                // page 1 returning 2 hides the footer entirely.
                if (list.size() < mViewModel.getPageSize()) {//是否显示没有更多数据
                    if (mViewModel.getPage() > 1) {
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    } else {
                        if (list.size() > 2) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    }
                } else {
                    // A full page leaves the next page to be requested by load-more.
                    mViewBind.recycler.setloadMoreComplete();
                    mViewBind.recycler.setNoMoreData(false);
                }
            } else {
                // An empty first page shows the empty view with a no-results tip. An empty later
                // page just hides that view, so earlier items stay listed.
                if (mViewModel.getPage() == 1) {
                    mViewBind.emptyView.setVisibility(View.VISIBLE);
                    EmptyDao emptyDao = new EmptyDao();
                    emptyDao.res = R.mipmap.icon_search_nodata;
                    emptyDao.tips = "未找到相关专场";
                    mViewBind.emptyView.populate(emptyDao);
                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                }
            }
        } else if (arg == 1099) {
            // A network error covers the list with an error message and shows the retry action,
            // which refreshes the view model and repeats the current request. The click listener
            // is replaced on every error.
            mViewBind.emptyView.setVisibility(View.VISIBLE);
            EmptyDao emptyDao = new EmptyDao();
            emptyDao.res = R.mipmap.net_err;
            emptyDao.tips = "哎呀，网络出错了";
            TextView textView = findViewById(R.id.tv_action);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewModel.onListRefresh();
                    requestResults();
                }
            });
            mViewBind.emptyView.populate(emptyDao);
        } else {
            // On page 1 this branch leaves the footer as it is; only load-more pages are marked as
            // having no more data.
            if (mViewModel.getPage() > 1) {
                mViewBind.recycler.setloadMoreDone();
                mViewBind.recycler.setNoMoreData(true);
            }
        }
    }

    //弹窗布局
    private PopupWindow mPopupWindow;
    /**
     * The popup's views are all created by initPopupWindow and stay null until the filter tab is
     * first tapped.
     */
    private View popView;
    //屏幕布局
    private RelativeLayout funtions, rl_content;
    //筛选
    private EditText etCommission;
    private EditText lowPrice, hightPrice;
    /**
     * Each list backs one grid in the popup. Item order is significant: price and commission
     * options map to indices 0 to 3, shops map to codes through screenSure and setShopAdapter, and
     * the new-person list has one item.
     */
    private List<ScreenDao> commissionList, priceList, shopList, newPersonalList;
    private ScreenAdapter commissionAdapter, screenPriceAdapter, shopAdapter, newPersonalAdapter;
    /**
     * ordering holds the sort key. final_price_lte is the upper bound, taken from the high-price
     * field, and fin_price_gte the lower bound, from the low-price field. Both bounds are null
     * until screenSure first runs and are passed to getGoodsList as they are.
     */
    private String ordering = "", final_price_lte, fin_price_gte;
    /**
     * Committed minimum commission text, copied from the commission field by screenSure.
     */
    private String commission_rate_gte;

    private int mDy;

    int fromX = 0;

    /**
     * Inflates the filter layout, wires every control in it, and finally shows the popup and
     * slides it in. The onClick code calls it only while mPopupWindow is null.
     */
    private void initPopupWindow() {
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_screen, null, false);
        //设置宽高
        if (mPopupWindow == null) {
            // A full-screen, focusable popup that is dismissed by touches outside it.
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体可点击
            mPopupWindow.setFocusable(true);
            //设置点击屏幕其它地方弹出框消失
            mPopupWindow.setOutsideTouchable(true);
            // 设置背景色
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        //设置popwindow里面的view
        mPopupWindow.setContentView(popView);
        // Disabling clipping lets the full-screen popup extend beyond the screen's normal bounds.
        mPopupWindow.setClippingEnabled(false);
        RelativeLayout relativeLayout = popView.findViewById(R.id.rl_bottom);
        WindowManager wm = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        boolean isp = AndroidUtils.isNavigationBarShow(wm);
        // When a navigation bar is showing, the bottom button row is raised by 40 dp so it sits
        // above the bar.
        if (isp) {
            RelativeLayout.LayoutParams layoutParamsper = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsper.bottomMargin = DensityUtils.dp2px(40);
            relativeLayout.setLayoutParams(layoutParamsper);
        }

        // Positions the price section 61 dp from the top and 10 dp from the left of its parent
        // using new layout params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(61);
        layoutParams.leftMargin = DensityUtils.dp2px(10);
        popView.findViewById(R.id.price).setLayoutParams(layoutParams);
        funtions = popView.findViewById(R.id.funtions);

        //佣金
        etCommission = popView.findViewById(R.id.et_commission);
        // Caps the commission at 100 by dropping the last typed character. For example, "10"
        // followed by "5" gives "105", which is cut back to "10" with the cursor at the end.
        // Setting the text re-enters this watcher and commissionTextWatcher with the shortened
        // value.
        etCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if ((!TextUtils.isEmpty(s.toString())) && Integer.valueOf(s.toString()) > 100) {
                    content = content.substring(0, content.length() - 1);
                    etCommission.setText(content);
                    etCommission.setSelection(content.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rl_content = popView.findViewById(R.id.rl_content);
        lowPrice = popView.findViewById(R.id.low_price);
        hightPrice = popView.findViewById(R.id.hight_price);
        // Reset clears only the popup's inputs and selections. The committed filter fields stay as
        // they are until confirm or a keyboard action applies the cleared state. Clearing the text
        // also fires the watchers, which remove the price and commission highlights.
        popView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowPrice.setText("");
                hightPrice.setText("");
                etCommission.setText("");
                shopIndex = -1;
                setShopAdapterUI(-1);
                newPersonalList.get(0).isChoise = false;
                newPersonalAdapter.setData(newPersonalList);
            }
        });
        // Confirm clears isOpen so the slide-out ends with a dismiss. It drops the dim background,
        // slides the panel off to the right, then applies the filter.
        popView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                translateAnimation(StaticConstant.sWidth * 165 / 375, StaticConstant.sWidth);

                screenSure();
            }
        });
        // Close slides the panel out without applying anything, so edits made in the popup are not
        // sent.
        popView.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                translateAnimation(StaticConstant.sWidth * 165 / 375, StaticConstant.sWidth);
            }
        });
        // Lets the keyboard action in these two fields apply the filter through the shared editor
        // listener.
        hightPrice.setOnEditorActionListener(mSearchEditorActionListener);
        etCommission.setOnEditorActionListener(mSearchEditorActionListener);
        RecyclerView rv_profit = popView.findViewById(R.id.rv_profit);
        RecyclerView rv_price = popView.findViewById(R.id.rv_price);
        rv_profit.setLayoutManager(new GridLayoutManager(this, 2));
        rv_price.setLayoutManager(new GridLayoutManager(this, 2));
        //设置数据
        setPriceList();
        setCommissionList();
        textCntentChange();
        //设置适配器
        screenPriceAdapter = new ScreenAdapter(this, priceList);
        rv_price.setAdapter(screenPriceAdapter);
        // The tag holds the tapped position. Filling the fields fires the price watchers, which
        // recompute the same highlight. For option 1, setting low to "10" while high still holds
        // old text may clear the highlight, and then setting high to "50" matches index 1 again.
        screenPriceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                        // "100" with an empty upper bound means no upper limit, which
                        // priceMatching maps back to option 3.
                        lowPrice.setText("100");
                        hightPrice.setText("");
                        break;

                }
                choisePrice = false;
            }
        };
        commissionAdapter = new ScreenAdapter(this, commissionList);
        rv_profit.setAdapter(commissionAdapter);
        // Copies the first two characters of the option name into the field, so "30%" becomes
        // "30", which commissionMatching maps back to index 1.
        commissionAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseCommission = true;
                int position = Integer.valueOf(v.getTag().toString());
                setCommissionUI(position);
                etCommission.setText(commissionList.get(position).name.substring(0,2));
                choiseCommission = false;
            }
        };

        RecyclerView rv_shop = popView.findViewById(R.id.rv_shop);
        TextView tv_shop = popView.findViewById(R.id.tv_shop);

        // In "douyin" mode the shop is fixed to code 2, so the shop choices are hidden.
        if ("douyin".equals(from)) {
            tv_shop.setVisibility(View.GONE);
            rv_shop.setVisibility(View.GONE);
        }

        setShopList();
        rv_shop.setLayoutManager(new GridLayoutManager(this, 2));

        shopAdapter = new ScreenAdapter(this, shopList);
        rv_shop.setAdapter(shopAdapter);
        // Shop toggling only takes effect when no type extra was given. For other types the tap
        // only records shopIndex.
        shopAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.valueOf(v.getTag().toString());
                shopIndex = index;
                if (TextUtils.isEmpty(from)) {
                    setShopAdapterUI(index);
                }
            }
        };
        setPersonalList();
        RecyclerView rv_new_personal = popView.findViewById(R.id.rv_new_personal);
        rv_new_personal.setLayoutManager(new GridLayoutManager(this, 2));
        newPersonalAdapter = new ScreenAdapter(this, newPersonalList);
        rv_new_personal.setAdapter(newPersonalAdapter);
        // Toggles the single new-person option. screenSure later turns its state into
        // newPersonFlag.
        newPersonalAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newPersonalList.get(0).isChoise) {
                    newPersonalList.get(0).isChoise = false;
                } else {
                    newPersonalList.get(0).isChoise = true;
                }
                newPersonalAdapter.setData(newPersonalList);
            }
        };
        // Shows the popup over the activity's root layout and slides the content panel in from the
        // right.
        mPopupWindow.showAtLocation((View) findViewById(R.id.rootLayout), Gravity.BOTTOM, 0, 0);
        translateAnimation(StaticConstant.sWidth * 210 / 375, 0);
    }

    /**
     * 新人可选数据
     */
    private void setPersonalList() {
        // A single option; every other part of the activity reads it as index 0.
        newPersonalList = new ArrayList<>();
        ScreenDao screenDao = new ScreenDao();
        screenDao.name = "新人可选";
        screenDao.isChoise = false;
        newPersonalList.add(screenDao);
    }

    private void setPriceList() {
        // Four price ranges in the same order as the click cases and as priceMatching's indices 0
        // to 3. setPriceUI reads exactly four items.
        priceList = new ArrayList<>();
        ScreenDao dao = new ScreenDao();
        dao.name = "10元以下";
        dao.isChoise = false;
        ScreenDao dao1 = new ScreenDao();
        dao1.name = "10元 - 50元";
        dao1.isChoise = false;
        ScreenDao dao2 = new ScreenDao();
        dao2.name = "50元 - 100元";
        dao2.isChoise = false;
        ScreenDao dao3 = new ScreenDao();
        dao3.name = "100元以上";
        dao3.isChoise = false;
        priceList.add(dao);
        priceList.add(dao1);
        priceList.add(dao2);
        priceList.add(dao3);

    }

    private void setCommissionList() {
        // Four rates whose names begin with two digits, which the option click copies into the
        // field with substring(0, 2).
        commissionList = new ArrayList<>();
        ScreenDao screenDao = new ScreenDao();
        screenDao.name = "20%";
        screenDao.isChoise = false;
        ScreenDao screenDao1 = new ScreenDao();
        screenDao1.name = "30%";
        screenDao1.isChoise = false;
        ScreenDao screenDao2 = new ScreenDao();
        screenDao2.name = "40%";
        screenDao2.isChoise = false;
        ScreenDao screenDao3 = new ScreenDao();
        screenDao3.name = "50%";
        screenDao3.isChoise = false;

        commissionList.add(screenDao);
        commissionList.add(screenDao1);
        commissionList.add(screenDao2);
        commissionList.add(screenDao3);

    }

    /**
     * 价格 /佣金输入提示相应选项
     */
    private boolean choisePrice;
    private boolean choiseCommission;
    /**
     * Registers the highlight watchers. The commission field ends up with two watchers: the
     * 100-cap from initPopupWindow and this matcher.
     */
    private void textCntentChange() {
        lowPrice.addTextChangedListener(priceTextWatcher);
        hightPrice.addTextChangedListener(priceHightTextWatcher);
        etCommission.addTextChangedListener(commissionTextWatcher);
    }

    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each price edit re-derives the highlight from both fields together, the new low text
            // and the current high text.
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

    /**
     * Maps the typed range onto an option by exact string comparison. "100" with no upper bound or
     * one above 100 gives 3; "50"–"100" gives 2; "10"–"50" gives 1; an upper bound of "10" with an
     * empty lower bound or one below 10 gives 0; anything else, such as "20"–"10" or "10.0"–"50",
     * clears the highlight.
     */
    private void priceMatching(String low, String hight) {
        if ("100".equals(low)) {
            if (!TextUtils.isEmpty(hight)) {
                // Float.valueOf throws on text that is not a number.
                if (Float.valueOf(hight) > 100) {
                    setPriceUI(3);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(3);
            }

        } else if ("50".equals(low) && "100".equals(hight)) {
            setPriceUI(2);
        } else if ("10".equals(low) && "50".equals(hight)) {
            setPriceUI(1);
        } else if ("10".equals(hight)) {
            if (!TextUtils.isEmpty(low)) {
                if (Float.valueOf(low) < 10) {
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
     * 佣金输入提示
     */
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
     * Clears the highlight first, then selects an option only for the exact texts "20", "30", "40"
     * or "50"; "25" leaves none selected.
     */
    private void commissionMatching(String commission) {
        setCommissionUI(-1);

        if (!TextUtils.isEmpty(commission)) {
            switch (commission) {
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
     * 价格UI
     *
     * @param position
     */
    private void setPriceUI(int position) {
        // Marks only the matching index as chosen; -1 or any value outside 0 to 3 clears all four.
        for (int i = 0; i < 4; i++) {
            ScreenDao screenDao = priceList.get(i);
            if (i == position) {
                screenDao.isChoise = true;
            } else {
                screenDao.isChoise = false;
            }
        }
        screenPriceAdapter.setData(priceList);
    }

    /**
     * 佣金UI
     *
     * @param position
     */
    private void setCommissionUI(int position) {
        // Same rule as setPriceUI, applied to the commission options.
        for (int i = 0; i < 4; i++) {
            ScreenDao screenDao = commissionList.get(i);
            if (i == position) {
                screenDao.isChoise = true;
            } else {
                screenDao.isChoise = false;
            }
        }
        commissionAdapter.setData(commissionList);
    }

    /**
     * 筛选确定
     */

    private int newPersonFlag = -1;//1代表新人
    /**
     * Read when a slide animation ends: false dismisses the popup, true keeps it shown.
     */
    private boolean isOpen = true;
    /**
     * The last shop code found in the current apply pass, or -1 when no shop is ticked.
     */
    private int shopType = -1;
    /**
     * Commits the popup's inputs into the request fields and reloads page 1 with the current
     * ordering. The popup views must already exist.
     */
    private void screenSure() {
        mViewModel.setPage(1);
        final_price_lte = hightPrice.getText().toString();
        fin_price_gte = lowPrice.getText().toString();
        shopType = -1;
        // The shop string is rebuilt from scratch on every apply.
        shopStringBuffer.delete(0, shopStringBuffer.length());
        if (TextUtils.isEmpty(from)) {
            // Shop options map to request codes: index 0 to 1, index 1 to 0, index 2 to 2. Ticking
            // the first two gives "1,0" once the trailing comma is removed.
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
        } else {
            // A non-empty type other than "douyin" sends an empty shop string.
            if ("douyin".equals(from)) {
                shopStringBuffer.append("2");
            }
        }


        if (!newPersonalList.get(0).isChoise) {
            newPersonFlag = -1;
        } else {
            newPersonFlag = 1;
        }
        // If both bounds are filled but reversed, they are swapped. Low "50" with high "10" is
        // sent as at least 10 and at most 50.
        if (!TextUtils.isEmpty(final_price_lte) && !TextUtils.isEmpty(fin_price_gte) && (Float.valueOf(final_price_lte) < Float.valueOf(fin_price_gte))) {
            fin_price_gte = hightPrice.getText().toString();
            final_price_lte = lowPrice.getText().toString();
        }
        commission_rate_gte = etCommission.getText().toString();
        if (TextUtils.isEmpty(final_price_lte) && TextUtils.isEmpty(fin_price_gte) && TextUtils.isEmpty(commission_rate_gte) && newPersonFlag % 2 == 0 && shopType == -1) {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.text_666));
        } else {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.color_cf3c42));
        }
        mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_result_pager;
    }

    /**
     * 店铺筛选
     */
    private int shopIndex = -1;//0：天猫 1：淘宝 2：小店
    /**
     * Comma-separated shop codes sent as the last argument of every goods request. It is rebuilt
     * in screenSure, seeded with "2" in "douyin" mode, and read back by setShopAdapter.
     */
    private StringBuffer shopStringBuffer = new StringBuffer();


    /**
     * The third option's isChoise is not set here and keeps its default until a tap or restore
     * changes it.
     */
    private void setShopList() {
        shopList = new ArrayList<>();
        ScreenDao screenDao = new ScreenDao();
        screenDao.name = "天猫";
        screenDao.isChoise = false;

        ScreenDao screenDao1 = new ScreenDao();
        screenDao1.name = "淘宝";
        screenDao1.isChoise = false;

        ScreenDao screenDao2 = new ScreenDao();
        screenDao2.name = "小店";

        shopList.add(screenDao);
        shopList.add(screenDao1);
        shopList.add(screenDao2);
    }

    /**
     * 店铺UI填充
     * @param index
     */
    private void setShopAdapterUI(int index) {
        // -1 clears every shop option. Any other index flips that option, so a second tap
        // deselects it.
        if (index == -1) {
            for (ScreenDao screenDao : shopList) {
                screenDao.isChoise = false;
            }
        } else {
            ScreenDao screenDao = shopList.get(index);
            if (screenDao.isChoise) {
                screenDao.isChoise = false;
            } else {
                screenDao.isChoise = true;
            }
        }

        shopAdapter.setData(shopList);
    }

    /**
     * Reverses screenSure's code mapping to re-tick options: code 0 to index 1, code 1 to index 0,
     * other codes to index 2. For a single code, 0 maps to index 1, 2 to index 2, and any other
     * value to index 0. An empty string leaves the options untouched.
     */
    private void setShopAdapter(String lastShop) {
        if (TextUtils.isEmpty(lastShop)) {
            return;
        }
        if (lastShop.contains(",")) {
            String[] shopList = lastShop.split(",");
            for (int i = 0; i < shopList.length; i++) {
                if (Integer.valueOf(shopList[i]) == 0) {
                    this.shopList.get(1).isChoise = true;
                } else if (Integer.valueOf(shopList[i]) == 1) {
                    this.shopList.get(0).isChoise = true;
                } else {
                    this.shopList.get(2).isChoise = true;
                }
            }
        } else {
            if (Integer.valueOf(lastShop) == 0) {
                this.shopList.get(1).isChoise = true;
            } else if (Integer.valueOf(lastShop) == 2) {
                this.shopList.get(2).isChoise = true;

            } else {
                this.shopList.get(0).isChoise = true;
            }
        }

        shopAdapter.setData(this.shopList);
    }

    /**
     * Slides the content panel horizontally over 200 ms and holds the end position. When it ends
     * while isOpen is false, the popup is dismissed, so closing waits for the slide to finish.
     */
    private void translateAnimation(int fromX, int toX) {
        this.fromX = fromX;
        TranslateAnimation translate = new TranslateAnimation(fromX, toX, 0,
                0);
        // Clears any running slide so a new open or close starts from a known state.
        rl_content.clearAnimation();
        translate.setDuration(200);
        translate.setFillEnabled(true);
        translate.setFillAfter(true);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isOpen) {
                    mPopupWindow.dismiss();

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_content.setAnimation(translate);
        translate.startNow();

    }

    /**
     * Requests the current page: brand zones in brand-zone mode, otherwise goods with the current
     * sort and filters.
     */
    private void requestResults() {
        if ("brandzone".equals(from)) {
            mViewModel.getBrandZoneList(keyword, "");
        } else {
            mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super ends the EventBus subscription that init started.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
