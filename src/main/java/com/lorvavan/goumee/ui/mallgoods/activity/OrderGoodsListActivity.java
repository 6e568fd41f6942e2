/*
 * Shows a paged goods list whose kind comes from the "type" intent extra, with sort tabs and a
 * filter popup that slides in. The sort key (ordering) and the applied filters (price bounds,
 * commission, shop codes, new-person flag) are kept in fields, and every reload passes all of them
 * to OrderGoodsViewModel.getGoodsList. Results come back through onViewModelNotify. The popup is
 * built once, on its first open; its chips and text fields keep each other in step through
 * watchers, but the values only take effect when screenSure copies them into the fields. Any
 * change of sort or filter goes back to page 1.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.temp.TempView;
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
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.databinding.ActivityOrderGoodsListBinding;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.OrderGoodsViewModel;
import com.lorvavan.goumee.ui.search.activity.SearchPageActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsListActivity extends BasicActivity<ActivityOrderGoodsListBinding, OrderGoodsViewModel> {

    /**
     * Created on the first non-empty result, together with its LinearLayoutManager, and reused
     * after that; while it is null, an empty page 1 has nothing to clear.
     */
    GoodsCommonAdapter orderAdapter;
    /**
     * The page most recently delivered under msgFlag 1, which is not the full list on screen.
     */
    List<GoodsInfoDao> list;
    /**
     * Read from the "type" intent extra; init matches it against "volume", "douyin",
     * "commission_rate" and "discount" to pick a title.
     */
    private String listing;
    /**
     * The sort key sent with each request: "" (default), "-volume", "final_price", "-final_price"
     * or "-commission", set by the tab clicks in onClick.
     */
    private String ordering = "";
    private PopupWindow mPopupWindow;//筛选弹窗
    private View popView;
    private TextView personNew;
    private RelativeLayout rl_content;
    /**
     * Records the start offset of the last slide animation.
     */
    int fromX = 0;
    private int mDy;
    /**
     * The applied bounds and commission only change in screenSure; typing in the popup fields
     * alone does not affect requests.
     */
    private String fin_price_gte;//最低券后价
    private String final_price_lte;//最高券后价
    private String commission_rate_gte;//佣金比例
    /**
     * Each flag is true only while its chip handler is writing text into the fields.
     */
    private boolean choisePrice, choiseCommission;
    private ImageView ivTag;
    private ScreenAdapter screenPriceAdapter;
    private ScreenAdapter commissionAdapter, shopAdapter, newPersonalAdapter;
    private List<ScreenDao> priceList, commissionList, newPersonalList, shopList;
    private MainDialog couponDialog;
    private EditText lowPrice, hightPrice, etCommission;
    private RelativeLayout funtions;
    private String keyword;
    /**
     * After screenSure this is -1 when no shop is ticked, otherwise the code of the last ticked
     * shop; shopIndex is the last tapped chip position, or -1 after reset.
     */
    private int shopType = -1, shopIndex = -1;//1天猫，0淘宝，2小店
    /**
     * Comma-separated shop codes sent with each request, for example "1,2" for the first and third
     * chips; empty means no shop filter.
     */
    private StringBuffer shopStringBuffer = new StringBuffer();
    /**
     * Either -1 or 1. Requests send newPersonFlag % 2, which in Java is -1 or 1, since the
     * remainder keeps the sign of the dividend.
     */
    private int newPersonFlag = -1;

    /**
     * Reads listing and keyword from the intent before the view model exists; init relies on both
     * being set. ordering is still "" at this point.
     */
    @Override
    protected OrderGoodsViewModel attachViewModel() {
        listing = getIntent().getStringExtra("type");
        keyword = getIntent().getStringExtra("keyword");
        OrderGoodsViewModel orderViewModel = new OrderGoodsViewModel(this, ordering);
        mViewBind.setViewModel(orderViewModel);
        mViewBind.executePendingBindings();
        return orderViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A listing other than the four known values leaves the title empty and sends no
        // statistics.
        String title = "";
        if ("volume".equals(listing)) {
            title = "爆品库";
            mViewModel.pageStatistics("", "爆品库");
            mViewModel.appStatistics(5);
        } else if ("douyin".equals(listing)) {
            title = "抖音热销";
            mViewModel.pageStatistics("", "抖音热销");
            mViewModel.appStatistics(5);
        } else if ("commission_rate".equals(listing)) {
            title = "高佣榜";
            mViewModel.pageStatistics("", "高佣榜");
            mViewModel.appStatistics(5);
        } else if ("discount".equals(listing)) {
            title = "高折扣榜";
            mViewModel.pageStatistics("", "高折扣榜");
            mViewModel.appStatistics(5);
        }
        InitTitleView.setTitle(this, title);
        mViewBind.tvNomal.setOnClickListener(this);
        mViewBind.tvSale.setOnClickListener(this);
        mViewBind.rlPrice.setOnClickListener(this);
        mViewBind.tvCommission.setOnClickListener(this);
        mViewBind.rlClassification.setOnClickListener(this);
        mViewBind.searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderGoodsListActivity.this, SearchPageActivity.class));
            }
        });
        // The first load sends null for ordering and every filter, newPersonFlag % 2 = -1, and an
        // empty shop string.
        mViewModel.getGoodsList(listing, keyword, null, null, null, null, newPersonFlag % 2, shopStringBuffer.toString());
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1 and zeroes the scroll total, so the
                // scroll-based page trigger below counts from the top again.
                mViewModel.setPage(1);
                mDy = 0;
                mViewModel.getGoodsList(listing, keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so onViewModelNotify sees the new
                // page and appends rather than replaces.
                int page = mViewModel.getPage();
                page++;
                mViewModel.setPage(page);
                mViewModel.getGoodsList(listing, keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
            }
        });
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mDy adds up the vertical scroll offset since the last back-to-top or page-1
                // reload. It is not the adapter position.
                mDy += dy;
                // The back-to-top button is visible only while the accumulated offset is more than
                // twice StaticConstant.sHeight.
                if (mDy > StaticConstant.sHeight * 2) {
                    mViewBind.ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.ivBackTop.setVisibility(View.GONE);
                }
                // A second paging trigger fed by scroll distance. The threshold grows by
                // dp2px(154) * 20 for each page: on page 1 it is dp2px(770), and on page 2 it is
                // dp2px(3080) + dp2px(770). Once it is reached, the next page is requested.
                if (mDy >= (mViewModel.getPage() - 1) * DensityUtils.dp2px(154) * 20 + DensityUtils.dp2px(770)) {
                    int page = mViewModel.getPage();
                    page++;
                    mViewModel.setPage(page);
                    mViewModel.getGoodsList(listing, keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
                }
            }
        });
        mViewBind.ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing mDy keeps the scroll-based threshold in step with the list being back at
                // the top.
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    /**
     * Sort tabs update ordering and the tab colours, and then fall through to the reload at the
     * bottom. The filter tab only opens the popup and does not reload.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_nomal) {
            setScreenTitleColor(0);
            ordering = "";
        } else if (v.getId() == R.id.tv_sale) {
            setScreenTitleColor(1);
            ordering = "-volume";
        } else if (v.getId() == R.id.rl_price) {
            setScreenTitleColor(2);
            // The price tab cycles its direction. Coming from another sort it starts ascending
            // ("final_price", up arrow); after that, each tap swaps between "final_price" and
            // "-final_price".
            if (!ordering.contains("final_price")) {
                ordering = "final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            } else if ("-final_price".equals(ordering)) {
                ordering = "final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            } else {
                ordering = "-final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_down);
            }
        } else if (v.getId() == R.id.tv_commission) {
            ordering = "-commission";
            setScreenTitleColor(3);
        } else if (v.getId() == R.id.rl_classification) {
            // Marks the popup as open, so the slide-in animation's end does not dismiss it.
            isOpen = true;
            if (mPopupWindow == null) {
                // On the first open, initPopupWindow builds the popup and also shows it. Later
                // opens only show it again and replay the slide-in.
                initPopupWindow();
            } else {
                mPopupWindow.showAtLocation((View) findViewById(R.id.rootLayout), Gravity.BOTTOM, 0, 0);
                translateAnimation(StaticConstant.sWidth * 210 / 375, 0);
                funtions.setBackgroundColor(getResources().getColor(R.color.black_tran));
            }
            // Fills the fields back in from the applied values. Setting the text fires the price
            // and commission watchers, so the matching chips are ticked again as well.
            if (!TextUtils.isEmpty(fin_price_gte)) {
                lowPrice.setText(fin_price_gte);
            }
            if (!TextUtils.isEmpty(final_price_lte)) {
                hightPrice.setText(final_price_lte);
            }
            if (!TextUtils.isEmpty(commission_rate_gte)) {
                etCommission.setText(commission_rate_gte);
            }
            // Ticks the chips for the saved shop codes. A code string that is empty leaves the
            // chips as they are.
            setShopAdapter(shopStringBuffer.toString());//回填筛选信息
            if (newPersonFlag == 1) {
                if (newPersonalList != null)
                    newPersonalList.get(0).isChoise = true;
                if (newPersonalAdapter != null) {
                    newPersonalAdapter.setData(newPersonalList);
                }
            }
            // Moves focus onto the popup container, away from the text fields.
            funtions.setFocusable(true);
            funtions.setFocusableInTouchMode(true);
            funtions.requestFocus();
            funtions.requestFocusFromTouch();
        }
        // Each sort change restarts at page 1 with a zero scroll total, so the new order replaces
        // the list instead of being appended to it.
        if (v.getId() != R.id.rl_classification) {
            mViewModel.setPage(1);
            mDy = 0;
            mViewModel.getGoodsList(listing, keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
        }
    }

    /**
     * 佣金匹配
     */
    private void commissionMatching(String value) {
        // Clears every commission chip first. Only the exact strings "20", "30", "40" and "50"
        // tick chips 0 to 3; any other value, such as "25", leaves none ticked.
        setCommissionUI(-1);
        if (!TextUtils.isEmpty(value)) {
            switch (value) {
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
                default:
                    break;
            }
        }
    }

    /**
     * 价格变化首先进行值匹配，如果不在预设范围内，取消UI中的勾选
     */
    private void priceMatching(String lowString, String hightString) {
        // Maps the two bounds onto the four price chips. Low "100" ticks chip 3 if high is empty
        // or above 100 (high "150" → 3, high "80" → none). "50"/"100" ticks chip 2 and "10"/"50"
        // ticks chip 1. High "10" ticks chip 0 if low is empty or below 10 (low "0" → 0, low "12"
        // → none). Anything else clears all chips.
        if ("100".equals(lowString)) {
            if (!TextUtils.isEmpty(hightString)) {
                if (Float.valueOf(hightString) > 100)
                    setPriceUI(3);
                else
                    setPriceUI(-1);
            } else {
                setPriceUI(3);
            }
        } else if ("50".equals(lowString) && "100".equals(hightString)) {
            setPriceUI(2);
        } else if ("10".equals(lowString) && "50".equals(hightString)) {
            setPriceUI(1);
        } else if ("10".equals(hightString)) {
            if (!TextUtils.isEmpty(lowString)) {
                if (Float.valueOf(lowString) < 10)
                    setPriceUI(0);
                else
                    setPriceUI(-1);
            } else {
                setPriceUI(0);
            }
        } else {
            setPriceUI(-1);
        }
    }

    /**
     * 设置标题栏字体颜色
     */
    private void setScreenTitleColor(int type) {
        // The price arrow is hidden for every tab and shown again only for case 2, the price tab.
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
     * 按走筛选项结果请求接口
     */
    private void screenSure() {
        // Applying a filter restarts at page 1 with a zero scroll total, like a sort change.
        mViewModel.setPage(1);
        mDy = 0;
        final_price_lte = hightPrice.getText().toString();//最高券后价
        fin_price_gte = lowPrice.getText().toString();//最低券后价
        shopType = -1;
        shopStringBuffer.delete(0, shopStringBuffer.length());
        // Chip position is turned into a shop code: 0 → 1, 1 → 0, 2 → 2. For example, ticking the
        // first and third chips builds "1,2," and then trims it to "1,2".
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
        // Removes the trailing comma only when at least one code was added; an empty buffer has no
        // character to delete.
        if (!TextUtils.isEmpty(shopStringBuffer.toString())) {
            shopStringBuffer.deleteCharAt(shopStringBuffer.length() - 1);
        }
        if (!newPersonalList.get(0).isChoise) {
            newPersonFlag = -1;//无新人券
        } else {
            newPersonFlag = 1;//有新人券
        }
        // If both bounds are given with high below low, they are swapped. For example, low "80"
        // with high "20" is sent as fin_price_gte "20" and final_price_lte "80". The fields in the
        // popup keep their text.
        if (!TextUtils.isEmpty(final_price_lte) && !TextUtils.isEmpty(fin_price_gte) && Float.valueOf(final_price_lte) < Float.valueOf(fin_price_gte)) {
            fin_price_gte = hightPrice.getText().toString();
            final_price_lte = lowPrice.getText().toString();
        }
        commission_rate_gte = etCommission.getText().toString();//佣金比例
        // The filter tab is drawn highlighted unless every filter is empty.
        if (TextUtils.isEmpty(final_price_lte) && TextUtils.isEmpty(fin_price_gte) && TextUtils.isEmpty(commission_rate_gte) && newPersonFlag % 2 == 0 && shopType == -1) {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.text_666));
        } else {
            mViewBind.tvScreen.setTextColor(getResources().getColor(R.color.color_cf3c42));
        }
        mViewModel.getGoodsList(listing, keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
    }

    /**
     * 设置价格UI
     */
    private void setPriceUI(int index) {
        // Single selection over the fixed four price chips; an index of -1 clears all of them. The
        // loop count matches the four entries built by setPriceList.
        for (int i = 0; i < 4; i++) {
            ScreenDao screenDao = priceList.get(i);
            if (i == index) {
                screenDao.isChoise = true;
            } else {
                screenDao.isChoise = false;
            }
        }
        screenPriceAdapter.setData(priceList);
    }

    private void setCommissionUI(int index) {
        // The same single-selection rule for the four commission chips from setCommissionList.
        for (int i = 0; i < 4; i++) {
            ScreenDao screenDao = commissionList.get(i);
            if (i == index) {
                screenDao.isChoise = true;
            } else {
                screenDao.isChoise = false;
            }
        }
        commissionAdapter.setData(commissionList);
    }

    /**
     * 设置price数据
     */
    private void setPriceList() {
        priceList = new ArrayList<>();
        ScreenDao screenDao = new ScreenDao();
        screenDao.name = "10元以下";
        screenDao.isChoise = false;
        ScreenDao screenDao1 = new ScreenDao();
        screenDao1.name = "10元 - 50元";
        screenDao1.isChoise = false;
        ScreenDao screenDao2 = new ScreenDao();
        screenDao2.name = "50元 - 100元";
        screenDao2.isChoise = false;
        ScreenDao screenDao3 = new ScreenDao();
        screenDao3.name = "100元以上";
        screenDao3.isChoise = false;
        priceList.add(screenDao);
        priceList.add(screenDao1);
        priceList.add(screenDao2);
        priceList.add(screenDao3);
    }

    /**
     * 设置佣金比例数据
     */
    private void setCommissionList() {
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
     * 监听筛选页面的输入框
     */
    private void textCntentChange() {
        // These watchers keep the chips in step with typed values. They are registered after the
        // inline commission watcher in initPopupWindow, so on each change the 100 cap runs before
        // the chip match.
        lowPrice.addTextChangedListener(priceTextWatcher);
        hightPrice.addTextChangedListener(priceHightTextWatcher);
        etCommission.addTextChangedListener(commissionTextWatcher);
    }

    @Override
    public void onViewModelNotify(Bundle data, int msgFlag) {
        super.onViewModelNotify(data, msgFlag);
        switch (msgFlag) {
            case 1:
                // msgFlag 1 carries one page under "DATA". The result is placed by page number:
                // page 1 replaces the list, and higher pages are appended.
                list = (ArrayList<GoodsInfoDao>) data.getSerializable("DATA");
                if (list == null || list.size() == 0) {
                    // An empty page 1 clears any shown items and shows the empty view. An empty
                    // later page only hides the empty view, leaving the loaded items in place.
                    if (mViewModel.getPage() == 1) {
                        if (orderAdapter != null) {
                            orderAdapter.addItemTop(new ArrayList<GoodsInfoDao>());
                            orderAdapter.notifyDataSetChanged();
                        }
                        mViewBind.recycler.setReFreshComplete();
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao emptyDao = new EmptyDao();
                        emptyDao.res = R.mipmap.icon_nodata;
                        emptyDao.tips = "这里空空如也，啥也没有";
                        mViewBind.emptyView.populate(emptyDao);
                    } else {
                        mViewBind.emptyView.setVisibility(View.GONE);
                    }
                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(this));
                        orderAdapter = new GoodsCommonAdapter(this, list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        orderAdapter.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsInfoDao goodsInfoDao = (GoodsInfoDao) v.getTag();
                                startActivity(new Intent(OrderGoodsListActivity.this, GoodsDetailActivity.class).putExtra("goods", goodsInfoDao));
                            }
                        };
                    } else {
                        // Page 1 data replaces the list, ends the refresh and scrolls to the top.
                        // Later pages are added at the end.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                            LinearLayoutManager ll = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            ll.scrollToPositionWithOffset(0, 0);
                            ll.setStackFromEnd(false);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than getPageSize() means no more data. After page 1 the
                    // footer is just hidden; on later pages it switches to the no-more-data state.
                    // A full page keeps load-more enabled.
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
                }
                break;
            case 0:
                ((TempView) mTempView).setTempDrawable(R.mipmap.icon_nodata);
                ((TempView) mTempView).setEmptyHintStr(getResources().getString(R.string.inner_nodata_concern));
                showTempView(45042);
                ((TempView) mTempView).getBt().setVisibility(View.GONE);
                break;
            case 12:
                mViewBind.recycler.setloadMoreDone();
                break;
            // On a network error the empty view shows a retry action that resets the list in the
            // view model and then requests again with the current sort and filters.
            case 1099:
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.net_err;
                emptyDao.tips = "哎呀，网络出错了";
                TextView tvAction = findViewById(R.id.tv_action);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.onListRefresh();
                        mDy = 0;
                        mViewModel.getGoodsList(listing, keyword, ordering, final_price_lte, fin_price_gte, commission_rate_gte, newPersonFlag % 2, shopStringBuffer.toString());
                    }
                });
                mViewBind.emptyView.populate(emptyDao);
                break;
        }
    }

    /**
     * True while the popup is meant to stay open; the end of each slide animation dismisses the
     * popup only when this is false.
     */
    private boolean isOpen = true;

    //点击筛选，显示popupwindow
    private void initPopupWindow() {
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_screen, null, false);
        // The window is created once and later reused by onClick. It fills the screen, and its
        // empty BitmapDrawable background with outside-touch enabled lets touches outside close
        // it.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mPopupWindow.setContentView(popView);// 设置View
        // Turning clipping off lets the window extend past the screen edges, so full-screen
        // content can reach under the system bars.
        mPopupWindow.setClippingEnabled(false);
        RelativeLayout rl_bottom = popView.findViewById(R.id.rl_bottom);
        // When the navigation bar is showing, the bottom button row is raised by 40dp.
        if (AndroidUtils.isNavigationBarShow((WindowManager) getSystemService(WINDOW_SERVICE))) {
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.bottomMargin = DensityUtils.dp2px(40);
            rl_bottom.setLayoutParams(layoutParams1);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(61);
        layoutParams.leftMargin = DensityUtils.dp2px(10);
        TextView tv = popView.findViewById(R.id.price);
        tv.setLayoutParams(layoutParams);

        funtions = popView.findViewById(R.id.funtions);
        etCommission = popView.findViewById(R.id.et_commission);
        etCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                    // Caps the commission at 100 by dropping the last digit typed; for example
                    // "101" becomes "10". The setText call fires this watcher again, and the check
                    // then passes.
                    if (Integer.valueOf(s.toString()) > 100) {
                        content = content.substring(0, content.length() - 1);
                        etCommission.setText(content);
                        etCommission.setSelection(content.length());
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
        // Reset clears the inputs and chips only in the popup. The applied filters stay in force
        // until Sure is pressed; clearing the fields also clears the price and commission chips
        // through their watchers.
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
        popView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both Sure and close set isOpen to false before sliding the content from
                // sWidth*165/375 to sWidth, so the popup is dismissed when that animation ends.
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                translateAnimation(StaticConstant.sWidth * 165 / 375, StaticConstant.sWidth);
                screenSure();
            }
        });

        popView.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        screenPriceAdapter = new ScreenAdapter(this, priceList);
        rv_price.setAdapter(screenPriceAdapter);
        screenPriceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chip's position is read from its view tag. Tapping a range writes both
                // bounds; the ">100" chip leaves the high bound empty. The price watchers then
                // re-run priceMatching, which ticks the same chip again.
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
                    default:
                        break;
                }
                choisePrice = false;
            }
        };
        commissionAdapter = new ScreenAdapter(this, commissionList);
        rv_profit.setAdapter(commissionAdapter);
        commissionAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiseCommission = true;
                int position = Integer.valueOf(v.getTag().toString());
                setCommissionUI(position);
                ScreenDao screenDao = commissionList.get(position);
                // The first two characters of the chip name are used, so "30%" becomes "30"; this
                // works because every commission chip name has a two-digit number.
                etCommission.setText(screenDao.name.substring(0, 2));
                choiseCommission = false;
            }
        };
        setShopList();
        RecyclerView rv_shop = popView.findViewById(R.id.rv_shop);
        rv_shop.setLayoutManager(new GridLayoutManager(this, 2));
        shopAdapter = new ScreenAdapter(this, shopList);
        rv_shop.setAdapter(shopAdapter);
        shopAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop chips toggle on their own, so several can be ticked at once. The selection
                // is turned into codes only in screenSure.
                int position = Integer.valueOf(v.getTag().toString());
                shopIndex = position;
                setShopAdapterUI(position);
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
                // One toggle chip; screenSure turns its state into newPersonFlag 1 (ticked) or -1
                // (not ticked).
                if (newPersonalList.get(0).isChoise) {
                    newPersonalList.get(0).isChoise = false;
                } else {
                    newPersonalList.get(0).isChoise = true;
                }
                newPersonalAdapter.setData(newPersonalList);
            }
        };
        // The first open shows the popup here and slides the content in from sWidth*210/375 to 0.
        mPopupWindow.showAtLocation((View) findViewById(R.id.rootLayout), Gravity.BOTTOM, 0, 0);
        translateAnimation(StaticConstant.sWidth * 210 / 375, 0);
    }

    //设置店铺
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
        screenDao2.isChoise = false;
        shopList.add(screenDao);
        shopList.add(screenDao1);
        shopList.add(screenDao2);
    }

    //设置店铺筛选UI
    private void setShopAdapterUI(int index) {
        // Index -1 unticks every shop chip; any other index flips that single chip.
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
     * Turns saved codes back into chip positions, the reverse of screenSure: code 0 → chip 1, code
     * 1 → chip 0, other codes → chip 2. For example, "1,2" ticks chips 0 and 2. It only ticks
     * chips and never unticks them.
     */
    private void setShopAdapter(String index) {
        if (TextUtils.isEmpty(index)) {
            return;
        }
        if (index.contains(",")) {
            String[] split = index.split(",");
            for (int i = 0; i < split.length; i++) {
                if (Integer.valueOf(split[i]) == 0) {
                    shopList.get(1).isChoise = true;//淘宝
                } else if (Integer.valueOf(split[i]) == 1) {
                    shopList.get(0).isChoise = true;//天猫
                } else {
                    shopList.get(2).isChoise = true;//小店
                }
            }
        } else {
            if (Integer.valueOf(index) == 0) {
                shopList.get(1).isChoise = true;
            } else if (Integer.valueOf(index) == 2) {
                shopList.get(2).isChoise = true;
            } else {
                shopList.get(0).isChoise = true;
            }
        }
        shopAdapter.setData(shopList);
    }

    /**
     * 筛选页面动画
     */
    private void translateAnimation(int X1, int X2) {
        fromX = X1;
        TranslateAnimation translate = new TranslateAnimation(X1, X2, 0, 0);
        // Clears the previous animation so a new slide starts from X1 and not from wherever the
        // last one stopped. Fill-after keeps the content at X2 once the 200 ms run ends.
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
                // A slide-in leaves isOpen true and the popup stays open. A slide-out ends by
                // dismissing the window.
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
     * 响应回车
     */
    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Hides the keyboard. An editor action from the high price or commission field then
            // applies the filter straight away; returning false leaves the default editor handling
            // in place.
            CommonUtils.hideKeyBoard(OrderGoodsListActivity.this);
            if (v.getId() == R.id.et_commission) {
                screenSure();
            } else if (v.getId() == R.id.hight_price) {
                screenSure();
            }
            return false;
        }

    };

    /**
     * 设置新人可选
     */
    private void setPersonalList() {
        newPersonalList = new ArrayList<>();
        ScreenDao screenDao = new ScreenDao();
        screenDao.name = "新人可选";
        screenDao.isChoise = false;
        newPersonalList.add(screenDao);
    }

    /**
     * Each price field passes its new text along with the other field's current text, so
     * priceMatching always sees both bounds.
     */
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
}
