/*
 * Shows a paged, filterable goods list for the tab named by the "position" argument, using a
 * SecondSubViewModel that loads pages and reports back through onViewModelNotify. Header sort taps
 * and the slide-in filter popup both write to shared fields: ordering, the price bounds, the
 * commission bound, the new-person flag and the shop code string. Most requests pass those fields
 * to getGoodsList, whether they come from a refresh, a load-more, a retry, a header tap or a
 * filter confirm. Results arrive as numeric codes: code 1 fills, appends to or refreshes the
 * adapter and sets the list's load-more state, while other codes show empty or error views. The
 * filter popup is built on its first open, so its fields, option lists and adapters exist only
 * after that, and later opens reuse the same window.
 */
package com.lorvavan.goumee.ui.home.fragment;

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

import com.brilavik.mvvmframework.base.BaseFragment;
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
import com.lorvavan.goumee.databinding.FragmentSecondsubBinding;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 区分几个界面的相同fragment
 */
public class SecondSubFragment extends BaseFragment<FragmentSecondsubBinding, SecondSubViewModel> {
    /**
     * Latest page of goods from the view model. It is replaced on each code-1 notify, and the
     * adapter is first built with it.
     */
    private List<GoodsInfoDao> list;
    private GoodsCommonAdapter orderAdapter;
    private MainDialog couponDialog;
    private PopupWindow mPopupWindow;
    /**
     * Inflated content of the filter popup, created in initPopupWindow.
     */
    private View popView;
    /**
     * Tab key from the fragment arguments, read in setLayoutId and passed to the view model and to
     * every goods request.
     */
    private String position;
    /**
     * Tells the panel's slide animation whether it is opening. When it is false, the end of the
     * animation dismisses the popup.
     */
    private boolean isOpen = true;
    private EditText lowPrice, hightPrice, etCommission;
    private RelativeLayout funtions, rl_content;
    /**
     * These four lists back the popup's option grids, and each entry's isChoise flag is what its
     * adapter highlights. They are built in initPopupWindow and stay null until the popup first
     * opens.
     */
    private List<ScreenDao> priceList;
    private List<ScreenDao> commissionList;
    private List<ScreenDao> shopList;
    private List<ScreenDao> newPersonalList;
    private ScreenAdapter screenPriceAdapter, commissionAdapter, shopAdapter, newPersonalAdapter;
    private boolean choisePrice, choiseCommission;
    /**
     * Sort key sent with requests. It is empty for the default order, or "-volume", "final_price",
     * "-final_price" or "-commission", as set by header taps in onClick.
     */
    private String ordering = "";
    /**
     * Shop code of the last selected shop entry, or -1 when none is selected. screenSure uses it
     * to decide whether the filter label is highlighted.
     */
    private int shopType = -1;
    /**
     * Index of the last tapped shop entry, or -1 after a reset.
     */
    private int shopIndex = -1;
    /**
     * Running sum of vertical scroll deltas, used to decide when the back-to-top button shows. It
     * goes back to 0 when that button is tapped.
     */
    private int mDy;
    /**
     * Comma-separated codes of the selected shop entries, rebuilt by screenSure. An empty buffer
     * sends an empty string.
     */
    private StringBuffer shopStringBuffer = new StringBuffer();
    /**
     * Requests send newPersonFlag % 2, which in Java is 1 for a flag of 1 and -1 for a flag of -1.
     */
    private int newPersonFlag = -1;//1为选中新人可选，-1为未选中

    /**
     * These three bounds hold the text last confirmed in the popup, not what is currently typed in
     * its fields.
     */
    private String final_price_lte;//最高价格
    private String fin_price_gte;//最低价格
    private String commission_rate_gte;//最低佣金比例

    private String listing;

    /**
     * Registers for EventBus events, then wires pull-to-refresh and load-more, the five header
     * controls and the back-to-top button. The register here pairs with the unregister in
     * onDestroyView.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBind.recycler.setRefreshAndLoadMoreListener(new XRecycleView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current sort and the confirmed filters.
                mViewModel.setPage(1);
                mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag%2,shopStringBuffer.toString());
            }

            @Override
            public void onLoadMore() {
                // Load-more raises the page before asking, so the view model fetches page n+1.
                // onViewModelNotify then sees a page above 1 and appends the results.
                int page = mViewModel.getPage();
                mViewModel.setPage(page + 1);
                mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag%2,shopStringBuffer.toString());
            }
        });
        // The fragment itself handles clicks on the header controls, and onClick tells them apart
        // by view id.
        mViewBind.tvNomal.setOnClickListener(this);
        mViewBind.tvSale.setOnClickListener(this);
        mViewBind.rlPrice.setOnClickListener(this);
        mViewBind.tvCommission.setOnClickListener(this);
        mViewBind.rlClassification.setOnClickListener(this);
        mViewBind.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is summed over all scroll events, so mDy follows how far the list has moved
                // down from the top. Once it passes twice StaticConstant.sHeight the back-to-top
                // button shows, and it hides again when the sum drops back below that.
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
            public void onClick(View view) {
                // The scroll total is reset because backTop returns the list to the top. If the
                // large sum were kept, the button would show again on the next small scroll.
                backTop(mViewBind.recycler);
                mViewBind.ivBackTop.setVisibility(View.GONE);
                mDy = 0;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so RefreshDao events no longer reach a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Public reload entry. It asks for the default order with no price or commission bounds, but
     * still sends the stored new-person flag and shop codes. It does nothing while the binding is
     * null. The page is not reset here, so the request uses whatever page the view model holds.
     */
    public void getData() {
        if (mViewBind != null) {
            mViewModel.getGoodsList("", position, "", "", "",newPersonFlag%2,shopStringBuffer.toString());
        }
    }

    @Override
    protected int setLayoutId() {
        // position is read here, and attachViewModel passes it to SecondSubViewModel, so the view
        // model gets whatever value is set at that moment.
        position = getArguments().getString("position");
        return R.layout.fragment_secondsub;
    }

    @Override
    protected SecondSubViewModel attachViewModel() {
        // The new view model is bound into the layout and pending bindings run at once, so the
        // views reflect it before it is returned.
        SecondSubViewModel viewModel = new SecondSubViewModel(getActivity(),position);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    /**
     * Dispatches on the code sent by the view model. Code 12 finishes a load-more, 1 delivers a
     * page under the DATA key, 0 shows the empty view, and 1099 and 6 show the error art with a
     * retry action. Any other code is left to the base class call made first.
     */
    @Override
    public void onViewModelNotify(Bundle bundle, int what) {
        super.onViewModelNotify(bundle, what);
        switch (what) {
            case 12:
                mViewBind.recycler.setloadMoreDone();
                break;
            case 1:
                // A missing DATA entry gives null, which is handled the same way as an empty page.
                list = (ArrayList<GoodsInfoDao>) bundle.getSerializable("DATA");
                if (list == null || list.size() == 0) {
                    // An empty first page shows the empty view and returns early, so the adapter
                    // and the load-more state stay untouched.
                    if (mViewModel.getPage() == 1) {
                        mViewBind.emptyView.setVisibility(View.VISIBLE);
                        EmptyDao dao = new EmptyDao();
                        dao.res = R.mipmap.icon_nodata;
                        dao.tips = "暂无商品，去其他地方看看";
                        mViewBind.emptyView.populate(dao);
                        return;
                    } else {
                        //为第二页的时候会有空的情况发生
                        mViewBind.emptyView.setVisibility(View.GONE);
                        mViewBind.recycler.setloadMoreDone(false);//因为这个是没有返回数据的空数据，所以也去除上拉加载的显示
                        mViewBind.recycler.setloadMoreDone();
                        mViewBind.recycler.setNoMoreData(true);
                    }
                } else {
                    mViewBind.emptyView.setVisibility(View.GONE);
                    // The first non-empty page creates the layout manager and the adapter with
                    // this list. Every later page goes through the else branch.
                    if (orderAdapter == null) {
                        mViewBind.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        orderAdapter = new GoodsCommonAdapter(getActivity(), list);
                        mViewBind.recycler.setAdapter(orderAdapter);
                        // Item clicks get an empty listener, so tapping a goods row does nothing
                        // here.
                        orderAdapter.onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        };
                    } else {
                        // For later pages, results are appended. For page 1, the list scrolls to
                        // the top and the new results replace the old ones.
                        if (mViewModel.getPage() > 1) {
                            orderAdapter.addItemLast(list);
                        } else {
                            // The cast relies on the LinearLayoutManager set when the adapter was
                            // first created. After the jump to position 0, the refresh indicator
                            // is stopped once addItemTop has run.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mViewBind.recycler.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            layoutManager.setStackFromEnd(false);

                            orderAdapter.addItemTop(list);
                            mViewBind.recycler.setReFreshComplete();
                        }
                        orderAdapter.notifyDataSetChanged();
                    }
                    // A short first page leaves the load-more state alone, while a short later
                    // page closes load-more and marks no more data. For example, with a page size
                    // of 20, a page 3 holding 7 items ends paging.
                    if (list.size() < mViewModel.getPageSize()) {//如果已经小于每页设置的大小，可以认为是最后一页了
                        if (mViewModel.getPage() > 1) {
                            mViewBind.recycler.setloadMoreDone();
                            mViewBind.recycler.setNoMoreData(true);
                        }
                    } else {
                        // A full page (size >= page size) leaves the next page to be requested by
                        // load-more.
                        mViewBind.recycler.setloadMoreComplete();
                        mViewBind.recycler.setNoMoreData(false);
                    }
                }
                break;
            case 1099:
                // Shows the error art with a visible retry action. The action reloads page 1 with
                // the current sort and the confirmed filters.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao errorDao = new EmptyDao();
                errorDao.res = R.mipmap.net_err;
                errorDao.tips = "哎呀，网络出错了";
                TextView tv_action = (TextView) findViewById(R.id.tv_action);
                tv_action.setVisibility(View.VISIBLE);
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPage(1);
                        mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag%2,shopStringBuffer.toString());
                    }
                };
                tv_action.setOnClickListener(onClickListener);
                mViewBind.emptyView.populate(errorDao);
                break;
            case 0:
                // Code 0 shows the same art and text as an empty first page, without touching the
                // list.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao emptyDao = new EmptyDao();
                emptyDao.res = R.mipmap.icon_nodata;
                emptyDao.tips = "暂无商品，去其他地方看看";
                mViewBind.emptyView.populate(emptyDao);
                break;
            case 6:
                // Code 6 uses the error art with its own tip and the same page-1 retry as code
                // 1099.
                mViewBind.emptyView.setVisibility(View.VISIBLE);
                EmptyDao errorAuthDao = new EmptyDao();
                errorAuthDao.res = R.mipmap.net_err;
                errorAuthDao.tips = "令牌失效，请刷新";
                TextView authError = (TextView) findViewById(R.id.tv_action);
                authError.setVisibility(View.VISIBLE);
                final View.OnClickListener authErrorListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.setPage(1);
                        mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag%2,shopStringBuffer.toString());
                    }
                };
                authError.setOnClickListener(authErrorListener);
                mViewBind.emptyView.populate(errorAuthDao);
                break;
            default:
                break;
        }
    }

    /**
     * A header tap sets ordering and the highlight. Every tap except the filter entry then reloads
     * page 1 with the new order, while the filter entry instead opens the popup and fills it from
     * the confirmed filter fields.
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
            // Price taps cycle the order. From any non-price order the first tap gives
            // "final_price" with the up arrow, and each later tap flips between "-final_price"
            // with the down arrow and "final_price".
            if (!ordering.contains("final_price")) {
                ordering = "final_price";
                mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
            } else {
                if ("-final_price".equals(ordering)) {
                    ordering = "final_price";
                    mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_up);
                } else {
                    ordering = "-final_price";
                    mViewBind.ivPriceArrow.setImageResource(R.mipmap.icon_price_down);
                }
            }
        } else if (v.getId() == R.id.tv_commission) {
            // Commission sort is always descending, so tapping it again resends the same order.
            ordering = "-commission";
            setScreenTitleColor(3);
        } else if (v.getId() == R.id.rl_classification) {
            // isOpen is set before the slide-in so that the end of the animation does not dismiss
            // the popup.
            isOpen = true;
            if (mPopupWindow == null) {
                // The first open builds the popup, which also shows it and starts the slide-in.
                // Later opens reuse the window and only show and animate it again.
                initPopupWindow();
            } else {
                mPopupWindow.showAtLocation((View) findViewById(R.id.funtions), Gravity.BOTTOM, 0, 0);
                // The panel slides from 210/375 of StaticConstant.sWidth to 0. With a width of
                // 1080, that starts at an x offset of 604.
                translateAnimation((int) (210 * StaticConstant.sWidth / 375), 0);
                funtions.setBackgroundColor(getResources().getColor(R.color.black_tran));
            }
            //设置默认选中的条目
            if (!TextUtils.isEmpty(fin_price_gte)) {
                // Writing confirmed values back into the fields fires the text watchers, which
                // re-highlight any matching price or commission option. A field whose confirmed
                // value is empty keeps whatever text it last held.
                lowPrice.setText(fin_price_gte);
            }
            if (!TextUtils.isEmpty(final_price_lte)) {
                hightPrice.setText(final_price_lte);
            }
            if (!TextUtils.isEmpty(commission_rate_gte)) {
                etCommission.setText(commission_rate_gte);
            }
            // Re-ticks the shop entries from the confirmed codes. shopList and shopAdapter exist
            // at this point because the popup has been built above.
            setShopAdapter(shopStringBuffer.toString());
            // Only a confirmed flag of 1 is written back to the new-person option.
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
        // Every control other than the filter entry restarts from page 1, so results in the new
        // order are not mixed into pages fetched under the old one.
        if (v.getId() != R.id.rl_classification) {
            mViewModel.setPage(1);
            mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag%2,shopStringBuffer.toString());
        }
    }

    /**
     * Both price watchers call priceMatching with the low and high text. Each uses the edited text
     * for its own field and the current text of the other, so the preset highlight follows any
     * edit, including setText calls from option taps and from reset.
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

    /**
     * Runs commissionMatching on each change of the commission field, so typing 30 highlights the
     * 30% option.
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
     * 对收益的输入进行匹配
     *
     * @param s
     */
    private void commissionMatching(String s) {
        // All commission options are cleared first, so only an exact "20", "30", "40" or "50" ends
        // up highlighted. Input such as "25", or an empty field, leaves no option selected.
        setCommissionUI(-1);
        if (!TextUtils.isEmpty(s)) {
            switch (s) {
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
     * 对价格的输入进行匹配
     *
     * @param low
     * @param hight
     */

    private void priceMatching(String low, String hight) {
        // Maps the typed bounds to one of the four presets, index 0 to 3, or to -1 for none. A low
        // of "100" picks 3 when the high is empty or above 100, so 100 and 200 give 3, while 100
        // and 80 give -1. The exact pairs 50/100 and 10/50 give 2 and 1. A high of "10" picks 0
        // when the low is empty or below 10, so 0 and 10 give 0. Matching compares strings, so
        // "50.0" with "100" gives -1.
        if ("100".equals(low)) {
            if (!TextUtils.isEmpty(hight)) {
                if (Float.valueOf(hight) > 100) {
                    setPriceUI(3);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(3);
            }
            return;
        }
        if ("50".equals(low) && "100".equals(hight)) {
            setPriceUI(2);
            return;
        }
        if ("10".equals(low) && "50".equals(hight)) {
            setPriceUI(1);
            return;
        }
        if ("10".equals(hight)) {
            if (!TextUtils.isEmpty(low)) {
                if (Float.valueOf(low) < 10) {
                    setPriceUI(0);
                } else {
                    setPriceUI(-1);
                }
            } else {
                setPriceUI(0);
            }
            return;
        }
        setPriceUI(-1);
    }

    /**
     * Highlights one of tvNomal, tvSale, scaPrice or tvCommission by type 0 to 3 and greys the
     * rest. The price arrow is hidden first and shown again only for type 2, so it is visible only
     * while price sort is active.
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
            default:
                break;
        }
    }

    /**
     * Applies the popup's state: it copies the typed bounds, the new-person option and the shop
     * options into the request fields, then reloads page 1. It needs the popup to have been built,
     * since it reads the popup's fields and lists.
     */
    private void screenSure() {
        mViewModel.setPage(1);
        final_price_lte = hightPrice.getText().toString();
        fin_price_gte = lowPrice.getText().toString();
        if (!newPersonalList.get(0).isChoise) {
            newPersonFlag = -1;
        } else {
            newPersonFlag = 1;
        }
        shopType = -1;
        shopStringBuffer.delete(0, shopStringBuffer.length());
        // Shop index 0 maps to code 1, index 1 to code 0 and index 2 to code 2. Selecting the
        // first and third entries therefore builds "1,2" once the trailing comma is removed.
        // shopType ends as the code of the last selected entry, or -1 when none is selected.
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
        // Removes the trailing comma. This step is skipped for an empty buffer, which has no
        // character to delete.
        if (!TextUtils.isEmpty(shopStringBuffer.toString())) {
            shopStringBuffer.deleteCharAt(shopStringBuffer.length() - 1);
        }
        // If both bounds are set and the maximum is below the minimum, the two are swapped. Low 80
        // and high 20 become gte 20 and lte 80.
        if (!TextUtils.isEmpty(final_price_lte) && !TextUtils.isEmpty(fin_price_gte)) {
            if (Float.valueOf(final_price_lte) < Float.valueOf(fin_price_gte)) {
                fin_price_gte = hightPrice.getText().toString();
                final_price_lte = lowPrice.getText().toString();
            }
        }
        // The commission is read after the swap and is never compared with the price bounds.
        commission_rate_gte = etCommission.getText().toString();
        // The filter label turns the neutral colour only when no filter of any kind is set, and
        // takes the highlight colour otherwise.
        if (TextUtils.isEmpty(final_price_lte) && TextUtils.isEmpty(fin_price_gte) && TextUtils.isEmpty(commission_rate_gte) && newPersonFlag != 1 && shopType == -1) {
            mViewBind.tvScreen.setTextColor(getContext().getResources().getColor(R.color.text_666));
        } else {
            mViewBind.tvScreen.setTextColor(getContext().getResources().getColor(R.color.color_cf3c42));
        }

        // ordering is sent unchanged, so confirming a filter keeps the current header sort.
        mViewModel.getGoodsList(ordering, position, final_price_lte, fin_price_gte, commission_rate_gte,newPersonFlag%2,shopStringBuffer.toString());
    }

    /**
     * Selects one price option by index and clears the other three, and -1 clears them all. The
     * loop is fixed at four, matching the four entries built by setPriceList.
     */
    private void setPriceUI(int type) {
        for (int i = 0; i < 4; i++) {
            ScreenDao dao = priceList.get(i);
            if (i == type) {
                dao.isChoise = true;
            } else {
                dao.isChoise = false;
            }
        }
        screenPriceAdapter.setData(priceList);
    }

    /**
     * Works like setPriceUI for the four commission options: the matching index is selected, and
     * -1 clears all four.
     */
    private void setCommissionUI(int type) {
        for (int i = 0; i < 4; i++) {
            ScreenDao dao = commissionList.get(i);
            if (i == type) {
                dao.isChoise = true;
            } else {
                dao.isChoise = false;
            }
        }
        commissionAdapter.setData(commissionList);
    }

    /**
     * Left empty, so the base class's delayed-load callback does nothing in this fragment.
     */
    @Override
    protected void onDelayLoad() {

    }

    /**
     * Builds the four price presets. Their order matches the indices used by priceMatching and by
     * the price option click handler.
     */
    private void setPriceList() {
        priceList = new ArrayList<>();
        ScreenDao dao1 = new ScreenDao();
        dao1.name = "10元以下";
        dao1.isChoise = false;
        ScreenDao dao2 = new ScreenDao();
        dao2.name = "10元 - 50元";
        dao2.isChoise = false;
        ScreenDao dao3 = new ScreenDao();
        dao3.name = "50元 - 100元";
        dao3.isChoise = false;
        ScreenDao dao4 = new ScreenDao();
        dao4.name = "100元以上";
        dao4.isChoise = false;

        priceList.add(dao1);
        priceList.add(dao2);
        priceList.add(dao3);
        priceList.add(dao4);
    }

    /**
     * Builds the four commission presets. The first two characters of each name are what the click
     * handler writes into the commission field.
     */
    private void setCommissionList() {
        commissionList = new ArrayList<>();
        ScreenDao dao1 = new ScreenDao();
        dao1.name = "20%";
        dao1.isChoise = false;
        ScreenDao dao2 = new ScreenDao();
        dao2.name = "30%";
        dao2.isChoise = false;
        ScreenDao dao3 = new ScreenDao();
        dao3.name = "40%";
        dao3.isChoise = false;
        ScreenDao dao4 = new ScreenDao();
        dao4.name = "50%";
        dao4.isChoise = false;

        commissionList.add(dao1);
        commissionList.add(dao2);
        commissionList.add(dao3);
        commissionList.add(dao4);
    }

    /**
     * Attaches the watchers to the three popup fields. It is called only from initPopupWindow,
     * after lowPrice, hightPrice and etCommission have been found.
     */
    private void textCntentChange() {
        lowPrice.addTextChangedListener(priceTextWatcher);
        hightPrice.addTextChangedListener(priceHightTextWatcher);
        etCommission.addTextChangedListener(commissionTextWatcher);
    }


    /**
     * A RefreshDao event reloads page 1 with the default order and no price or commission bounds,
     * but keeps the new-person flag and shop codes. The stored ordering and bound fields are not
     * changed, so a later load-more sends them again.
     */
    @Subscribe
    public void onEventMainThread(RefreshDao list) {
        mViewModel.setPage(1);
        mViewModel.getGoodsList("", position, "", "", "",newPersonFlag%2,shopStringBuffer.toString());
    }

    /**
     * 侧滑滑入或者滑出动画
     *
     * @param start
     * @param end
     */
    private void translateAnimation(int start, int end) {
        // Slides rl_content horizontally from start to end over 200 ms and holds the end position.
        // Any running animation is cleared first. When the slide ends while isOpen is false the
        // popup is dismissed, so closing plays the slide-out before the window goes away.
        TranslateAnimation translateAnimation = new TranslateAnimation(start, end, 0, 0);
        rl_content.clearAnimation();
        translateAnimation.setDuration(200);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        rl_content.setAnimation(translateAnimation);
        translateAnimation.startNow();
    }


    /**
     * Builds the filter popup: a full-screen, focusable window holding the inflated layout, the
     * text fields and their watchers, the four option grids, and the reset, confirm and close
     * actions. It ends by showing the window and starting the slide-in.
     */
    private void initPopupWindow() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_screen, null, false);
        // 初始化pop
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//不设置此属性，外部就不能被点击
        }
        RelativeLayout rl_bottom = (RelativeLayout) popView.findViewById(R.id.rl_bottom);
        if (AndroidUtils.isNavigationBarShow((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(40);
            rl_bottom.setLayoutParams(params);
        }
        mPopupWindow.setContentView(popView);
        // Clipping is turned off so the window may extend past the screen bounds.
        mPopupWindow.setClippingEnabled(false);

        RelativeLayout.LayoutParams price = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        price.topMargin = DensityUtils.dp2px(61);
        price.leftMargin = DensityUtils.dp2px(10);
        (popView.findViewById(R.id.price)).setLayoutParams(price);
        funtions = (RelativeLayout) popView.findViewById(R.id.funtions);
        etCommission = (EditText) popView.findViewById(R.id.et_commission);
        etCommission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the commission at 100 by dropping the last typed character, so typing "101"
                // leaves "10". The setText call fires this watcher again with "10", which passes
                // the check, and the cursor is then moved to the end.
                String text = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                    // 佣金比例不超过100，超出时去掉最后输入的字符
                    if (Integer.valueOf(s.toString()) > 100) {
                        text = text.substring(0, text.length() - 1);
                        etCommission.setText(text);
                        etCommission.setSelection(text.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        int width = (int) (210 * StaticConstant.sWidth / 375);
        width = (width - DensityUtils.dp2px(31)) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, DensityUtils.dp2px(30));
        layoutParams.topMargin = DensityUtils.dp2px(12);
        layoutParams.leftMargin = DensityUtils.dp2px(10) + 1;
        rl_content = (RelativeLayout) popView.findViewById(R.id.rl_content);
        lowPrice = (EditText) popView.findViewById(R.id.low_price);
        hightPrice = (EditText) popView.findViewById(R.id.hight_price);
        // Reset clears the three fields, which through the watchers also clears the price and
        // commission highlights. It also unticks every shop option and the new-person option. The
        // confirmed filter fields stay as they were until confirm is tapped.
        popView.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                // Confirm closes and applies: with isOpen false, the end of the slide-out
                // dismisses the window, and screenSure reloads the list with the new filters.
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                // The slide-out starts at 165/375 of the width and ends at the full width.
                translateAnimation((int) (165 * StaticConstant.sWidth / 375), StaticConstant.sWidth);
                screenSure();
            }
        });
        popView.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close slides the panel out without calling screenSure, so typed values are not
                // applied but stay in the fields for the next open.
                isOpen = false;
                funtions.setBackgroundColor(getResources().getColor(R.color.tran));
                translateAnimation((int) (165 * StaticConstant.sWidth / 375), StaticConstant.sWidth);
            }
        });
        // The keyboard action on the high-price or commission field also confirms the filters.
        hightPrice.setOnEditorActionListener(mSearchEditorActionListener);
        etCommission.setOnEditorActionListener(mSearchEditorActionListener);
        RecyclerView rv_profit = (RecyclerView) popView.findViewById(R.id.rv_profit);
        RecyclerView rv_price = (RecyclerView) popView.findViewById(R.id.rv_price);

        rv_profit.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_price.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        setPriceList();
        setCommissionList();
        textCntentChange();
        screenPriceAdapter = new ScreenAdapter(getActivity(), priceList);
        rv_price.setAdapter(screenPriceAdapter);
        screenPriceAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the option index. The highlight is set first and the preset bounds
                // are written after it, and each setText runs priceMatching, which lands on the
                // same index once both fields are set. For index 3, a low of "100" with an empty
                // high gives 3.
                int type = Integer.valueOf(view.getTag().toString());
                choisePrice = true;
                setPriceUI(type);
                switch (type) {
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
        commissionAdapter = new ScreenAdapter(getActivity(), commissionList);
        rv_profit.setAdapter(commissionAdapter);
        commissionAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choiseCommission = true;
                int type = Integer.valueOf(view.getTag().toString());
                setCommissionUI(type);
                // Writes "20" for "20%", and likewise for the other options. The watcher then runs
                // commissionMatching, which selects the same index again.
                etCommission.setText(commissionList.get(type).name.substring(0, 2));
                choiseCommission = false;
            }
        };
        setShopList();
        RecyclerView rv__shop = (RecyclerView) popView.findViewById(R.id.rv_shop);
        rv__shop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopAdapter = new ScreenAdapter(getActivity(), shopList);
        rv__shop.setAdapter(shopAdapter);
        shopAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a shop option toggles it, so several shops can be ticked at once.
                int type = Integer.valueOf(view.getTag().toString());
                shopIndex = type;
                setShopAdapterUI(shopIndex);
            }
        };
        setPersonalList();
        RecyclerView rv_personal = (RecyclerView) popView.findViewById(R.id.rv_new_personal);
        rv_personal.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        newPersonalAdapter = new ScreenAdapter(getActivity(), newPersonalList);
        rv_personal.setAdapter(newPersonalAdapter);
        newPersonalAdapter.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the single new-person option. The change only reaches requests when the
                // filter is confirmed.
                if (newPersonalList.get(0).isChoise) {
                    newPersonalList.get(0).isChoise = false;//如果为true，则点击变false
                } else {
                    newPersonalList.get(0).isChoise = true;
                }
                newPersonalAdapter.setData(newPersonalList);
            }
        };
        mPopupWindow.showAtLocation((View) findViewById(R.id.funtions), Gravity.BOTTOM, 0, 0);
        translateAnimation((int) (210 * StaticConstant.sWidth / 375), 0);
    }

    /**
     * 设置一些个人选择内容
     */
    private void setPersonalList() {
        // Holds one option, and its flag at index 0 is what screenSure turns into newPersonFlag.
        newPersonalList = new ArrayList<>();
        ScreenDao newPersonalDao = new ScreenDao();
        newPersonalDao.name = "新人可选";
        newPersonalDao.isChoise = false;
        newPersonalList.add(newPersonalDao);
    }

    /**
     * 为商城列表添加数据
     */
    private void setShopList() {
        // The order of these three entries fixes the shop codes screenSure sends: index 0 is code
        // 1, index 1 is code 0 and index 2 is code 2.
        shopList = new ArrayList<>();
        ScreenDao sotre_tm = new ScreenDao();
        sotre_tm.name = "天猫";
        sotre_tm.isChoise = false;
        ScreenDao store_tb = new ScreenDao();
        store_tb.name = "淘宝";
        store_tb.isChoise = false;
        ScreenDao store_xd = new ScreenDao();
        store_xd.name = "小店";
        store_xd.isChoise = false;
        shopList.add(sotre_tm);
        shopList.add(store_tb);
        shopList.add(store_xd);
    }

    /**
     * 对于商城类型选择进行UI设置
     */
    private void setShopAdapterUI(int position) {
        // An index of -1 unticks every shop. Any other index toggles only that entry and leaves
        // the others as they are.
        if (position == -1) {
            for (ScreenDao dao : shopList) {
                dao.isChoise = false;
            }
        } else {
            ScreenDao dao = shopList.get(position);
            if (dao.isChoise) {
                dao.isChoise = false;
            } else {
                dao.isChoise = true;
            }
        }
        shopAdapter.setData(shopList);
    }

    /**
     * 设置默认店铺选择状态
     *
     * @param stroe
     */
    private void setShopAdapter(String stroe) {
        // Ticks the shop entries named by a confirmed code string, reversing the mapping in
        // screenSure. With commas, 0 ticks index 1, 1 ticks index 0 and any other code ticks index
        // 2. A single code 0 ticks index 1, 2 ticks index 2, and any other code ticks index 0. It
        // only sets flags, so entries not named keep their state, and an empty string returns
        // without refreshing the adapter.
        if (TextUtils.isEmpty(stroe)) {
            return;
        }
        if (stroe.contains(",")) {
            String[] stroes = stroe.split(",");
            for (int i = 0; i < stroes.length; i++) {
                if (Integer.valueOf(stroes[i]) == 0) {
                    shopList.get(1).isChoise = true;
                } else if (Integer.valueOf(stroes[i]) == 1) {
                    shopList.get(0).isChoise = true;
                } else {
                    shopList.get(2).isChoise = true;
                }
            }
        } else {
            if (Integer.valueOf(stroe) == 0) {
                shopList.get(1).isChoise = true;
            } else if (Integer.valueOf(stroe) == 2) {
                shopList.get(2).isChoise = true;
            } else {
                shopList.get(0).isChoise = true;
            }
        }

        shopAdapter.setData(shopList);
    }

    /**
     * Runs on a keyboard action from the high-price or commission field: it hides the keyboard and
     * applies the filters. Returning false lets the field's default action handling continue.
     */
    private TextView.OnEditorActionListener mSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            CommonUtils.hideKeyBoard(getActivity());
            if (textView.getId() == R.id.et_commission) {
                screenSure();
            } else if (textView.getId() == R.id.hight_price) {
                screenSure();
            }
            return false;
        }
    };
}
