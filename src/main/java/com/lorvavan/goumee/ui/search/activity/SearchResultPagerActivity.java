/*
 * Shows a goods search result list for a keyword passed in the Intent, with sort tabs and a
 * slide-in filter panel whose choices are sent to SearchResultViewModel.getGoodsList. Sort taps,
 * filter confirmation, pull-to-refresh, load-more and a RefreshDao event all change the shared
 * filter fields, set the page, and request again. Results come back through onViewModelNotify,
 * which builds or updates the list adapter and the empty or error view. The filter panel is built
 * lazily on the first filter tap, and its chips and text boxes are kept in step by text watchers.
 * The "type" extra switches between normal, "douyin" and "brandzone" behaviour throughout.
 */
package com.lorvavan.goumee.ui.search.activity;

import android.content.Intent;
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
import com.lorvavan.goumee.adapter.GoodsCommonAdapter;
import com.lorvavan.goumee.adapter.ScreenAdapter;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.RefreshDao;
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.databinding.ActivitySearchResultPagerBinding;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.ui.search.viewmodel.SearchResultViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sort state lives in ordering, and filter state lives in the price, commission, newPersonFlag and
 * shopStringBuffer fields. Every request passes these same values, so refresh, load-more and retry
 * keep whatever sort and filters were last applied.
 */
public class SearchResultPagerActivity extends BasicActivity<ActivitySearchResultPagerBinding, SearchResultViewModel> {

    /**
     * Created on the first non-empty result page and reused afterwards; a null value is what tells
     * onViewModelNotify to set up the RecyclerView.
     */
    private GoodsCommonAdapter orderAdapter;
    /**
     * Stays null until the filter tab is first tapped; onClick uses that null check to choose
     * between building the panel and reshowing it.
     */
    private PopupWindow mPopupWindow;
    private List<GoodsInfoDao> list;
    private View popView;
    private ScreenAdapter screenPriceAdapter;
    private ScreenAdapter commissionAdapter;
    private List<ScreenDao> priceList;
    private List<ScreenDao> commissionList;
    private EditText etCommission;
    private EditText lowPrice;
    private EditText hightPrice;
    /**
     * Set to true and then back to false around the programmatic text changes in the price chip
     * click handler.
     */
    private boolean choisePrice;
    private boolean choiseCommission;
    private String keyword;
    /**
     * Value of the "type" extra, read in init. It may be null, and code that uses
     * TextUtils.isEmpty treats null and empty the same.
     */
    private String from;
    private MainDialog couponDialog;

    private ScreenAdapter shopAdapter;
    private List<ScreenDao> shopList;
    private ScreenAdapter newPersonalAdapter;
    private List<ScreenDao> newPersonalList;
    private RelativeLayout rl_content;
    private RelativeLayout funtions;
    private int is_kuran_selected;

    /**
     * Empty means default order. Other values used are "-volume", "final_price", "-final_price"
     * and "-commission".
     */
    private String ordering = "";
    /**
     * Lower price bound taken from the low price box by screenSure. After the swap in screenSure
     * it is never above final_price_lte when both are set.
     */
    private String fin_price_gte;
    private String final_price_lte;
    private String commission_rate_gte;
    /**
     * -1 means off and 1 means on. Requests send newPersonFlag % 2, which in Java gives -1 for -1
     * and 1 for 1, so the sign carries through.
     */
    private int newPersonFlag = -1;
    /**
     * Read when the slide animation ends: false dismisses the popup, true leaves it shown.
     */
    private boolean isOpen = true;
    /**
     * Shop code of the last checked shop chip, or -1 when none is checked; screenSure uses it only
     * to decide the filter title colour.
     */
    private int shopType = -1;
    /**
     * Running total of vertical scroll since the last back-to-top, used to decide when the
     * back-to-top button shows.
     */
    private int mDy;
    /**
     * Index of the last tapped shop chip; reset to -1 by the reset button, which clears every shop
     * chip.
     */
    private int shopIndex = -1;
    /**
     * Comma-joined shop codes sent as the last request argument, for example "1,0" when the first
     * two chips are checked. Empty means no shop filter.
     */
    private StringBuffer shopStringBuffer = new StringBuffer();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_result_pager;
    }

    @Override
    protected SearchResultViewModel attachViewModel() {
        // Reads the keyword here, before init runs, so the ViewModel is built with it and init can
        // show it in the search box.
        keyword = getIntent().getStringExtra("keyword");
        SearchResultViewModel viewModel = new SearchResultViewModel(this, keyword);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Subscribe
    public void onEventMainThread(RefreshDao refreshDao){
        // Goes back to the first page so the reply replaces the list rather than appending to it.
        mViewModel.setPage(1);
        if ("brandzone".equals(from)){
            mViewModel.getBrandZoneList(keyword,"");
            return;
        }
        mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte,commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must be paired with the unregister in onDestroy so the event bus drops this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
        mViewBind.tvNomal.setOnClickListener(this);
        mViewBind.tvSale.setOnClickListener(this);
        mViewBind.rlPrice.setOnClickListener(this);
        mViewBind.tvCommission.setOnClickListener(this);
        mViewBind.rlClassification.setOnClickListener(this);
        from = getIntent().getStringExtra("type");

        // For "douyin" the shop filter is fixed to code "2" and sent with the first request. For
        // "brandzone" the sort and filter bar is hidden and no request is made here, so brand-zone
        // lists only load on refresh, load-more or the refresh event.
        if ("douyin".equals(from)){
            shopStringBuffer.append("2");
            mViewModel.getGoodsList(keyword, null, null, null,null ,newPersonFlag % 2,shopStringBuffer.toString());
        }else if("brandzone".equals(from)){
            mViewBind.llScreen.setVisibility(View.GONE);

        }else {
            mViewModel.getGoodsList(keyword, null, null, null,null ,newPersonFlag % 2,shopStringBuffer.toString());
        }
        mViewBind.searchEt.setText(keyword);
        // Refresh resets to page 1, and load-more bumps the ViewModel page before requesting.
        // onViewModelNotify reads that page number to decide between appending and replacing.
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                mViewModel.setPage(1);
                if ("brandzone".equals(from)){
                    mViewModel.getBrandZoneList(keyword,"");
                    return;
                }
                mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte,commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
            }

            @Override
            public void onLoadMore() {
                // The page is stored before the request so the reply handler sees a page above 1
                // and appends.
                int page = mViewModel.getPage() + 1;
                mViewModel.setPage(page);
                if ("brandzone".equals(from)){
                    mViewModel.getBrandZoneList(keyword,"");
                    return;
                }
                mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte,commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
            }
        });
        mViewBind.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search box is not edited in place: tapping it or the clear icon closes this screen.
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
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so scrolling back up lowers the total. The button shows only while
                // the total is more than twice StaticConstant.sHeight.
                mDy += dy;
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
                // Zeroes the running offset to match the list being back at the top, so the button
                // stays hidden until the user scrolls far enough again.
                mDy = 0;
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each sort tab recolours the tab row and sets ordering; the shared request at the end of
        // this method then reloads from page 1.
        if (v.getId() == R.id.tv_nomal) {
            setScreenTitleColor(0);
            ordering = "";
        } else if (v.getId() == R.id.tv_sale) {
            setScreenTitleColor(1);
            ordering = "-volume";
        } else if (v.getId() == R.id.rl_price) {
            setScreenTitleColor(2);
            // Price toggles between ascending and descending. Starting from "", the first tap
            // gives "final_price" (up arrow), the second "-final_price" (down arrow) and the third
            // "final_price" again. The contains test also matches "-final_price", which is why the
            // explicit equals check follows it.
            if (!ordering.contains("final_price")){
                ordering = "final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            }else if ("-final_price".equals(ordering)){
                ordering = "final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            }else {
                ordering = "-final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_down);
            }
        } else if (v.getId() == R.id.tv_commission) {
            setScreenTitleColor(3);
            ordering = "-commission";
        } else if (v.getId() == R.id.rl_classification) {
            // Marks the panel as open so a slide animation that is still finishing does not
            // dismiss it.
            isOpen = true;
            //显示PopupWindow
            if (mPopupWindow == null) {
                initPopupWindow();
            } else {
                // On later opens the existing popup is shown again and slid in. With sWidth of 375
                // the content moves from x 210 to 0.
                mPopupWindow.showAtLocation((View) findViewById(R.id.rootLayout), Gravity.BOTTOM, 0, 0);
                translateAnimation(StaticConstant.sWidth * 210 / 375,0);
                funtions.setBackgroundColor(getResources().getColor(R.color.black_tran));
            }
            //点击筛选回显已有筛选条件
            if(!TextUtils.isEmpty(fin_price_gte)){
                lowPrice.setText(fin_price_gte);
            }
            if(!TextUtils.isEmpty(final_price_lte)){
                hightPrice.setText(final_price_lte);
            }
            if (!TextUtils.isEmpty(commission_rate_gte)){
                etCommission.setText(commission_rate_gte);
            }
            // Rechecks the shop chips from the saved codes. This only sets chips on and never
            // clears any.
            setShopAdapter(shopStringBuffer.toString());
            if (newPersonFlag == 1) {
                if (newPersonalList != null) {
                    newPersonalList.get(0).isChoise = true;
                }
                if (newPersonalAdapter != null) {
                    newPersonalAdapter.setData(newPersonalList);
                }
            }
            funtions.setFocusable(true);
            funtions.setFocusableInTouchMode(true);
            funtions.requestFocus();
            funtions.requestFocusFromTouch();
        }
        // Opening the filter panel only shows it; results reload when the panel is confirmed with
        // screenSure.
        if (v.getId() != R.id.rl_classification) {
            mViewModel.setPage(1);
            mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte,commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
        }
    }

    /**
     * Driven by CommissionTextWatcher: it clears every commission chip, then checks the one whose
     * value equals the typed text exactly. For example "30" checks chip 1, while "35" or "" leaves
     * all chips off.
     */
    private void commissionMatching(String commission) {
        setCommissionUI(-1);
        if(!TextUtils.isEmpty(commission)){
            switch (commission){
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
     * Finds the price chip that matches the two boxes. For example low "100" with high "" or "150"
     * checks chip 3, while low "100" with high "80" checks none. Low "" or "5" with high "10"
     * checks chip 0, and "50" with "100" checks chip 2. Any other pair clears every chip.
     */
    private void priceMatching(String lowPrice,String hightPrice) {
        if("100".equals(lowPrice)){
            if (!TextUtils.isEmpty(hightPrice)){
                // Float.valueOf needs numeric text, so this relies on the box holding a number.
                if (Float.valueOf(hightPrice) > 100){
                    setPriceUI(3);
                }else {
                    setPriceUI(-1);
                }
            }else {
                setPriceUI(3);
            }
        }else if("50".equals(lowPrice)&&"100".equals(hightPrice)){
            setPriceUI(2);
        }else if("10".equals(lowPrice)&&"50".equals(hightPrice)){
            setPriceUI(1);
        } else if ("10".equals(hightPrice)){
            if (!TextUtils.isEmpty(lowPrice)){
                if (Float.valueOf(lowPrice) < 10){
                    setPriceUI(0);
                }else {
                    setPriceUI(-1);
                }
            }else {
                setPriceUI(0);
            }
        }else {
            setPriceUI(-1);
        }

    }
    /**
     * Highlights one of the four sort tabs and greys the other three. The price arrow is hidden
     * first and shown again only for case 2, so it is visible only while price sort is active.
     */
    private void setScreenTitleColor(int pos) {
        mViewBind.ivPriceArrow.setVisibility(View.GONE);
        switch (pos) {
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
     * Copies the panel's inputs into the shared filter fields and requests page 1. The popup views
     * and newPersonalList must already exist, which they do because this runs only from the
     * panel's confirm button and its editor actions.
     */
    private void screenSure(){
        mViewModel.setPage(1);
        final_price_lte = hightPrice.getText().toString();
        fin_price_gte = lowPrice.getText().toString();
        shopType =-1;
        // Rebuilds the shop codes from scratch. "douyin" always gets "2". Any other non-empty type
        // gets no shop filter, and only an empty type reads the chips.
        shopStringBuffer.delete(0,shopStringBuffer.length());
        if (!TextUtils.isEmpty(from)) {
           if ("douyin".equals(from)){
               shopStringBuffer.append("2");
           }
        }else {
            for (int i = 0; i < shopList.size();i++){
                if (shopList.get(i).isChoise){
                    // Maps chip position to shop code: chip 0 gives 1, chip 1 gives 0 and chip 2
                    // gives 2. For example, checking chips 0 and 2 builds "1,2,", and the trailing
                    // comma is removed below.
                    if (i == 0){
                        shopType = 1;
                    }else if (i == 1){
                        shopType = 0;
                    }else {
                        shopType = i;
                    }
                    shopStringBuffer.append(shopType+",");
                }
            }
            if (!TextUtils.isEmpty(shopStringBuffer.toString())){
                shopStringBuffer.deleteCharAt(shopStringBuffer.length()-1);
            }

        }
        if (!newPersonalList.get(0).isChoise){
            newPersonFlag = -1;
        }else {
            newPersonFlag = 1;
        }
        // If the bounds were entered reversed they are swapped, so low "80" and high "20" are sent
        // as at least 20 and at most 80. The text boxes themselves keep the reversed values.
        if (!TextUtils.isEmpty(final_price_lte)&&!TextUtils.isEmpty(fin_price_gte)){
            if (Float.valueOf(final_price_lte)<Float.valueOf(fin_price_gte)){
                fin_price_gte = hightPrice.getText().toString();
                final_price_lte = lowPrice.getText().toString();
            }
        }
        commission_rate_gte = etCommission.getText().toString();
        // The filter title turns grey only when no price, commission, new-person or shop filter is
        // set, and red otherwise.
        if (TextUtils.isEmpty(final_price_lte)&&TextUtils.isEmpty(fin_price_gte)&&TextUtils.isEmpty(commission_rate_gte)&&newPersonFlag != 1&&shopType == -1){
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.text_666));
        }else {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.color_cf3c42));
        }
        mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte,commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
    }

    /**
     * Exactly one price chip ends up checked, or none for an index of -1. The loop assumes
     * priceList holds four entries, as built by setPriceList.
     */
    private void setPriceUI(int index) {
        for (int i = 0; i < 4; i++) {
            ScreenDao bean = priceList.get(i);
            if (i == index) {
                bean.isChoise = true;
            } else {
                bean.isChoise = false;
            }
        }
        screenPriceAdapter.setData(priceList);
    }

    /**
     * Same single-choice update as setPriceUI, for the four commission chips built by
     * setCommissionList.
     */
    private void setCommissionUI(int index) {
        for (int i = 0; i < 4; i++) {
            ScreenDao bean = commissionList.get(i);
            if (i == index) {
                bean.isChoise = true;
            } else {
                bean.isChoise = false;
            }
        }
        commissionAdapter.setData(commissionList);
    }

    /**
     * Chip positions 0 to 3 match the price ranges set by the chip click handler and looked up
     * again by priceMatching.
     */
    private void setPriceList() {
        priceList = new ArrayList<>();
        ScreenDao bean = new ScreenDao();
        bean.name = "10元以下";
        bean.isChoise = false;
        ScreenDao bean1 = new ScreenDao();
        bean1.name = "10元 - 50元";
        bean1.isChoise = false;
        ScreenDao bean2 = new ScreenDao();
        bean2.name = "50元 - 100元";
        bean2.isChoise = false;
        ScreenDao bean3 = new ScreenDao();
        bean3.name = "100元以上";
        bean3.isChoise = false;
        priceList.add(bean);
        priceList.add(bean1);
        priceList.add(bean2);
        priceList.add(bean3);

    }

    /**
     * Each label starts with the two-digit rate that the commission chip handler copies into the
     * text box through substring(0, 2).
     */
    private void setCommissionList() {
        commissionList = new ArrayList<>();
        ScreenDao bean = new ScreenDao();
        bean.name = "20%";
        bean.isChoise = false;
        ScreenDao bean1 = new ScreenDao();
        bean1.name ="30%";
        bean1.isChoise = false;
        ScreenDao bean2 = new ScreenDao();
        bean2.name = "40%";
        bean2.isChoise = false;
        ScreenDao bean3 = new ScreenDao();
        bean3.name = "50%";
        bean3.isChoise = false;
        commissionList.add(bean);
        commissionList.add(bean1);
        commissionList.add(bean2);
        commissionList.add(bean3);
    }

    @Override
    public void onViewModelNotify(Bundle object, int what) {
        super.onViewModelNotify(object, what);
        switch (what) {
            case 1:
                // Case 1 carries the requested page of goods under "DATA".
                list = (ArrayList<GoodsInfoDao>) object.getSerializable("DATA");
                if (list != null && list.size() != 0) {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty page sets up a linear list, the adapter and item clicks.
                    // Each item's tag holds its GoodsInfoDao, which is passed to
                    // GoodsDetailActivity.
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new GoodsCommonAdapter(this, list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        orderAdapter.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsInfoDao goodsDao = (GoodsInfoDao) v.getTag();
                                startActivity(new Intent(SearchResultPagerActivity.this, GoodsDetailActivity.class)
                                        .putExtra("goods", goodsDao));
                            }
                        };
                    } else {
                        // Pages above 1 are appended at the end. Page 1 goes through addItemTop,
                        // ends the refresh spinner and scrolls back to the first item.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            //设置RecyclerView 滚动到顶部
                            mLayoutManager.scrollToPositionWithOffset(0, 0);
                            mLayoutManager.setStackFromEnd(false);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than the page size is taken as the last page. A full page
                    // leaves the next page to be requested by load-more.
                    if (list.size() < mViewModel.getPageSize()) {
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        } else {
                            mViewBind.recycler.setFootViewGone();
                        }
                    } else {
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);

                    }
                } else {
                    // An empty first page shows the no-result view with a message chosen by type.
                    // An empty later page hides the empty view and leaves the list as it was.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_search_nodata;
                        if ("douyin".equals(from)){
                            dao.tips = "“抖音小店”中暂无相关商品";
                        } else if ("brandzone".equals(from)){
                            dao.tips = "“未找到相关专场";
                        }else {
                            dao.tips = "未找到相关商品";
                        }
                        mViewBind.emptyView.populate(dao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                    }
                }
                break;
            // Shows the network error view with a retry action. Retry always re-requests goods
            // from page 1 with the current sort and filters.
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao dao = new EmptyDao();
                dao.res = R.mipmap.net_err;
                dao.tips = "哎呀，网络出错了";
                TextView ivAction = findViewById(R.id.tv_action);
                ivAction.setVisibility(View.VISIBLE);
                ivAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewModel.setPage(1);
                        mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte,commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
                    }
                });
                mViewBind.emptyView.populate(dao);
                break;
            case 12:
                // Case 12 only ends the load-more footer.
                mViewBind.recycler.setloadMoreDone();
                break;
        }
    }



    /**
     * Builds the full-screen filter popup, wires its controls and shows it. It runs once:
     * afterwards mPopupWindow is non-null and onClick reshows the same popup. The views, lists and
     * adapters created here are used later by onClick, screenSure and the watchers.
     */
    private void initPopupWindow() {
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_screen, null, false);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // Gives the window a background so the focusable and outside-touch settings take
            // effect.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mPopupWindow.setContentView(popView);
        mPopupWindow.setClippingEnabled(false);
        RelativeLayout relativeLayout = popView.findViewById(R.id.rl_bottom);
        // When a navigation bar is showing, the bottom buttons are lifted by 40dp.
        if (AndroidUtils.isNavigationBarShow(((WindowManager) getSystemService(WINDOW_SERVICE)))) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(40));
            relativeLayout.setLayoutParams(layoutParams);
        }
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(DensityUtils.dp2px(10),DensityUtils.dp2px(61),0,0);
        TextView tv_price = popView.findViewById(R.id.price);
        tv_price.setLayoutParams(layoutParams1);
        funtions = popView.findViewById(R.id.funtions);
        etCommission = popView.findViewById(R.id.et_commission);
        etCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the commission to 100 by dropping the last typed character. Typing "101"
                // becomes "10". Calling setText here runs this watcher again, but the shorter
                // value passes, and setSelection moves the cursor back to the end.
                String strPrice = s.toString();
                if (!TextUtils.isEmpty(s.toString())){
                    if (Integer.valueOf(s.toString()) > 100){
                        String str = strPrice.substring(0,strPrice.length()-1);
                        etCommission.setText(str);
                        etCommission.setSelection(str.length());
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
        // Clearing the three boxes fires the price and commission watchers, which also clear those
        // chips. Shop and new-person chips are cleared directly. Nothing is applied until confirm.
        popView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowPrice.setText("");
                hightPrice.setText("");
                etCommission.setText("");
                shopIndex = -1;
                setShopAdapterUI(shopIndex);
                newPersonalList.get(0).isChoise = false;
                newPersonalAdapter.setData(newPersonalList);
            }
        });
        popView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                // Sets isOpen to false before the slide-out so the animation end dismisses the
                // popup. With sWidth of 375 the content moves from x 165 to 375.
                translateAnimation(StaticConstant.sWidth * 165 / 375,StaticConstant.sWidth);
                screenSure();
            }
        });
        popView.findViewById(R.id.v_close).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isOpen = false;
                        funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                        translateAnimation(StaticConstant.sWidth * 165 /375,StaticConstant.sWidth);
                    }
                });
        hightPrice.setOnEditorActionListener(mSearchEditorActionListener);
        etCommission.setOnEditorActionListener(mSearchEditorActionListener);
        // Must run after the three boxes above are found. The watchers call setPriceUI and
        // setCommissionUI, whose lists and adapters are created just below, before any text can
        // change.
        textCntentChange();
        RecyclerView rvProfit = popView.findViewById(R.id.rv_profit);
        RecyclerView priceRecycler = popView.findViewById(R.id.rv_price);
        rvProfit.setLayoutManager(new GridLayoutManager(this, 2));
        priceRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        setPriceList();
        setCommissionList();
        screenPriceAdapter = new ScreenAdapter(this, priceList);
        priceRecycler.setAdapter(screenPriceAdapter);
        screenPriceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item tag holds the chip position. Filling the boxes fires the price
                // watchers, which recheck the same chip through priceMatching, so chips and boxes
                // stay in step.
                int pos = Integer.valueOf(v.getTag().toString());
                choisePrice = true;
                setPriceUI(pos);
                switch (pos){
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

        commissionAdapter = new ScreenAdapter(this, commissionList);
        rvProfit.setAdapter(commissionAdapter);
        commissionAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseCommission = true;
                int pos = Integer.valueOf(v.getTag().toString());
                setCommissionUI(pos);
                ScreenDao screenProfitDao = commissionList.get(pos);
                // Takes the first two characters of the label, so "40%" puts "40" in the box.
                // CommissionTextWatcher then rechecks chip 2.
                etCommission.setText(screenProfitDao.name.substring(0,2));
                choiseCommission = false;

            }
        };
        RecyclerView newPersonalStore = popView.findViewById(R.id.rv_shop);
        TextView tv_shop = popView.findViewById(R.id.tv_shop);
        // Douyin results are fixed to one shop code in screenSure, so the shop chooser is hidden.
        if ("douyin".equals(from)){
            tv_shop.setVisibility(View.GONE);
            newPersonalStore.setVisibility(View.GONE);
        }
        setShopList();
        newPersonalStore.setLayoutManager(new GridLayoutManager(this, 2));
        shopAdapter = new ScreenAdapter(this, shopList);
        newPersonalStore.setAdapter(shopAdapter);
        shopAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.valueOf(v.getTag().toString());
                shopIndex = pos;
                // Shop chips toggle only when no type is given. That matches screenSure, which
                // reads the chips only in that case.
                if (TextUtils.isEmpty(from)){
                    setShopAdapterUI(pos);
                }

            }
        };
        setPersonalList();
        RecyclerView rv_new_personal = popView.findViewById(R.id.rv_new_personal);
        rv_new_personal.setLayoutManager(new GridLayoutManager(this, 2));
        newPersonalAdapter = new ScreenAdapter(this, newPersonalList);
        rv_new_personal.setAdapter(newPersonalAdapter);
        newPersonalAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single new-person chip simply flips. screenSure turns its state into
                // newPersonFlag 1 or -1.
                if (newPersonalList.get(0).isChoise){
                    newPersonalList.get(0).isChoise = false;
                }else {
                    newPersonalList.get(0).isChoise = true;
                }
                newPersonalAdapter.setData(newPersonalList);
            }
        };
        // The first open shows the popup at the bottom of the root layout and slides the content
        // in, the same as later opens in onClick.
        mPopupWindow.showAtLocation((View) findViewById(R.id.rootLayout), Gravity.BOTTOM, 0, 0);
        translateAnimation(StaticConstant.sWidth * 210 / 375,0);
    }

    private void setPersonalList() {
        newPersonalList = new ArrayList<>();
        ScreenDao bean = new ScreenDao();
        bean.name = "新人可选";
        bean.isChoise = false;
        newPersonalList.add(bean);

    }

    /**
     * Chip order gives the codes 1, 0 and 2 in screenSure and setShopAdapter.
     */
    private void setShopList() {
        shopList = new ArrayList<>();
        ScreenDao b1 = new ScreenDao();
        b1.name = "天猫";
        b1.isChoise = false;
        ScreenDao b2 = new ScreenDao();
        b2.name ="淘宝";
        b2.isChoise = false;
        ScreenDao b3 = new ScreenDao();
        b3.name = "小店";
        shopList.add(b1);
        shopList.add(b2);
        shopList.add(b3);
    }

    /**
     * -1 clears all shop chips. Any other index flips only that chip, so several shops can be
     * checked at once.
     */
    private void setShopAdapterUI(int pos){
        if (pos == -1){
            for (ScreenDao bean : shopList){
                bean.isChoise = false;
            }
        }else {
            ScreenDao bean = shopList.get(pos);
            if (bean.isChoise){
                bean.isChoise = false;
            }else {
                bean.isChoise = true;
            }
        }
        shopAdapter.setData(shopList);
    }
    /**
     * Rechecks chips from saved codes with the inverse of screenSure's mapping: code 0 checks chip
     * 1, code 1 checks chip 0, and other codes check chip 2. For example "1,2" checks chips 0 and
     * 2. A single code maps 0 to chip 1, 2 to chip 2 and anything else to chip 0.
     */
    private void setShopAdapter(String shopType) {
        if (TextUtils.isEmpty(shopType)){
            return;
        }
        if (shopType.contains(",")){
            String[] split = shopType.split(",");
            for (int i= 0; i < split.length;i++){
                if (Integer.valueOf(split[i]) == 0){
                    shopList.get(1).isChoise = true;
                }else if (Integer.valueOf(split[i]) == 1){
                    shopList.get(0).isChoise = true;
                }else {
                    shopList.get(2).isChoise = true;
                }
            }
        }else {
            if (Integer.valueOf(shopType) == 0){
                shopList.get(1).isChoise = true;
            }else if(Integer.valueOf(shopType) == 2){
                shopList.get(2).isChoise = true;
            }else {
                shopList.get(0).isChoise = true;
            }
        }
        shopAdapter.setData(shopList);
    }

    private TextView.OnEditorActionListener emptyEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }
    };

    /**
     * Shared by the search box, the high price box and the commission box. Returning false lets
     * the default keyboard action still run.
     */
    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (v.getId() == R.id.search_et) {
                // A non-empty search box replaces the keyword and searches from page 1 with the
                // current sort and filters. An empty box does nothing.
                if (!TextUtils.isEmpty(mViewBind.searchEt.getText())) {
                    mViewModel.setPage(1);
                    keyword = mViewBind.searchEt.getText().toString();
                    mViewModel.getGoodsList(keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag % 2,shopStringBuffer.toString());
                }
            } else if (v.getId() == R.id.et_commission) {
                // Pressing the keyboard action in either panel box applies the filters just as
                // confirm does, but leaves the panel open.
                screenSure();
                CommonUtils.hideKeyBoard(SearchResultPagerActivity.this);
            } else if (v.getId() == R.id.hight_price) {
                screenSure();
                CommonUtils.hideKeyBoard(SearchResultPagerActivity.this);
            }
            return false;
        }
    };

    /**
     * Listeners are held in fields so the same instances are attached by textCntentChange.
     */
    private PriceTextWatcher priceTextWatcher = new PriceTextWatcher();
    private PriceHightTextWatcher priceHightTextWatcher = new PriceHightTextWatcher();
    private CommissionTextWatcher commissionTextWatcher = new CommissionTextWatcher();

    private class PriceTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the new low price with the current high price, so the chips follow each
            // keystroke.
            priceMatching(s.toString(),hightPrice.getText().toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    private class PriceHightTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same as PriceTextWatcher, with the new high price paired with the current low price.
            priceMatching(lowPrice.getText().toString(),s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class CommissionTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            commissionMatching(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void textCntentChange() {
        lowPrice.addTextChangedListener(priceTextWatcher);
        hightPrice.addTextChangedListener(priceHightTextWatcher);
        etCommission.addTextChangedListener(commissionTextWatcher);
    }

    /**
     * Slides rl_content horizontally from start to end over 200 ms. fillAfter keeps it at the end
     * position. When it ends, the popup is dismissed only if isOpen is false, which the closing
     * paths set before calling this.
     */
    private void translateAnimation(int start, int end) {
        fromX = start;
        Animation animation = new TranslateAnimation(start, end, 0, 0);
        // Clears any running slide first so a quick reopen or close does not run two animations on
        // the content.
        rl_content.clearAnimation();
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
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
        rl_content.setAnimation(animation);
        animation.startNow();
    }

    int fromX =0;

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so event bus events are not delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
