/*
 * Shows one goods item's detail page and runs the sample-application, cart and copy flows that
 * start from it. The intent supplies a GoodsInfoDao and live_type, and onResume asks
 * GoodsDetailViewModel for the full detail. Every result comes back through onViewModelNotify,
 * keyed by a "type" string in the bundle. That callback fills the page through initData and
 * setKuranInfo, or opens one of the MainDialog popups. The fields goodsInfoDao, goodsSkuDao,
 * skuId, addressId and the dialog references carry state between these callbacks. Several branches
 * are chosen by a button's current label text rather than by a flag.
 */
package com.lorvavan.goumee.ui.mallgoods.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.lorvavan.goumee.MyApplication;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.GoodsDetailImageAdapter;
import com.lorvavan.goumee.adapter.RequirementAdapter;
import com.lorvavan.goumee.adapter.SpecificationsAdapter;
import com.lorvavan.goumee.dao.AddressItemDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsSkuDao;
import com.lorvavan.goumee.dao.PageStatistics;
import com.lorvavan.goumee.dao.RequirementDao;
import com.lorvavan.goumee.dao.SkuInfoDao;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.databinding.ActivityGoodsDetailBinding;
import com.lorvavan.goumee.ui.address.activity.AddressActivity;
import com.lorvavan.goumee.ui.address.activity.EditAddAddressActivity;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel;
import com.lorvavan.goumee.ui.my.activity.EquityActivity;
import com.lorvavan.goumee.ui.my.activity.GradeActivity;
import com.lorvavan.goumee.ui.my.activity.GradeResultActivity;
import com.lorvavan.goumee.ui.my.activity.VideoPlayerActivity;
import com.lorvavan.goumee.ui.webview.WebViewActivity;
import com.lorvavan.goumee.widget.X5WebView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Binds ActivityGoodsDetailBinding to GoodsDetailViewModel through BasicActivity. Clicks on the
 * views that init registers with this activity arrive in onClick below.
 */
public class GoodsDetailActivity extends BasicActivity<ActivityGoodsDetailBinding, GoodsDetailViewModel> {
    /**
     * Starts as the "goods" intent extra, whose id drives the detail request. Each "goodsDetail"
     * response replaces it. setKuranInfo, onClick and the dialogs read this field, not a
     * parameter.
     */
    private GoodsInfoDao goodsInfoDao;
    /**
     * Read from the "live_type" extra with default 0. Nonzero selects the listing flow, where
     * tvDouyin reads "申请寄样". Zero selects the sample-goods flow, where initData hides tvDouyin.
     */
    private int liveType;
    /**
     * couponDialog holds the sign-up dialog built by ShowDialog(). errDialog holds the latest
     * status dialog from ShowDialog(String, int). Callers check isShowing on them so a second copy
     * is not stacked on a visible one.
     */
    private MainDialog couponDialog, errDialog;
    /**
     * These views live in couponDialog's layout and stay null until ShowDialog() has built it.
     * setAddressData, the date dialog and the "apply" callbacks write to them on that basis.
     */
    private TextView tvTime, tvTips, tvUserInfo, tv_address, tvChangeAddress, tv_sign_up;
    private MainDialog noticeDialog, noticePermissionDialog;
    private RecyclerView recyclerView;
    private TextView tvPrice, tvSpec, kucun;
    private SpecificationsAdapter specificationsAdapter;
    /**
     * Addresses from the "address" response, or the single address returned through
     * onActivityResult. Null or empty means the user has none, and the sign-up dialog then asks
     * for one.
     */
    private List<AddressItemDao> list;
    /**
     * Id of the address shown in the sign-up dialog. setAddressData sets it to empty when no
     * address exists, and an empty id stops the sign-up button before getApplyFree is called.
     */
    private String addressId;
    private MainDialog SpeDialog;
    private TimePickerView pvTime;
    private TextView tv_content;
    /**
     * SKU entry from goodsSkuDao whose code matches the currently checked options. It stays at its
     * last value when no code matches, and setSkuUI takes skuId and the price from it.
     */
    private PageStatistics pageStatistics;
    private MainDialog checkDialog;
    private UserInfoDao userInfoDao;
    /**
     * Minimum level taken from the apply condition keyed "kuran_level_require". It is compared
     * with the stored "level" preference before sign-up, and the 4009 dialog shows it.
     */
    private int goodsLeve;
    /**
     * Selected statistics tab: 1 price, 2 commission, 3 sales, matching setStatisticsUI indexes 0,
     * 1 and 2. It is kept so each detail reload requests the chart for the tab chosen last.
     */
    private int imageType = 1;
    private int fromType = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected GoodsDetailViewModel attachViewModel() {
        // executePendingBindings applies the new view model to the binding at once instead of
        // waiting for the next frame.
        GoodsDetailViewModel goodsDetailModel = new GoodsDetailViewModel(this);
        mViewBind.setViewModel(goodsDetailModel);
        mViewBind.executePendingBindings();
        return goodsDetailModel;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void init(Bundle savedInstanceState) {
        setMyStatusBar(false, true, R.color.transparent);
        // Sizes the banner as a square as wide as the screen, StaticConstant.sWidth, so the scroll
        // threshold below falls halfway down the banner.
        ViewGroup.LayoutParams avLayoutParams = mViewBind.banner.getLayoutParams();
        avLayoutParams.width = StaticConstant.sWidth;
        avLayoutParams.height = StaticConstant.sWidth;
        mViewBind.banner.setLayoutParams(avLayoutParams);
        mViewBind.requirementRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBind.scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With sWidth at 1080 px, the white title bar replaces the floating back button
                // once the page has scrolled 540 px. Scrolling back above that restores the
                // transparent look.
                if (scrollY >= StaticConstant.sWidth / 2) {
                    mViewBind.rlWhite.setVisibility(View.VISIBLE);
                    mViewBind.vWhite.setBackgroundColor(getResources().getColor(R.color.white));
                    mViewBind.rlNomorBack.setVisibility(View.GONE);
                } else {
                    mViewBind.vWhite.setBackgroundColor(getResources().getColor(R.color.tran));
                    mViewBind.rlWhite.setVisibility(View.GONE);
                    mViewBind.rlNomorBack.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewBind.reShopInfo.setOnClickListener(this);
        mViewBind.rbCollect.setOnClickListener(this);
        mViewBind.rbHelp.setOnClickListener(this);
        mViewBind.rbYanzheng.setOnClickListener(this);
        mViewBind.tvBuy.setOnClickListener(this);
        mViewBind.tvDouyin.setOnClickListener(this);
        mViewBind.rlNomorBack.setOnClickListener(this);
        mViewBind.ivBack.setOnClickListener(this);
        // The extra must be a GoodsInfoDao. Without it the method stops here, after the listeners
        // above are set; onResume checks the same field, so no detail request is made either.
        goodsInfoDao = (GoodsInfoDao) getIntent().getSerializableExtra("goods");
        liveType = getIntent().getIntExtra("live_type", 0);

        if (goodsInfoDao == null) return;
        // The spacer under the title bar takes the status bar height, so the white bar's content
        // starts below the status bar area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtils.getStatusBarHeight(this));
        mViewBind.vWhite.setLayoutParams(params);

        mViewBind.priceContent.setOnClickListener(this);
        mViewBind.llCommission.setOnClickListener(this);
        mViewBind.llSale.setOnClickListener(this);
        // The chart image spans the screen less 30 dp at a 750:400 ratio. For a 1020 px width the
        // height is 1020*400/750 = 544 px after integer division.
        int srcWidth = StaticConstant.sWidth - DensityUtils.dp2px(30);
        int height = srcWidth * 400 / 750;
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(srcWidth, height);
        params1.bottomMargin = DensityUtils.dp2px(12);
        params1.leftMargin = DensityUtils.dp2px(15);
        mViewBind.ivStatistics.setLayoutParams(params1);

        mViewBind.fuliDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The welfare description dialog is built on the first tap and re-shown on later
                // taps.
                if (descDialog == null) {
                    ShowDescDialog();
                } else {
                    descDialog.show();
                }
            }
        });
        mViewBind.tvDetail.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the detail and everything derived from it is
        // fetched again after sign-up, address edits or visits to other pages. The "from" extra is
        // passed through unchanged.
        if (goodsInfoDao != null && !TextUtils.isEmpty(goodsInfoDao.id)) {
            mViewModel.getGoodsDetail(goodsInfoDao.id, getIntent().getStringExtra("from"));
        }

    }

    /**
     * Day labels for this year and next, built once by getDate. The first opening of the date
     * dialog swaps today's entry for a "今天" label.
     */
    private ArrayList<String> allDateList;
    /**
     * Wheel positions reported while the date dialog is open. They are copied into position,
     * mouthIndex and dayIndex only when the matching flag below is set.
     */
    private int choicePosition1;
    private int choicePosition2;
    private int choicePosition3;
    /**
     * Hour labels "00时" to "23时" (list1) and minute labels "00分" to "59分" (list2), filled by
     * getDate.
     */
    ArrayList<String> list1;
    ArrayList<String> list2;
    /**
     * Set when the user moves the matching wheel during the current opening, and cleared each time
     * ShowDialogDate runs. A wheel left untouched therefore keeps the previously confirmed value.
     */
    private boolean oneSelect;
    private boolean twoSelect;
    private boolean thridSelect;

    /**
     * Fills the price header, then either the kurangoods welfare card or the plain coupon card,
     * then the off-shelf overlay. It reads the goodsInfoDao field. initData calls it first, so
     * initData's later writes to the same views win.
     */
    private void setKuranInfo() {
        if (goodsInfoDao == null) return;
        // The welfare card is used only when kurangoods exists and its data_source is not 1.
        // Otherwise the plain coupon card in the else branch is shown.
        if (goodsInfoDao.kurangoods != null && goodsInfoDao.kurangoods.data_source != 1) {
            mViewBind.tvNew.setText("库然价");
            mViewBind.tvNewPrice.setText(StringUtil.numberFormatting(goodsInfoDao.kurangoods.show_price));
            if (goodsInfoDao.kurangoods.kuran_price != null) {//原价需要做比较
                // The parsed kuran_price is compared with final_price for user_type 2 and with
                // zk_final_price for other types. The current-price row appears only when
                // kuran_price is lower: 39.9 against 49.9 shows the row with 49.9.
                if (goodsInfoDao.user_type == 2) {
                    if (Double.valueOf(goodsInfoDao.kurangoods.kuran_price) < Double.valueOf(goodsInfoDao.final_price)) {//库然价
                        mViewBind.rlSecond.setVisibility(View.VISIBLE);
                        mViewBind.tvOlder.setText("现价 ¥ " + StringUtil.numberFormatting(goodsInfoDao.final_price + ""));
                    } else {
                        mViewBind.rlSecond.setVisibility(View.GONE);
                    }
                } else {
                    if (Double.valueOf(goodsInfoDao.kurangoods.kuran_price) < Double.valueOf(goodsInfoDao.zk_final_price)) {//库然价
                        mViewBind.rlSecond.setVisibility(View.VISIBLE);
                        mViewBind.tvOlder.setText("现价 ¥ " + StringUtil.numberFormatting(goodsInfoDao.zk_final_price + ""));
                    } else {
                        mViewBind.rlSecond.setVisibility(View.GONE);
                    }
                }
            }
            mViewBind.rlGoodsYouhuiInfo.setVisibility(View.GONE);
            mViewBind.llKuranInfo.setVisibility(View.VISIBLE);

            // A kurangoods rate of zero or less falls back to the goods commission_rate under the
            // "佣金" title. Rates are stored ×100, so 2050 becomes 20.5. If numberFormatting yields
            // "20.5", the first six characters "20.5% " are dark and the estimate after them grey.
            if (goodsInfoDao.kurangoods.commission_rate <= 0) {
                mViewBind.tvCommissionTitle.setText("佣金");
                float rate = (float) goodsInfoDao.commission_rate / 100;
                mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting(rate + "")
                                + "%  (预计¥" + StringUtil.numberFormatting(goodsInfoDao.kurangoods.show_commission + "") + ")",
                        (StringUtil.numberFormatting((float) goodsInfoDao.commission_rate / 100 + "") + "% ").length()));
            } else {
                mViewBind.tvCommissionTitle.setText("库然高佣");
                float rate = (float) goodsInfoDao.kurangoods.commission_rate / 100;
                mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting(rate + "") + "%  (预计¥" + StringUtil.numberFormatting(goodsInfoDao.kurangoods.show_commission + "") + ")",
                        (StringUtil.numberFormatting((float) goodsInfoDao.kurangoods.commission_rate / 100 + "") + "% ").length()));
            }

            // The guarantee row needs a start time. Its grey part begins after "佣金≥" plus
            // lock_rate.
            if (goodsInfoDao.lock_rate_start_time == null || TextUtils.isEmpty(goodsInfoDao.lock_rate_start_time)) {
                mViewBind.rlWelfareCommissionBaozhang.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareCommissionBaozhang.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareCommissionBaozhang.setText(getStageTextGray("佣金≥" + goodsInfoDao.lock_rate + " "
                                + "(时间" + goodsInfoDao.lock_rate_start_time + "-" + goodsInfoDao.lock_rate_end_time + ")",
                        ("佣金≥" + goodsInfoDao.lock_rate).length()));
            }


            // The coupon row is hidden when numberFormatting renders the amount as "0".
            if ("0".equals(StringUtil.numberFormatting(goodsInfoDao.kurangoods.coupon_amount + ""))) {
                mViewBind.rlWelfareCoupon.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareCoupon.setVisibility(View.VISIBLE);
                // Dates arrive as yyyy-MM-dd and are converted through DateUtils to yyyy.MM.dd,
                // and a null date becomes an empty string. Both dates give a range, only an end
                // date gives "…过期", and any other mix shows the amount alone.
                String startTime = goodsInfoDao.kurangoods.coupon_start_time == null ? "" :
                        DateUtils.timeFormat(DateUtils.getMillis(goodsInfoDao.kurangoods.coupon_start_time, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                String endTime = goodsInfoDao.kurangoods.coupon_end_time == null ? "" :
                        DateUtils.timeFormat(DateUtils.getMillis(goodsInfoDao.kurangoods.coupon_end_time, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    mViewBind.tvWelfareCoupon.setText(getStageTextGray(StringUtil.numberFormatting(goodsInfoDao.kurangoods.coupon_amount + "") +
                                    "元 " + " (" + startTime + "-" + endTime + ")",
                            (StringUtil.numberFormatting(goodsInfoDao.kurangoods.coupon_amount + "") + "元").length()));
                } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    mViewBind.tvWelfareCoupon.setText(getStageTextGray(StringUtil.numberFormatting(goodsInfoDao.kurangoods.coupon_amount + "") +
                                    "元 " + " (" + endTime + "过期)",
                            (StringUtil.numberFormatting(goodsInfoDao.kurangoods.coupon_amount + "") + "元").length()));
                } else {
                    mViewBind.tvWelfareCoupon.setText
                            (StringUtil.numberFormatting(goodsInfoDao.kurangoods.coupon_amount + "") + "元 ");
                }
            }
            // A reduction that formats to "0" hides the row. Otherwise the row shows the amount
            // between "立减" and "元".
            if ("0".equals(StringUtil.numberFormatting(goodsInfoDao.kurangoods.reduction_amount + ""))) {
                mViewBind.rlWelfareReduction.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareReduction.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareReduction.setText("立减" + StringUtil.numberFormatting(goodsInfoDao.kurangoods.reduction_amount + "") + "元");
            }
            if (TextUtils.isEmpty(goodsInfoDao.kurangoods.gift_info)) {
                mViewBind.rlWelfareZhengpin.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareZhengpin.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareZhengpin.setText(goodsInfoDao.kurangoods.gift_info);

            }
            // is_support_send 1 shows the free-sample row. is_recycle 1 says the sample must be
            // sent back after use; any other value says it need not be.
            if (goodsInfoDao.kurangoods.is_support_send == 1) {
                mViewBind.rlWelfareMianfei.setVisibility(View.VISIBLE);
                if (goodsInfoDao.kurangoods.is_recycle != 1) {
                    mViewBind.tvWelfareMianfei.setText("样品无需寄回");
                } else {
                    mViewBind.tvWelfareMianfei.setText("借用结束后需将样品寄回");
                }
            } else {
                mViewBind.rlWelfareMianfei.setVisibility(View.GONE);
            }

            // No buy_send object, or a buy_count of 0, hides the row. buy_count 2 with send_count
            // 3 shows "拍2发3".
            if (goodsInfoDao.kurangoods.buy_send == null||goodsInfoDao.kurangoods.buy_send.buy_count==0) {
                mViewBind.rlWelfareDuofa.setVisibility(View.GONE);
            } else {
                mViewBind.rlWelfareDuofa.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareDuofa.setText("拍" + goodsInfoDao.kurangoods.buy_send.buy_count + "发" + goodsInfoDao.kurangoods.buy_send.send_count);
            }


        } else {//卡片展示普通优惠信息
            // The plain card shows when kurangoods is missing or has data_source 1. A non-zero
            // coupon shows final_price as the after-coupon price with zk_final_price struck
            // through. Otherwise final_price alone appears under "现价".
            mViewBind.rlGoodsYouhuiInfo.setVisibility(View.VISIBLE);
            mViewBind.llKuranInfo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goodsInfoDao.coupon_amount + "") && !"0".equals(StringUtil.numberFormatting(goodsInfoDao.coupon_amount + ""))) {
                mViewBind.tvNew.setText("券后价");
                mViewBind.tvNewPrice.setText(StringUtil.numberFormatting(goodsInfoDao.final_price));
                mViewBind.rlSecond.setVisibility(View.VISIBLE);
                mViewBind.tvOlder.setText("现价 ¥ " + StringUtil.numberFormatting(goodsInfoDao.zk_final_price));
                mViewBind.tvOlder.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
                mViewBind.tvOlder.getPaint().setAntiAlias(true);//去掉锯齿
            } else {
                mViewBind.rlSecond.setVisibility(View.GONE);
                mViewBind.tvNew.setText("现价");
                mViewBind.tvNewPrice.setText(StringUtil.numberFormatting(goodsInfoDao.final_price + ""));
            }
        }
        // The overlay appears when kurangoods is missing or is_on_sale is 2, and is hidden for 1;
        // any other value leaves its visibility as it was. Setting even an empty click listener
        // makes the overlay clickable, so it takes taps instead of passing them to the views under
        // it.
        if (goodsInfoDao.kurangoods == null) {
            mViewBind.lowerShelf.setVisibility(View.VISIBLE);
            mViewBind.lowerShelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            if (goodsInfoDao.kurangoods.is_on_sale == 2) {
                mViewBind.lowerShelf.setVisibility(View.VISIBLE);
                mViewBind.lowerShelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (goodsInfoDao.kurangoods.is_on_sale == 1) {
                mViewBind.lowerShelf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the whole page from one detail response. The call from onViewModelNotify passes the
     * same object that it has just stored in the field, and setKuranInfo reads the field, so the
     * field must be assigned before this call. Several steps write tvDouyin in turn, and the last
     * one that applies decides its state.
     */
    public void initData(GoodsInfoDao goodsInfoDao) {
        if (goodsInfoDao == null) return;
        setKuranInfo();
        // The shop name box is 180 dp wide with a 51 dp left margin. Only the branch for user_type
        // values other than 0 and 1 adds a 12 dp top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(180),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // user_type picks the shop icon. Types 0 and 1 keep the trend, shop-score and sales rows,
        // and type 1 also shows the tvDetail link. Any other value hides those rows and the
        // welfare description and relabels rbHelp "上架橱窗", a label onClick checks.
        if (goodsInfoDao.user_type == 0) {
            mViewBind.ivFlag.setImageResource(R.mipmap.icon_taobao);
            mViewBind.tvGoodsName.setText("        " + goodsInfoDao.title);
        } else if (goodsInfoDao.user_type == 1) {
            mViewBind.ivFlag.setImageResource(R.mipmap.icon_tianmao);
            mViewBind.tvGoodsName.setText("        " + goodsInfoDao.title);
            mViewBind.tvDetail.setVisibility(View.VISIBLE);
            mViewBind.goodsnameDiv.setVisibility(View.VISIBLE);
        } else {
            mViewBind.ivFlag.setImageResource(R.mipmap.icon_douyin_shop);
            mViewBind.tvGoodsName.setText("        " + goodsInfoDao.title);
            mViewBind.llQushi.setVisibility(View.GONE);
            mViewBind.vQushi.setVisibility(View.GONE);
            mViewBind.llShopScore.setVisibility(View.GONE);
            mViewBind.tvSale.setVisibility(View.GONE);
            params.topMargin = DensityUtils.dp2px(12);
            mViewBind.fuliDesc.setVisibility(View.GONE);
            mViewBind.rbHelp.setText("上架橱窗");
        }
        params.leftMargin = DensityUtils.dp2px(51);
        mViewBind.tvShopnick.setLayoutParams(params);
        // The image list scrolls with the outer scroll view, so its layout manager turns off
        // vertical scrolling of its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewBind.recycler.setLayoutManager(layoutManager);
        mViewBind.recycler.setAdapter(new GoodsDetailImageAdapter(this, goodsInfoDao.small_images_list));
        //因为有的时候会出现详情图，缩略图都是空的情况，这时候以大图的白底图和商品图替之
        if (goodsInfoDao.small_images_list.size() == 0) {
            if (TextUtils.isEmpty(goodsInfoDao.white_image)) {
                goodsInfoDao.small_images_list.add(goodsInfoDao.pict_url);
            } else {
                goodsInfoDao.small_images_list.add(goodsInfoDao.white_image);
            }
        }

        // After the fallback the banner gets at least one entry, and a single entry turns looping
        // off in setConvenientBanner.
        setConvenientBanner(goodsInfoDao.small_images_list);
        // This runs after setKuranInfo, so the text here replaces the guarantee text set there.
        if (TextUtils.isEmpty(goodsInfoDao.lock_rate_start_time)) {
            mViewBind.lockInfo.setVisibility(View.GONE);
        } else {
            mViewBind.lockInfo.setVisibility(View.VISIBLE);
            mViewBind.tvWelfareCommissionBaozhang.setText(getStageTextGray("佣金保障" + "≥" + goodsInfoDao.lock_rate + " "
                            + "(时间" + goodsInfoDao.lock_rate_start_time + "-" + goodsInfoDao.lock_rate_end_time + ")",
                    ("佣金≥" + goodsInfoDao.lock_rate).length()));
        }


        // Sales of 10000 or more are shown in units of 万. 25000 gives 2.5 before
        // numberFormattingRoundDown, then "月销 2.5万". Smaller counts are shown as given. volume
        // must be an integer string for Integer.valueOf.
        if (!TextUtils.isEmpty(goodsInfoDao.volume)) {
            if (Integer.valueOf(goodsInfoDao.volume) >= 10000) {
                double aDouble = (double) Double.valueOf(goodsInfoDao.volume) / 10000;
                mViewBind.tvSale.setText("月销 " + StringUtil.numberFormattingRoundDown(aDouble + "") + "万");
            } else {
                mViewBind.tvSale.setText("月销 " + goodsInfoDao.volume);
            }
        }
        // A non-zero coupon shows its amount with the first three characters "优惠券" in text_666 and
        // the rest in color_f43324. The expiry line replaces dashes with dots. A remaining count
        // of 10000 or more is shortened to 万 the same way as sales.
        if (!TextUtils.isEmpty(goodsInfoDao.coupon_amount + "") && !"0".equals(StringUtil.numberFormatting(goodsInfoDao.coupon_amount + ""))) {
            mViewBind.rlInfo.setVisibility(View.VISIBLE);
            mViewBind.tvCouponPrice.setText(getStageText("优惠券" + StringUtil.numberFormatting(goodsInfoDao.coupon_amount + "") + "元", 3));
            if (!TextUtils.isEmpty(goodsInfoDao.coupon_end_time)) {
                String show_remain_count = goodsInfoDao.coupon_remain_count;
                if (!TextUtils.isEmpty(goodsInfoDao.coupon_remain_count) && Integer.valueOf(goodsInfoDao.coupon_remain_count) >= 10000) {
                    double aDouble = (double) Double.valueOf(goodsInfoDao.coupon_remain_count) / 10000;
                    show_remain_count = StringUtil.numberFormattingRoundDown(aDouble + "") + "万";
                }
                mViewBind.tvCouponInfo.setText("(" + goodsInfoDao.coupon_end_time.replaceAll("-", ".") + "过期，剩余"
                        + show_remain_count + "张 )");
            }
            mViewBind.topCoupon.setVisibility(View.VISIBLE);
            mViewBind.couponInfo.setVisibility(View.VISIBLE);
        } else {
            mViewBind.topCoupon.setVisibility(View.VISIBLE);
            mViewBind.couponInfo.setVisibility(View.GONE);
        }

        // Commission is also stored ×100: 2050 shows as "佣金20.5%", with the first two characters
        // in text_666 and the rest in color_f43324.
        mViewBind.tvCommission.setText(getStageText("佣金" + StringUtil.numberFormatting((float) goodsInfoDao.commission_rate / 100 + "") + "%", 2));
        mViewBind.tvCommissionInfo.setText("(预计¥" + StringUtil.numberFormatting(goodsInfoDao.commission + "") + ")");
        GlideUtils.loadImage(this, 5, goodsInfoDao.shop__pict_url, mViewBind.ivShopLogo);
        mViewBind.tvShopnick.setText(goodsInfoDao.shop_title);
        // shop_dsr is stored ×10000 and shown with one decimal, rounded half up. 46800 gives 4.68,
        // displayed as 4.7.
        double v = new BigDecimal((float) goodsInfoDao.shop_dsr / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mViewBind.tvScore.setText(v + "");
        // The checked state and label follow is_favorite. onClick sends its negation, and the
        // "collect" response writes the result back here.
        mViewBind.rbCollect.setChecked(goodsInfoDao.is_favorite);
        if (goodsInfoDao.is_favorite) {
            mViewBind.rbCollect.setText("已收藏");
        } else {
            mViewBind.rbCollect.setText("收藏");
        }
        // Only the statistics page name and tvDouyin differ between the two flows. In both,
        // user_type 2 gets "复制商品名" and other types "复制商品链接", the label onClick branches on.
        if (liveType != 0) {

            if (goodsInfoDao.user_type == 2) {
                mViewBind.tvBuy.setText("复制商品名");
            } else {
                mViewBind.tvBuy.setText("复制商品链接");
            }
            mViewBind.tvDouyin.setText("申请寄样");
            mViewModel.pageStatistics("", "商品详情页");
        } else {
            mViewBind.tvDouyin.setVisibility(View.GONE);
            mViewModel.pageStatistics("", "寄样商品详情页");
            if (goodsInfoDao.user_type == 2) {
                mViewBind.tvBuy.setText("复制商品名");
            } else {
                mViewBind.tvBuy.setText("复制商品链接");
            }
        }

        // An empty sell_point hides the selling-point row and its divider together.
        if (TextUtils.isEmpty(goodsInfoDao.sell_point)) {
            mViewBind.rlSelling.setVisibility(View.GONE);
            mViewBind.divSelling.setVisibility(View.GONE);
        } else {
            mViewBind.divSelling.setVisibility(View.VISIBLE);
            mViewBind.rlSelling.setVisibility(View.VISIBLE);
            mViewBind.tvSellingPoint.setText(goodsInfoDao.sell_point) ;
        }


        // When the detail has no kurangoods, the benefit, schedule and new-user rows keep whatever
        // state the layout or an earlier load left.
        if (goodsInfoDao.kurangoods != null) {
            if (TextUtils.isEmpty(goodsInfoDao.kurangoods.benefit)) {
                mViewBind.rlMoneyPoint.setVisibility(View.GONE);
                mViewBind.moneyPoint.setVisibility(View.GONE);
            } else {
                mViewBind.rlMoneyPoint.setVisibility(View.VISIBLE);
                mViewBind.moneyPoint.setVisibility(View.VISIBLE);
                mViewBind.tvMoneyPoint.setText(goodsInfoDao.kurangoods.benefit);
            }


            // Schedule dates are converted from yyyy-MM-dd to yyyy.MM.dd. Both dates give
            // "start-end", only an end gives "至end", only a start gives "start开始", and neither
            // hides the row.
            if (TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_start_date)
                    && TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_end_date)
            ) {
                mViewBind.llPaiqi.setVisibility(View.GONE);
            } else {
                mViewBind.llPaiqi.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_start_date)
                        && !TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_end_date)) {
                    String start_time = DateUtils.timeFormat(DateUtils.getMillis(goodsInfoDao.kurangoods.schedule_start_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                    String end_time = DateUtils.timeFormat(DateUtils.getMillis(goodsInfoDao.kurangoods.schedule_end_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                    mViewBind.tvPaiqi.setText(start_time + "-" + end_time);
                } else if (TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_start_date)) {
                    String end_time = DateUtils.timeFormat(DateUtils.getMillis(goodsInfoDao.kurangoods.schedule_end_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                    mViewBind.tvPaiqi.setText("至" + end_time);
                } else {
                    String start_time = DateUtils.timeFormat(DateUtils.getMillis(goodsInfoDao.kurangoods.schedule_start_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                    mViewBind.tvPaiqi.setText(start_time + "开始");
                }
            }

            // The new-user block applies only in the listing flow and only for goods whose
            // is_support_new is "1". The stock row follows the stored "is_new" flag. A new user
            // facing new_inventory "0" gets a grey "已抢完" button, which onClick then ignores.
            if ("1".equals(goodsInfoDao.kurangoods.is_support_new)) {//判断此商品是否支持新人的处理
                if (liveType != 0) {
                    if (goodsInfoDao.kurangoods.new_inventory != null) {
                        mViewBind.tvNewpersonStock.setText("新人样品库存剩余" + goodsInfoDao.kurangoods.new_inventory + "件");
                    }
                    if ("true".equals(PreferenceHelper.getIntance().readString("is_new"))) {
                        mViewBind.llNewperson.setVisibility(View.VISIBLE);
                        mViewBind.viewNewpersonDiv.setVisibility(View.VISIBLE);
                    } else {
                        mViewBind.viewNewpersonDiv.setVisibility(View.GONE);
                        mViewBind.llNewperson.setVisibility(View.GONE);
                    }
                    if ("true".equals(PreferenceHelper.getIntance().readString("is_new"))
                            || "0".equals(goodsInfoDao.kurangoods.new_inventory)) {// 新人申请库存判断
                        mViewBind.tvDouyin.setText("申请寄样");
                        if ("申请寄样".equals(mViewBind.tvDouyin.getText().toString())) {
                            if ("true".equals(PreferenceHelper.getIntance().readString("is_new"))
                                    && "0".equals(goodsInfoDao.kurangoods.new_inventory)) {
                                mViewBind.tvDouyin.setText("已抢完");
                                mViewBind.tvDouyin.setBackgroundResource(R.color.color_c0);
                                mViewBind.tvDouyin.setTextColor(getResources().getColor(R.color.white));
                            }
                        }

                    }
                } else {
                    mViewBind.viewNewpersonDiv.setVisibility(View.GONE);
                    mViewBind.llNewperson.setVisibility(View.GONE);
                }
            } else {
                mViewBind.viewNewpersonDiv.setVisibility(View.GONE);
                mViewBind.llNewperson.setVisibility(View.GONE);
            }
        }
        // The rows below read kurangoods and are skipped or hidden when a detail response lacks it.
        if (goodsInfoDao.kurangoods != null && !TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_start_date)
                && !TextUtils.isEmpty(goodsInfoDao.kurangoods.schedule_end_date)
        ) {//判断是否过期
            // The end date is extended to 23:59:59 and the parsed value multiplied by 1000 before
            // comparing with System.currentTimeMillis(), so DateUtils.getMillis is treated as
            // returning seconds. Once that moment has passed the button turns grey "已结束", which
            // onClick ignores.
            long time = DateUtils.getMillis(goodsInfoDao.kurangoods.schedule_end_date + " 23:59:59", "yyyy-MM-dd HH:mm:ss") * 1000;//时间戳
            if (time < System.currentTimeMillis()) {
                mViewBind.tvDouyin.setText("已结束");
                mViewBind.tvDouyin.setBackgroundResource(R.color.color_c0);
                mViewBind.tvDouyin.setTextColor(getResources().getColor(R.color.white));
            }
        }
        //处理申请条件
        if (goodsInfoDao.kurangoods != null && goodsInfoDao.kurangoods.apply_conditions != null && goodsInfoDao.kurangoods.apply_conditions.size() > 0) {
            mViewBind.yaoqiu.setVisibility(View.VISIBLE);
            mViewBind.llYaoqiu.setVisibility(View.VISIBLE);
            // Any condition other than kuran_level_require shows the extra tips row. That one key
            // only sets goodsLeve, and its value must be an integer string.
            for (RequirementDao requirementDao : goodsInfoDao.kurangoods.apply_conditions) {
                if (!"kuran_level_require".equals(requirementDao.key)) {
                    mViewBind.requireTips.setVisibility(View.VISIBLE);
                } else {
                    goodsLeve = Integer.valueOf(requirementDao.value);
                }
            }
            // With more than two conditions a two-column grid gets a vertical divider, and an odd
            // count is padded with a blank item at index rows*2-1. Five items give 2.5, rounded
            // half up to 3 rows: a blank at index 5 and an 86 dp divider (3*34-16). Four items
            // give 2 rows, no padding, and 52 dp.
            if (goodsInfoDao.kurangoods.apply_conditions.size() > 2) {
                mViewBind.requirmentDiv.setVisibility(View.VISIBLE);
                float v3 = goodsInfoDao.kurangoods.apply_conditions.size() / 2f;
                BigDecimal bg = new BigDecimal(v3).setScale(0, BigDecimal.ROUND_HALF_UP);
                if (Float.valueOf(bg.toString()) > v3) {//表示他这里会自动往上加1 所以分隔线不统一，顾采用手动加入行数据的方式
                    RequirementDao requirementDao1 = new RequirementDao();
                    requirementDao1.key = "";
                    requirementDao1.name = "";
                    requirementDao1.value = "";
                    goodsInfoDao.kurangoods.apply_conditions.add(Integer.valueOf(bg.toString()) * 2 - 1, requirementDao1);
                }
                int recyclerHeight = DensityUtils.dp2px(Integer.valueOf(bg.toString()) * 34 - 16);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(1), recyclerHeight);
                rp.topMargin = DensityUtils.dp2px(8);
                mViewBind.requirmentDiv.setLayoutParams(rp);
            } else {
                mViewBind.requirmentDiv.setVisibility(View.GONE);
            }

            // The adapter receives apply_conditions after any blank item has been inserted, so the
            // grid shows the padded list.
            RequirementAdapter requirementAdapter = new RequirementAdapter(this, goodsInfoDao.kurangoods.apply_conditions);
            mViewBind.requirementRecycler.setAdapter(requirementAdapter);
        } else {
            mViewBind.yaoqiu.setVisibility(View.GONE);
            mViewBind.llYaoqiu.setVisibility(View.GONE);
        }
//处理是否有样品
        if(goodsInfoDao.kurangoods!=null&&goodsInfoDao.kurangoods.is_support_send==2){
            if (goodsInfoDao.user_type == 2) {
                mViewBind.tvBuy.setText("复制商品名");
            } else {
                mViewBind.tvBuy.setText("复制商品链接");
            }
            mViewBind.tvDouyin.setText("购买样品");
            mViewBind.tvDouyin.setBackgroundResource(R.color.red);
        }
    }

    private void ShowErrDialog(int type, int layoutRes) {
        MainDialog mainDialog = new MainDialog(this, 0.76f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tv_content = view.findViewById(R.id.tv_content1);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                TextView tv_cancle = view.findViewById(R.id.tv_cancle);
                if (type == 1) {
                    tv_content.setText("该商品为抖音小店商品\n暂不支持淘宝主播选品");
                    tv_content.setTextSize(15);
                    tv_cancle.setVisibility(View.GONE);
                    view.findViewById(R.id.div_2).setVisibility(View.GONE);
                    tv_sure.setText("知道了");
                } else {
                    tv_cancle.setText("了解等级权益");
                    TextView tv_title = view.findViewById(R.id.iv_message);
                    tv_title.setTextSize(17);
                    tv_title.setText("选品数已达上限");
                    tv_content.setText("您今日选品数量已达权益上限\n暂时无法申请");
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            startActivity(new Intent(GoodsDetailActivity.this, EquityActivity.class));
                        }
                    });
                    tv_sure.setText("知道了");
                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return layoutRes;
            }
        };
        mainDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks from the views registered in init. Branches read goodsInfoDao, and
        // some read goodsInfoDao.kurangoods, which come from the detail load.
        super.onClick(view);
        if (view.getId() == R.id.re_shop_info) {
            // The shop page receives the goods object, its user_type and kurangoods.douyin_shop,
            // or an empty string when kurangoods is missing.
            startActivity(new Intent(this, ShopInfoActivity.class).putExtra("goods", goodsInfoDao)
                    .putExtra("usertype", goodsInfoDao.user_type)
                    .putExtra("douyinshopid", goodsInfoDao.kurangoods == null ? "" : goodsInfoDao.kurangoods.douyin_shop));
        } else if (view.getId() == R.id.rb_yanzheng) {
            mViewModel.cartCheck(goodsInfoDao.item_id);
        } else if (view.getId() == R.id.rb_collect) {
            // Requests the opposite of the current favorite state. The button changes only when
            // the "collect" response returns.
            mViewModel.colloctAction(goodsInfoDao.id, !goodsInfoDao.is_favorite);
        } else if (view.getId() == R.id.rb_help) {
            // The branch follows rbHelp's label, which initData sets to "上架橱窗" only for user_type
            // other than 0 and 1. That path adds kurangoods to the display window; the others open
            // help dialog type 1 for types 0 and 1, or type 4.
            if (mViewBind.rbHelp.getText().toString().equals("上架橱窗")) {
                mViewModel.addDispalyWindow(goodsInfoDao.kurangoods.id);
            } else {
                if (goodsInfoDao.user_type == 0 || goodsInfoDao.user_type == 1) {
                    ShowDialog(R.layout.upper_shelf_help_new, 1);
                } else {
                    ShowDialog(R.layout.douyin_shelf_help, 4);
                }
            }
        } else if (view.getId() == R.id.tv_buy) {
            // The goods name is copied at once. While the copy_first preference is empty, help
            // dialog type 5 appears first and sets the flag when closed; later taps open the copy
            // dialog directly.
            if (mViewBind.tvBuy.getText().toString().equals("复制商品名")) {
                copyText(MyApplication.instance.getApplicationContext(), goodsInfoDao.title, "");
                if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("copy_first"))) {
                    ShowDialog(R.layout.douyin_shelf_help, 5);
                } else {
                    ShowDialog(R.layout.copy_content_dialog, 3);
                }
            } else {
                // In the listing flow the app with package com.ss.android.ugc.aweme must be
                // installed. Goods of user_type 2 copy the title here; other types request a link
                // code through taokouling, which the "taokouling" response copies. The share type
                // is "2" when coupon_share_url is set and "1" otherwise.
                if (liveType != 0) {//上架商品
                    if (!AndroidUtils.isAppInstalled(MyApplication.instance.getApplicationContext(), "com.ss.android.ugc.aweme")) {
                        //如果应用未安装
                        showToast("你还未安装抖音APP");
                    } else {
                        String type = TextUtils.isEmpty(goodsInfoDao.coupon_share_url) ? "1" : "2";
                        if (goodsInfoDao.user_type == 2) {
                            copyText(MyApplication.instance.getApplicationContext(), goodsInfoDao.title, "");
                        } else {
                            fromType = -1;
                            mViewModel.taokouling(goodsInfoDao.item_id, type);
                        }
                        if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("copy_first"))) {
                            ShowDialog(R.layout.upper_shelf_help_new, 2);
                        } else {
                            ShowDialog(R.layout.copy_content_dialog, 3);
                        }
                    }

                } else {//寄样商品
                    // The sample-goods flow always requests the link code, with no install check,
                    // then shows the same help or copy dialog as above.
                    String type = TextUtils.isEmpty(goodsInfoDao.coupon_share_url) ? "1" : "2";
                    fromType = -1;
                    mViewModel.taokouling(goodsInfoDao.item_id, type);
                    if (TextUtils.isEmpty(PreferenceHelper.getIntance().readString("copy_first"))) {
                        ShowDialog(R.layout.upper_shelf_help_new, 2);
                    } else {
                        ShowDialog(R.layout.copy_content_dialog, 3);
                    }
                }

            }
        } else if (view.getId() == R.id.tv_douyin) {
            // The grey labels that initData sets for exhausted or ended items make this button do
            // nothing.
            if ("已抢完".equals(mViewBind.tvDouyin.getText().toString()) || "已结束".equals(mViewBind.tvDouyin.getText().toString())) {
                return;
            }
            // Cart goods (is_support_send 2) go straight to the user check. In the listing flow a
            // stored user_type of "0" opens the rating dialog (status 1) instead.
            if(goodsInfoDao.kurangoods.is_support_send==2){
                //拉取用户信息
                mViewModel.getUserInfo();
            }else if (liveType != 0) {
                String user_type = PreferenceHelper.getIntance().readString("user_type");
                if ("0".equals(user_type)) {
                    ShowDialog("", 1);
                } else {
                    //淘宝主播申请抖音寄样的情况
                    if (goodsInfoDao.user_type == 2 && !"1".equals(user_type)) {
                        // Covers goods of user_type 2 when the stored user_type is not "1". Once
                        // the notice was accepted, the sign-up dialog closes and an info dialog
                        // shows unless one is already visible. Before acceptance the user check
                        // runs, and it leads on to the notice dialog.
                        if ("true".equals(PreferenceHelper.getIntance().readString("notice"))) {
                            if (couponDialog != null)
                                couponDialog.dismiss();
                            if (errDialog == null) {
                                ShowDialog("该商品为抖音小店商品\n暂不支持淘宝主播选品", -1);
                            } else {
                                if (!errDialog.isShowing()) {
                                    ShowDialog("该商品为抖音小店商品\n暂不支持淘宝主播选品", -1);
                                }
                            }
                        } else {
                            mViewModel.getUserInfo();
                        }
                    } else {
                        mViewModel.getUserInfo();
                    }

                }
            } else {

                // The sample-goods path needs the same installed app. It copies the title or
                // requests a link code, then opens the copy dialog directly.
                if (!AndroidUtils.isAppInstalled(MyApplication.instance.getApplicationContext(), "com.ss.android.ugc.aweme")) {
                    //如果应用未安装
                    showToast("你还未安装抖音APP");
                } else {
                    fromType = 2;
                    String type = TextUtils.isEmpty(goodsInfoDao.coupon_share_url) ? "1" : "2";
                    if (goodsInfoDao.user_type == 2) {
                        copyText(MyApplication.instance.getApplicationContext(), goodsInfoDao.title, "");
                    } else {
                        mViewModel.taokouling(goodsInfoDao.item_id, type);
                    }
                    ShowDialog(R.layout.copy_content_dialog, 3);
                }

            }
        } else if (view.getId() == R.id.rl_nomor_back) {
            finish();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.price_content) {
            // Each tab highlights its own header, stores its chart type and requests that chart.
            // The "img" callbacks load the result into ivStatistics.
            setStatisticsUI(0);
            imageType = 1;
            mViewModel.DataImg("", imageType, goodsInfoDao.item_id);
        } else if (view.getId() == R.id.ll_commission) {
            setStatisticsUI(1);
            imageType = 2;
            mViewModel.DataImg("", imageType, goodsInfoDao.item_id);
        } else if (view.getId() == R.id.ll_sale) {
            setStatisticsUI(2);
            imageType = 3;
            mViewModel.DataImg("", imageType, goodsInfoDao.item_id);
        } else if (view.getId() == R.id.tv_detail) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", goodsInfoDao.item_url));
        }
    }

    /**
     * Highlights one of three statistics tabs: 0 price, 1 commission, any other value sales. The
     * chosen tab gets its checked icon, the color_d72e51 label and its indicator, and the other
     * two are reset.
     */
    private void setStatisticsUI(int index) {
        if (index == 0) {
            mViewBind.ivPrice.setImageResource(R.mipmap.icon_price_check);
            mViewBind.ivCommiss.setImageResource(R.mipmap.icon_commission_uncheck);
            mViewBind.ivSale.setImageResource(R.mipmap.icon_sale_uncheck);
            mViewBind.tvExtensionPrice.setTextColor(getResources().getColor(R.color.color_d72e51));
            mViewBind.tvExtensionCommission.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionSale.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.priceIndicator.setVisibility(View.VISIBLE);
            mViewBind.commissionIndicator.setVisibility(View.GONE);
            mViewBind.saleIndicator.setVisibility(View.GONE);
        } else if (index == 1) {
            mViewBind.ivPrice.setImageResource(R.mipmap.icon_price_uncheck);
            mViewBind.ivCommiss.setImageResource(R.mipmap.icon_commission_check);
            mViewBind.ivSale.setImageResource(R.mipmap.icon_sale_uncheck);
            mViewBind.tvExtensionPrice.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionCommission.setTextColor(getResources().getColor(R.color.color_d72e51));
            mViewBind.tvExtensionSale.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.priceIndicator.setVisibility(View.GONE);
            mViewBind.commissionIndicator.setVisibility(View.VISIBLE);
            mViewBind.saleIndicator.setVisibility(View.GONE);
        } else {
            mViewBind.ivPrice.setImageResource(R.mipmap.icon_price_uncheck);
            mViewBind.ivCommiss.setImageResource(R.mipmap.icon_commission_uncheck);
            mViewBind.ivSale.setImageResource(R.mipmap.icon_sale_check);
            mViewBind.tvExtensionPrice.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionCommission.setTextColor(getResources().getColor(R.color.text_333));
            mViewBind.tvExtensionSale.setTextColor(getResources().getColor(R.color.color_d72e51));
            mViewBind.priceIndicator.setVisibility(View.GONE);
            mViewBind.commissionIndicator.setVisibility(View.GONE);
            mViewBind.saleIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void setConvenientBanner(final List<String> banners) {
        // The counter reads "current/total" and starts at "1/N". banners must be an ArrayList,
        // because it is cast for the BigPicActivity extra.
        final String sSize = banners.size() + "";
        final String sPage = "1/" + sSize;
        mViewBind.tvImgPage.setText(sPage);
        // A single image disables looping. More images loop and turn every 3000 ms.
        if (banners.size() == 1) {
            mViewBind.banner.setCanLoop(false);
        } else {
            mViewBind.banner.setCanLoop(true);
            mViewBind.banner.startTurning(3000);
        }
        mViewBind.banner.setPages(new CBViewHolderCreator<ImageBannerHolder>() {
            @Override
            public ImageBannerHolder createHolder() {
                // A new holder is created for each page, each holding its own image view.
                return new ImageBannerHolder(ImageView.ScaleType.CENTER_CROP);
            }
        }, banners);
        mViewBind.banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsDetailActivity.this.startActivity(new Intent(GoodsDetailActivity.this, BigPicActivity.class)
                        .putExtra("position", position)
                        .putStringArrayListExtra("list", (ArrayList<String>) banners));
            }
        });
        mViewBind.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pager positions start at 0, so selecting index 2 of 5 shows "3/5".
                String nPage = (i + 1) + "/" + sSize;
                mViewBind.tvImgPage.setText(nPage);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private ArrayList<String> getPics(ArrayList<String> others) {
        ArrayList<String> picList = new ArrayList<>();
        for (String value : others) {
            picList.add(value);
        }
        return picList;

    }

    @Override
    public void onViewModelNotify(Bundle bundle, int msgWhat) {
        super.onViewModelNotify(bundle, msgWhat);
        // msgWhat 0 carries failures and 1 carries successes. Each is tagged by the bundle's
        // "type" string, and successes carry their payload under "DATA".
        switch (msgWhat) {
            case 0://错误
                String key = bundle.getString("type");
                // Application failures by status: 4005 opens the quota dialog and closes sign-up.
                // 1109 shows the server text as a tip inside the sign-up dialog, which produced
                // the request. 1000 closes sign-up with a toast. Any other status opens the status
                // dialog with the server text and closes sign-up.
                if ("apply".equals(key)) {
                    int status = bundle.getInt("status");
                    if (4005 == status) {
                        ShowDialog("您今日选品数量已达权益上限\n暂时无法申请", status);
                        if (couponDialog != null)
                            couponDialog.dismiss();
                    } else if (1109 == status) {
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText(bundle.getString("content"));
                    } else if (1000 == status) {
                        if (couponDialog != null)
                            couponDialog.dismiss();
                        showToast(bundle.getString("content"));
                    } else {
                        String content = bundle.getString("content");
                        if (errDialog == null) {
                            showErrDialog(content, status);
                        } else {
                            if (!errDialog.isShowing()) {
                                showErrDialog(content, status);
                            }
                        }

                        if (couponDialog != null)
                            couponDialog.dismiss();
                    }
                } else if ("img".equals(key)) {
                    // A failed chart request shows the no-data image instead of the previous
                    // chart.
                    mViewBind.ivStatistics.setImageResource(R.mipmap.icon_nodata_img);
                } else if ("cart_check".equals(key)) {
                    String msg = bundle.getString("msg");
                    // Once checkDialog exists, later failures re-show it as first built instead of
                    // building it again.
                    if (checkDialog == null) {
                        ShowCartCheckDialog(msg, 0);
                    } else if (!checkDialog.isShowing()) {
                        checkDialog.show();
                    }
                }
                break;
            case 1://正确
                String type = bundle.getString("type");
                if ("addDisplayWindow".equals(type)) {
                    // The display-window help appears once: dialog type 6 stores upload_heap when
                    // built, and later additions only show a toast.
                    String addDisplayWindow = PreferenceHelper.getIntance().readString("upload_heap");
                    if (TextUtils.isEmpty(addDisplayWindow)) {
                        ShowDialog(R.layout.dialog_help, 6);
                    } else {
                        showToast("已加入待上架商品库");
                    }

                } else if ("addshopcart".equals(type)) {
                    showToast(getString(R.string.add_shopcart_tips));
                } else if ("goodsDetail".equals(type)) {
                    // The shared goods object is replaced before initData because setKuranInfo
                    // reads the field. The chart is requested only for user_type 0 and 1, using
                    // the last chosen tab. The SKU list is fetched whenever kurangoods exists, so
                    // the SKU dialog can match codes.
                    goodsInfoDao = (GoodsInfoDao) bundle.getSerializable("DATA");
                    initData(goodsInfoDao);
                    if (goodsInfoDao.user_type == 0 || goodsInfoDao.user_type == 1) {
                        mViewModel.DataImg("", imageType, goodsInfoDao.item_id);
                    }
                    if(goodsInfoDao.kurangoods!=null){
                        mViewModel.getSkuList(goodsInfoDao.kurangoods.id);
                    }

                } else if ("collect".equals(type)) {
                    boolean isCollect = bundle.getBoolean("DATA");
                    // The returned state becomes is_favorite, so the next tap requests the
                    // opposite.
                    goodsInfoDao.is_favorite = isCollect;
                    mViewBind.rbCollect.setChecked(goodsInfoDao.is_favorite);
                    if (isCollect) {
                        showToast("收藏成功");
                        mViewBind.rbCollect.setText("已收藏");
                    } else {
                        showToast("已取消收藏");
                        mViewBind.rbCollect.setText("收藏");
                    }

                } else if ("taokouling".equals(type)) {
                    String taokl = bundle.getString("DATA");
                    // The link code is copied silently; the copy dialog opened by onClick already
                    // tells the user.
                    copyText(MyApplication.instance.getApplicationContext(), taokl, "");

                } else if ("apply".equals(type)) {
                    // A successful application closes the sign-up dialog. It refetches the detail
                    // when the new-user row is visible, so the new-user stock shown is current. It
                    // then clears the tip and calls appStatistics(6).
                    couponDialog.dismiss();
                    if (mViewBind.llNewperson.getVisibility() == View.VISIBLE) {
                        mViewModel.getGoodsDetail(goodsInfoDao.id,getIntent().getStringExtra("from"));
                    }

                    tvTips.setVisibility(View.GONE);
                    tvTips.setText("");
                    mViewModel.appStatistics(6);
                    // The permission notice appears until that dialog stores notice_permission;
                    // after that a toast confirms the submission.
                    String permission = PreferenceHelper.getIntance().readString("notice_permission");
                    if (TextUtils.isEmpty(permission)) {
                        if (noticePermissionDialog == null) {
                            ShowNoticeDialog();
                        } else if (!noticePermissionDialog.isShowing()) {
                            noticePermissionDialog.show();
                        }
                    } else {
                        showToast("申请已提交，预计在2个工作日内完成审核");
                    }

                } else if ("img".equals(type)) {
                    String url = bundle.getString("DATA");
                    if (TextUtils.isEmpty(url)) {
                        mViewBind.ivStatistics.setImageResource(R.mipmap.icon_nodata_img);
                    } else {
                        // Both Glide caches are skipped, so each tab switch or reload fetches the
                        // chart again even when the URL is unchanged.
                        Glide.with(this)
                                .load(url)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mViewBind.ivStatistics);
                    }

                } else if ("userinfo".equals(type)) {
                    // A missing user_level or level 0 opens the rating dialog. Otherwise, cart
                    // goods or an accepted notice go through eligibility: allow_sample for
                    // ordinary goods, allow_kuran_selected when is_kuran_selected is 1. For
                    // non-cart goods, a new user is refused when is_support_new is "0", and a
                    // stored level below goodsLeve shows 4009. Passing goes to signUp; without
                    // acceptance the notice dialog shows.
                    userInfoDao = (UserInfoDao) bundle.getSerializable("DATA");
                    //处理是否有抽样的判断
                    if (userInfoDao.user_level == null || userInfoDao.user_level.level == 0) {
                        ShowDialog("", 1);
                    } else {
                        if (goodsInfoDao.kurangoods.is_support_send == 2||"true".equals(PreferenceHelper.getIntance().readString("notice"))) {
                            if ((userInfoDao.allow_sample && goodsInfoDao.kurangoods.is_kuran_selected != 1)
                                    || (goodsInfoDao.kurangoods.is_kuran_selected == 1 && userInfoDao.allow_kuran_selected)
                            ) {
                                if (goodsInfoDao.kurangoods.is_support_send != 2 && goodsInfoDao.kurangoods != null && "0".equals(goodsInfoDao.kurangoods.is_support_new) && userInfoDao.is_new) {
                                    showErrDialog("该商品暂不支持新人选品\n敬请谅解", 4002);
                                } else if (goodsInfoDao.kurangoods.is_support_send != 2&&PreferenceHelper.getIntance().readInt("level") < goodsLeve) {//级别不够的情况
                                    showErrDialog("", 4009);
                                } else {
                                    if(goodsInfoDao.kurangoods.is_support_send==2){
                                        signUp();
                                    }else{
                                        signUp();
                                    }
                                }
                            } else {
                                showErrDialog("您当前暂不符合申请条件\n如有疑问请联系平台客服", 999);

                            }
                        }else{
                            //判断是否点过确定
                            if (noticeDialog != null) {
                                if (!noticeDialog.isShowing()) {
                                    noticeDialog.show();
                                }
                            } else {
                                ShowSelectionNoticeDialog();
                            }
                        }

                    }
                } else if ("getSkuList".equals(type)) {
                    // Stored for ShowSpeDialog and the option listener, which both search sku_list
                    // for the code of the checked options.
                    goodsSkuDao = (GoodsSkuDao) bundle.getSerializable("DATA");
                } else if ("cart_check".equals(type)) {
                    if (checkDialog == null) {
                        ShowCartCheckDialog("", 1);
                    } else if (!checkDialog.isShowing()) {
                        checkDialog.show();
                    }
                } else if ("address".equals(type)) {
                    // The address list goes to setAddressData, which writes into the sign-up
                    // dialog built before getAddressList was called.
                    list = (List<AddressItemDao>) bundle.getSerializable("DATA");
                    setAddressData();
                }
                break;
        }
    }

    /**
     * Shows the status dialog unless the one built last is still visible. ShowDialog(String, int)
     * replaces errDialog each time, so only the newest dialog is tracked.
     */
    private void showErrDialog(String content, int status) {
        if (errDialog == null) {
            ShowDialog(content, status);
        } else {
            if (!errDialog.isShowing()) {
                ShowDialog(content, status);
            }
        }
    }

    private void signUp() {
        // Goods with spec_info first open the SKU dialog, built once and re-shown with its earlier
        // selection. Without specs, cart goods are added to the cart with an empty SKU id, and
        // other goods open the sign-up dialog, which is also built once.
        if (goodsInfoDao.kurangoods != null && goodsInfoDao.kurangoods.sku_info != null
                && goodsInfoDao.kurangoods.sku_info.spec_info != null
                && goodsInfoDao.kurangoods.sku_info.spec_info.size() > 0) {
            if (SpeDialog != null) {
                if(!SpeDialog.isShowing())
                    SpeDialog.show();
            } else {
                ShowSpeDialog();
            }
        } else {
            if(goodsInfoDao.kurangoods.is_support_send==2){
                mViewModel.addShopCart(goodsInfoDao.kurangoods.id,"");
            }else{
                if (couponDialog != null) {
                    if(!couponDialog.isShowing())
                        couponDialog.show();
                } else {
                    ShowDialog();
                }
            }

        }
    }

    private void ShowDialog(String content, int status) {
        // Builds a new status dialog on dialog_err_display and stores it in errDialog. The status
        // sets the title, icon and button label; a status with no case keeps the layout's title
        // and shows only the content. The button's action is later picked from its label text, so
        // changing a label changes what the button does.
        errDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView status_title = view.findViewById(R.id.tv_status);
                // This writes the shared tv_content field, which ShowCartCheckDialog also
                // reassigns.
                tv_content = view.findViewById(R.id.tv_content);
                tv_content.setText(content == null ? "" : content);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                status_title.setVisibility(View.VISIBLE);
                ImageView iv = view.findViewById(R.id.iv);
                iv.setVisibility(View.VISIBLE);
                switch (status) {
                    // Status -1 is a plain notice: content and "知道了" with no title.
                    case -1:
                        tv_content.setText(content);
                        tv_sure.setText("知道了");
                        status_title.setVisibility(View.GONE);
                        break;
                    case 1:
                        // Status 1 is the unrated-account notice, worded for the cart path when
                        // is_support_send is 2 and for sample applications otherwise.
                        if(goodsInfoDao.kurangoods.is_support_send==2){
                            tv_content.setText("您的账号尚未完成评级\n暂时无法进行该操作");
                        }else{
                            tv_content.setText("您的账号尚未完成评级\n暂时无法申请寄样");
                        }
                        status_title.setText("账号未评级");
                        tv_sure.setText("去评级");
                        break;
                    case 4000:
                    case 4001:
                        status_title.setText("账号未评级");
                        tv_sure.setText("去评级");
                        break;
                    case 4002:
                        status_title.setText("不支持新人选品");
                        tv_sure.setText("了解等级权益");
                        break;
                    case 4003:
                        status_title.setText("库存不足");
                        tv_sure.setText("知道了");
                        break;
                    case 4004:
                        status_title.setText("样品金额超限");
                        tv_sure.setText("了解等级权益");
                        break;
                    case 4005:
                        tv_content.setText(content);
                        tv_sure.setText("了解等级权益");
                        status_title.setText("选品数已达上限");
                        break;
                    case 4006:
                        status_title.setText("报名场次已达上限");
                        tv_sure.setText("了解等级权益");
                        break;
                    case 4008:
                        status_title.setText("等级不符合要求");
                        tv_sure.setText("知道了");
                        break;
                    // The 4009 text is built from goodsLeve, so a required level of 3 reads "LV3".
                    case 4009:
                        status_title.setText("等级不符合要求");
                        tv_content.setText("该商品要求最低申报等级为LV" + goodsLeve + "\n您暂不符合申报条件");
                        tv_sure.setText("知道了");
                        break;
                    case 999:
                        iv.setImageResource(R.mipmap.check_fail);
                        tv_sure.setText("知道了");
                        status_title.setText("申请失败");
                        break;
                    case 1110:
                        status_title.setText("申请失败");
                        iv.setImageResource(R.mipmap.check_fail);
                        tv_sure.setText("知道了");
                        break;
                    case 1113:
                        iv.setVisibility(View.GONE);
                        tv_content.setGravity(Gravity.LEFT);
                        tv_sure.setText("知道了");
                        status_title.setText("版本更新提醒");
                        break;
                    // Status 2222 shows an extra spacer and labels the button "继续", which calls
                    // signUp.
                    case 2222:
                        iv.setVisibility(View.GONE);
                        tv_content.setGravity(Gravity.LEFT);
                        tv_sure.setText("继续");
                        view.findViewById(R.id.five_heighe).setVisibility(View.VISIBLE);
                        status_title.setText("样品采买提醒");
                        break;

                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "了解等级权益" opens the rights page in WebViewActivity, "去评级" opens a rating
                        // screen, and "继续" calls signUp. The other labels only close the dialog.
                        if ("了解等级权益".equals(tv_sure.getText().toString())) {
                            startActivity(new Intent(GoodsDetailActivity.this, WebViewActivity.class)
                                    .putExtra("url", "https://app.example/h5/rights.html"));
                        } else if ("去评级".equals(tv_sure.getText().toString())) {
                            // The "is_grade" preference decides the screen. "0" opens
                            // GradeActivity with fromType taken from the stored user_type: 1
                            // passes douyin_account, 2 passes anchor_name, anything else fromType
                            // 0 with no data. "1" opens EquityActivity, "2" GradeResultActivity,
                            // and any other value opens nothing.
                            String result = PreferenceHelper.getIntance().readString("is_grade");
                            if ("0".equals(result)) {//尚未评级
                                String user_type = PreferenceHelper.getIntance().readString("user_type");
                                if ("0".equals(user_type)) {
                                    startActivity(new Intent(getContext(), GradeActivity.class)
                                            .putExtra("fromType", 0).putExtra("status", -1));
                                } else if ("1".equals(user_type)) {
                                    startActivity(new Intent(getContext(), GradeActivity.class)
                                            .putExtra("fromType", 1).putExtra("status", -1)
                                            .putExtra("data", PreferenceHelper.getIntance().readString("douyin_account")));
                                } else if ("2".equals(user_type)) {
                                    startActivity(new Intent(getContext(), GradeActivity.class)
                                            .putExtra("fromType", 2).putExtra("status", -1)
                                            .putExtra("data", PreferenceHelper.getIntance().readString("anchor_name")));
                                } else {
                                    startActivity(new Intent(getContext(), GradeActivity.class)
                                            .putExtra("fromType", 0).putExtra("status", -1));
                                }
                            } else if ("1".equals(result)) {
                                startActivity(new Intent(getContext(), EquityActivity.class));
                            } else if ("2".equals(result)) {//评级结束
                                startActivity(new Intent(getContext(), GradeResultActivity.class));
                            }
                        } else if ("继续".equals(tv_sure.getText().toString())) {
                            //申请参加
                            signUp();
                        }
                        // Status 1113 also opens the yingyongbao_url string resource with a VIEW
                        // intent, after any label action and before the dialog closes.
                        if (status == 1113) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(getString(R.string.yingyongbao_url));
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                        dismiss();
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_err_display;
            }
        };
        errDialog.show();
    }


    private void ShowDialog(int layoutRes, int type) {
        // Builds a help or result dialog from layoutRes. type decides which view ids get
        // listeners, so the layout must contain the ids that its type looks up. Type 1 is full
        // width; every other type is 76% of the width.
        float scale_width = type == 1 ? 1f : 0.76f;
        MainDialog linkDialog = new MainDialog(this, scale_width, 0) {
            @Override
            protected void myFindview(View view) {
                // Type 1 is the binding help: close and background dismiss it, and the two links
                // play help videos in VideoPlayerActivity.
                if (type == 1) {
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    view.findViewById(R.id.tv_how_to_bind).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GoodsDetailActivity.this, VideoPlayerActivity.class)
                                    .putExtra("url", "https://media.example/taobao-pid.mp4"));
                        }
                    });
                    TextView tv = view.findViewById(R.id.tv_content_bind_pid);
                    // getStageText(String) colours this message in two parts, split after its 25th
                    // character.
                    tv.setText(getStageText("请确保已经在抖音橱窗绑定库然分配给您的淘宝PID，否则无法正常获取佣金"));
                    view.findViewById(R.id.tv_upper_help).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GoodsDetailActivity.this, VideoPlayerActivity.class)
                                    .putExtra("url", "https://media.example/shangjia-douyin.mp4"));
                        }
                    });
                } else if (type == 2) {
                    // Type 2 is the first-copy help. Closing it or tapping the background opens
                    // copy dialog type 3 and stores copy_first, so this help is skipped
                    // afterwards.
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowDialog(R.layout.copy_content_dialog, 3);
                            PreferenceHelper.getIntance().saveString("copy_first", "1");
                            dismiss();
                        }
                    });
                    view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowDialog(R.layout.copy_content_dialog, 3);
                            PreferenceHelper.getIntance().saveString("copy_first", "1");
                            dismiss();
                        }
                    });
                    view.findViewById(R.id.tv_how_to_bind).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GoodsDetailActivity.this, VideoPlayerActivity.class)
                                    .putExtra("url", "https://media.example/taobao-pid.mp4"));
                        }
                    });
                    TextView tv = view.findViewById(R.id.tv_content_bind_pid);
                    tv.setText(getStageText("请确保已经在抖音橱窗绑定库然分配给您的淘宝PID，否则无法正常获取佣金"));
                    view.findViewById(R.id.tv_upper_help).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GoodsDetailActivity.this, VideoPlayerActivity.class)
                                    .putExtra("url", "https://media.example/shangjia-douyin.mp4"));
                        }
                    });
                } else if (type == 3) {
                    // Type 3 confirms the copy: user_type 0 and 1 show the code icon and text,
                    // other types the goods-name ones. tv_copy closes the dialog and launches
                    // com.ss.android.ugc.aweme through its launch intent when it is installed.
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    ImageView iv = view.findViewById(R.id.iv_message);
                    TextView tv = view.findViewById(R.id.tv_content);
                    if (goodsInfoDao.user_type == 0 || goodsInfoDao.user_type == 1) {
                        iv.setImageResource(R.mipmap.icon_copy_dialog);
                        tv.setText("淘口令已复制成功");
                    } else {
                        iv.setImageResource(R.mipmap.copy_goodsname);
                        tv.setText("商品名已复制成功");
                    }
                    view.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            if (AndroidUtils.isAppInstalled(MyApplication.instance.getApplicationContext(), "com.ss.android.ugc.aweme")) {
                                PackageManager packageManager = getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme");
                                startActivity(intent);
                            }
                        }
                    });
                } else if (type == 4) {
                    // Type 4 only needs a close button.
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                } else if (type == 5) {
                    // Type 5 behaves like type 2, but only its close button continues to the copy
                    // dialog.
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowDialog(R.layout.copy_content_dialog, 3);
                            PreferenceHelper.getIntance().saveString("copy_first", "1");
                            dismiss();
                        }
                    });
                } else if (type == 6) {
                    // Type 6 follows a successful display-window addition. Its help text bolds
                    // part of R.string.upload_help through getHelpText.
                    TextView tv1 = findViewById(R.id.tv_content);
                    tv1.setText(getHelpText());
                     /*第一次弹出后就不需要弹框进行提示了*/
                    PreferenceHelper.getIntance().saveString("upload_heap", "1");
                    view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    // The confirm button opens DisplayWindowListActivity without dismissing this
                    // dialog.
                    view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GoodsDetailActivity.this, DisplayWindowListActivity.class));
                        }
                    });

                }

            }

            @Override
            protected int getMyDialogView() {
                return layoutRes;
            }
        };
        linkDialog.show();
    }

    /**
     * 复制文本到剪贴板
     *
     * @param text 要复制的消息内容
     */
    public void copyText(Context context, String text, String complete) {
        // Every call in this class passes an empty complete, so copying shows no toast; a dialog
        // gives the feedback instead.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cData = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(cData);
        if (!TextUtils.isEmpty(complete)) {
            Toast.makeText(context, complete, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Page holder for the banner. createView makes one full-size ImageView with the chosen scale
     * type, and UpdateUI loads the page URL into it through GlideUtils, so createView must run
     * before UpdateUI.
     */
    public static class ImageBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;
        private ImageView.ScaleType scaleType;

        public ImageBannerHolder(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            ViewGroup.LayoutParams avLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(avLayoutParams);
            imageView.setScaleType(scaleType);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideUtils.loadImage(context, 3, data, imageView);

        }
    }

    /**
     * Colours the first 25 characters text_333 and the rest color_f43324, so value must be at
     * least 25 characters long. For the binding message the split falls right after its comma.
     */
    private SpannableString getStageText(String value) {
        SpannableString ss = new SpannableString(value);
        int length = value.length();
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), 25, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private SpannableString getPriceText(String value) {
        SpannableString ss = new SpannableString(value);
        int length = value.length();
        ss.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Two-tone label: characters before start in text_666, the rest in color_f43324. "优惠券5元" with
     * start 3 keeps "优惠券" grey and "5元" red.
     */
    private SpannableString getStageText(String value, int start) {
        SpannableString ss = new SpannableString(value);
        int length = value.length();
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_666)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Like getStageText(String, int), but the tail after start is text_999 grey rather than red.
     */
    private SpannableString getStageTextGray(String value, int start) {
        SpannableString ss = new SpannableString(value);
        int length = value.length();
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Builds the sign-up dialog and keeps it in couponDialog for reuse. The views are stored in
     * fields before getAddressList is requested, because the "address" response fills them through
     * setAddressData.
     */
    private void ShowDialog() {
        couponDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tvTime = view.findViewById(R.id.tv_time);
                tvTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new date dialog is built whenever none is visible, so the picker
                        // reflects the saved indexes.
                        if (dateDialog == null)
                            ShowDialogDate();
                        else if (!dateDialog.isShowing()) {
                            ShowDialogDate();
                        }
                    }
                });
                tvTips = view.findViewById(R.id.tip);
                tvUserInfo = view.findViewById(R.id.tv_userinfo);
                tvChangeAddress = view.findViewById(R.id.tv_change_address);
                tvChangeAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no saved address the add screen opens with request 300. Otherwise
                        // the address list opens with the current id under request 400. Both
                        // results return through onActivityResult.
                        if (list == null || list.size() == 0) {
                            startActivityForResult(new Intent(GoodsDetailActivity.this, EditAddAddressActivity.class)
                                    .putExtra("type", "add"), 300);
                        } else {
                            startActivityForResult(new Intent(GoodsDetailActivity.this, AddressActivity.class)
                                    .putExtra("id", addressId), 400);
                        }
                    }
                });
                tv_sign_up = view.findViewById(R.id.tv_sign_up);
                tv_sign_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: a chosen time first, then an address, and each
                        // failure shows its own tip. The date dialog and setAddressData clear
                        // those tips once the cause is fixed.
                        if (TextUtils.isEmpty(tvTime.getText().toString()) || "预估直播时间".equals(tvTime.getText().toString())) {
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText("请选择预估直播排期时间");
                        } else {
                            tvTips.setVisibility(View.GONE);
                            if(TextUtils.isEmpty(addressId)){
                                tvTips.setText("请添加寄样地址");
                                tvTips.setVisibility(View.VISIBLE);
                            }else{
                                tvTips.setVisibility(View.GONE);
                                // The shown time "yyyy.MM.dd HH:mm" is converted to "yyyy-MM-dd
                                // HH:mm" and sent with skuId, which holds no value until a SKU has
                                // been matched.
                                String time = DateUtils.timeFormat(DateUtils.getMillis(tvTime.getText().toString().trim(), "yyyy.MM.dd HH:mm") + "", "yyyy-MM-dd HH:mm");
                                mViewModel.getApplyFree(goodsInfoDao.id, addressId, time,skuId);
                            }

                        }
                    }
                });
                tv_address = view.findViewById(R.id.tv_address);
                mViewModel.getAddressList();
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.window_free_sign_up;
            }
        };
        couponDialog.show();
    }

    private void setAddressData() {
        // An empty list highlights the add button, clears addressId and shows the prompt to add an
        // address.
        if (list == null || list.size() == 0) {
            tvChangeAddress.setText("添加地址");
            tv_sign_up.setBackgroundResource(R.drawable.circle_15_red_kuang);
            tv_sign_up.setTextColor(getResources().getColor(R.color.color_cf3c42));
            tvChangeAddress.setBackgroundResource(R.drawable.circle_15_red);
            tvChangeAddress.setTextColor(getResources().getColor(R.color.white));
            tvUserInfo.setText("审核通过后我们会给您寄送样品，请先添加收货地址");
            tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
            tv_address.setText("");
            addressId = "";
        } else {
            // The first entry is taken, and each later entry marked is_default replaces it. For
            // [A, B default, C default] the dialog shows C.
            for (int i = 0; i < list.size(); i++) {
                tvChangeAddress.setBackgroundResource(R.drawable.circle_15_red_kuang);
                tvChangeAddress.setTextColor(getResources().getColor(R.color.color_cf3c42));
                tv_sign_up.setBackgroundResource(R.drawable.circle_15_red);
                tv_sign_up.setTextColor(getResources().getColor(R.color.white));
                tvChangeAddress.setText("更换地址");
                AddressItemDao addressItemDao = list.get(i);
                if (i == 0 || addressItemDao.is_default) {
                    addressId = addressItemDao.id;
                    tvUserInfo.setText(addressItemDao.realname + "     " + addressItemDao.mobile);
                    tvUserInfo.setTextColor(getResources().getColor(R.color.text_333));
                    tv_address.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
                }
            }
            // A leftover "请添加寄样地址" tip is cleared once an address exists.
            if ("请添加寄样地址".equals(tvTips.getText().toString())) {
                tvTips.setVisibility(View.GONE);
                tvTips.setText("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying an address in the "mode" extra is read as a picked address and replaces
        // the whole list. Otherwise an open sign-up dialog reloads the list, as an address may
        // have been edited.
        if (data != null && data.getSerializableExtra("mode") != null) {
            AddressItemDao addressItemDao = (AddressItemDao) data.getSerializableExtra("mode");
            // list may still be null if no address response has arrived; the picked address
            // becomes its only entry.
            if (list == null) list = new ArrayList<>();
            list.clear();
            list.add(addressItemDao);
            setAddressData();
        } else {
            // Without a sign-up dialog there are no address views to refresh, so no request is
            // made.
            if (couponDialog != null)
                mViewModel.getAddressList();
        }
    }

    private void initTimePicker(View view) {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
                if ("请选择预估直播排期时间".equals(tvTips.getText().toString())) {
                    tvTips.setVisibility(View.GONE);
                    tvTips.setText("");
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(4) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show(view);
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(date);
    }

    /**
     * The picker dialog, rebuilt each time ShowDialogDate runs.
     */
    MainDialog dateDialog;
    /**
     * Confirmed indexes into allDateList, list1 and list2. position 0 means no day chosen yet.
     * mouthIndex 8 starts the hour wheel at "08时", and dayIndex 0 starts minutes at "00分".
     */
    private int position = 0, mouthIndex = 8, dayIndex = 0;

    /**
     * Builds a new three-wheel picker each call. The wheel with id year lists days, month lists
     * hours and day lists minutes. Confirming writes "yyyy.MM.dd HH:mm" into tvTime.
     */
    private void ShowDialogDate() {
        // Date lists are built once and cover this year and the next. Hours run from 00 to 23 and
        // minutes from 00 to 59.
        if (allDateList == null) {
            getDate();
        }
        // Clearing the flags means only wheels moved in this opening can change the saved indexes.
        oneSelect = false;
        twoSelect = false;
        thridSelect = false;
        dateDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                LoopView year = view.findViewById(R.id.year);
                // position 0 triggers a search for today's "yyyy年 MM月dd日" prefix. The match is
                // saved in dayStr and replaced by "今天". When today is the first entry, position
                // stays 0, so later openings search again, find nothing and set the same label at
                // index 0.
                if (position == 0) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年 MM月dd日");
                    Date date = new Date(System.currentTimeMillis());
                    String today = format.format(date);
                    for (int i = 0; i < allDateList.size(); i++) {
                        String value = allDateList.get(i);
                        if (value.contains(today)) {
                            dayStr = value;
                            position = i;
                            break;
                        }
                    }
                    allDateList.remove(position);
                    allDateList.add(position, "       今天");
                }
                year.setItems(allDateList);
                year.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition1 = index;
                        oneSelect = true;
                    }
                });
                year.setInitPosition(position);
                LoopView month = (LoopView) view.findViewById(R.id.month);
                month.setItems(list1);
                month.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition2 = index;
                        twoSelect = true;

                    }
                });
                month.setInitPosition(mouthIndex);
                LoopView day = view.findViewById(R.id.day);
                day.setItems(list2);
                day.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition3 = index;
                        thridSelect = true;

                    }
                });
                day.setInitPosition(dayIndex);
                view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hour and minute labels lose their last character, so "08时" and "30分"
                        // give "08:30". The day label loses its " 周X" suffix before parsing, or
                        // dayStr is used when "今天" is picked. The result has the form "yyyy.MM.dd
                        // 08:30" that tv_sign_up parses.
                        dismiss();
                        if (oneSelect) {
                            position = choicePosition1;
                        }
                        if (twoSelect) {
                            mouthIndex = choicePosition2;
                        }
                        if (thridSelect) {
                            dayIndex = choicePosition3;
                        }
                        String xiaoshi = list1.get(mouthIndex).substring(0, list1.get(mouthIndex).length() - 1);
                        String fenzhong = list2.get(dayIndex).substring(0, list2.get(dayIndex).length() - 1);
                        String str = allDateList.get(position).contains("今天") ?
                                DateUtils.timeFormat(DateUtils.getMillis(dayStr.substring(0, dayStr.length() - 3).trim(), "yyyy年MM月dd日") + "", "yyyy.MM.dd") :
                                DateUtils.timeFormat(DateUtils.getMillis(allDateList.get(position).substring(0, allDateList.get(position).length() - 3).trim(), "yyyy年MM月dd日") + "", "yyyy.MM.dd");
                        // A time has now been chosen, so the missing-time tip from tv_sign_up is
                        // cleared.
                        if ("请选择预估直播排期时间".equals(tvTips.getText().toString())) {
                            tvTips.setVisibility(View.GONE);
                            tvTips.setText("");
                        }
                        tvTime.setText(str + " " + xiaoshi + ":" + fenzhong);
                    }
                });
                view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.pickerview_custom_date;
            }
        };
        dateDialog.show();
    }

    /**
     * The full label of today's entry, kept because the list shows "今天" in its place.
     */
    private String dayStr;

    /**
     * Builds the picker lists: every day of the current and next year in order, 24 hour labels and
     * 60 minute labels. Values below 10 are zero-padded, so 5 becomes "05时".
     */
    public void getDate() {
        allDateList = new ArrayList<>();
        // The outer loop covers two calendar years, giving 24 months and 730 or 731 entries.
        for (int i = Calendar.getInstance().get(Calendar.YEAR); i < Calendar.getInstance().get(Calendar.YEAR) + 2; i++) {
            for (int j = 1; j <= 12; j++) {
                allDateList.addAll(getMonthFullDay(i, j));
            }
        }
        list1 = new ArrayList<>();
        for (int j = 0; j < 24; j++) {
            if (j < 10) {
                list1.add("0" + j + "时");
            } else {
                list1.add(j + "时");
            }
        }
        list2 = new ArrayList<>();
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                list2.add("0" + j + "分");
            } else {
                list2.add(j + "分");
            }
        }
    }

    /**
     * 获取指定年月的每一天
     *
     * @param paramYear  int 年份
     * @param paramMonth int 月份
     * @return List String 形如"yyyy年 MM月dd日 周X"的日期字符串的链表
     */
    public List<String> getMonthFullDay(int paramYear, int paramMonth) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("yyyy年 MM月dd日");
        List<String> fullDayList = new ArrayList<String>(32);
        // 获得当前日期对象
        Calendar cal = Calendar.getInstance();
        cal.clear();// 清除信息
        cal.set(Calendar.YEAR, paramYear);
        // 1月从0开始
        cal.set(Calendar.MONTH, paramMonth - 1);
        // 设置为1号,当前日期既为本月第一天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // getActualMaximum gives the month's real length, such as 29 for February of a leap year.
        // The loop then advances the calendar one day per entry.
        int count = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int j = 1; j <= count; j++) {
            String date = cal.getTime().toString(); // 结果 Sat Aug 23 17:23:06 GMT+08:00 2014
            // The weekday is found by parsing the formatted date again in getWeekDay.
            fullDayList.add(simpleDateFormat.format(cal.getTime()) + " " + getWeekDay(simpleDateFormat.format(cal.getTime())));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return fullDayList;
    }

    /**
     * 将字符串转为时间戳
     */
    public long getMillis(String time, String format) {
        // Parses with the default locale. Text the format cannot parse returns Long.MAX_VALUE
        // instead of throwing.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    public String getWeekDay(String line) {
        String weekDay = "";
        // The pattern stops before the trailing 日. DateFormat.parse(String) accepts unread
        // trailing text, so the labels from getMonthFullDay parse.
        long millis = getMillis(line, "yyyy年 MM月dd");
        java.util.Date date = new java.util.Date(millis);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, mapped here to 周日 through
        // 周六.
        int week_day = c.get(Calendar.DAY_OF_WEEK);
        if (week_day == 1) {
            weekDay += "周日";
        }
        if (week_day == 2) {
            weekDay += "周一";
        }
        if (week_day == 3) {
            weekDay += "周二";
        }
        if (week_day == 4) {
            weekDay += "周三";
        }
        if (week_day == 5) {
            weekDay += "周四";
        }
        if (week_day == 6) {
            weekDay += "周五";
        }
        if (week_day == 7) {
            weekDay += "周六";
        }
        return weekDay;
    }

    private MainDialog descDialog;

    /**
     * Builds the welfare description dialog once. Its web view loads a fixed page. Close and
     * v_diss only dismiss it, so the fuliDesc listener can show the same dialog again.
     */
    private void ShowDescDialog() {
        descDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                X5WebView myWebView = (X5WebView) view.findViewById(R.id.webview);
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.v_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView tv_title = view.findViewById(R.id.title);
                tv_title.setText("库然专享福利");
                myWebView.loadUrl("https://app.example/h5/welfare.html");
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_group_desc;
            }
        };
        descDialog.show();
    }

    /**
     * Shows the stored Selection_notice text, addressed to the stored nickname. Agreeing stores
     * notice "true", which makes later "userinfo" results skip this dialog, and reports it through
     * mViewModel.notice(). It then repeats the new-user and level checks, and here signUp also
     * needs allow_sample.
     */
    private void ShowSelectionNoticeDialog() {
        noticeDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tv_content = view.findViewById(R.id.content);
                view.findViewById(R.id.no_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView tv_nick = view.findViewById(R.id.nick);
                tv_nick.setText("尊敬的" + PreferenceHelper.getIntance().readString("nickname"));
                view.findViewById(R.id.v_diss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_content.setText(PreferenceHelper.getIntance().readString("Selection_notice"));
                view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceHelper.getIntance().saveString("notice", "true");
                        mViewModel.notice();
                        dismiss();
                        if (goodsInfoDao.kurangoods.is_support_send != 2 && goodsInfoDao.kurangoods != null
                                && "0".equals(goodsInfoDao.kurangoods.is_support_new) && userInfoDao.is_new) {
                            showErrDialog("该商品暂不支持新人选品\n敬请谅解", 4002);
                        } else if (PreferenceHelper.getIntance().readInt("level") < goodsLeve) {//级别不够的情况
                            showErrDialog("", 4009);
                        } else {
                            if (userInfoDao.allow_sample) {
                                signUp();
                            } else {
                                showErrDialog("您当前暂不符合申请条件\n如有疑问请联系平台客服", 999);
                            }
                        }
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_selection_notice;
            }
        };
        noticeDialog.show();
    }

    /**
     * Both buttons store notice_permission, so a successful application shows this dialog only
     * until it has been closed once with either button. A toast confirms the submission either
     * way.
     */
    private void ShowNoticeDialog() {
        noticePermissionDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView tv_content = view.findViewById(R.id.tv_content);
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        PreferenceHelper.getIntance().saveString("notice_permission", "1");
                        showToast("申请已提交，预计在2个工作日内完成审核");
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceHelper.getIntance().saveString("notice_permission", "1");
                        showToast("申请已提交，预计在2个工作日内完成审核");
                        dismiss();
                    }
                });
                // The red span starts at the length of this prefix, so only the closing sentence
                // of the full message is red.
                String text = "请在收到样品后按照提交的排期时间安排直播，您可以根据实际情况在排期管理中进行一次时间修改，";
                tv_content.setText(getNoticeText("请在收到样品后按照提交的排期时间安排直播，您可以根据实际情况在排期管理中进行一次时间修改，未如期直播达到2次将被限制选品权限。", text.length()));
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_notice_permission;
            }
        };
        noticePermissionDialog.show();
    }

    private SpannableString getNoticeText(String value, int start) {
        SpannableString ss = new SpannableString(value);
        int length = value.length();
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Bolds characters 13 to 30 of R.string.upload_help, so that string must be at least 31
     * characters long.
     */
    private SpannableString getHelpText() {
        SpannableString ss = new SpannableString(getString(R.string.upload_help));
        ss.setSpan(new StyleSpan(Typeface.BOLD), 13, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private SpannableString getStageTextGray(String value, int start, int value1) {
        SpannableString ss = new SpannableString(value);
        int length = value.length();
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f43324)), start, start + value1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), start + value1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void ShowSpeDialog() {
        // Builds the SKU dialog once. The first option of every spec is pre-checked and its SKU
        // looked up in goodsSkuDao, so the "getSkuList" response must have arrived first.
        // Confirming adds cart goods to the cart with skuId; other goods open the sign-up dialog
        // only once a SKU id is set.
        SpeDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(goodsInfoDao.kurangoods.is_support_send==2){
                            //加入购物车
                            mViewModel.addShopCart(goodsInfoDao.kurangoods.id,skuId);
                            dismiss();
                        }else{
                            if (!TextUtils.isEmpty(skuId)) {
                                dismiss();
                                ShowDialog();
                            }
                        }

                    }
                });
                tvPrice = view.findViewById(R.id.price);
                ImageView iv = view.findViewById(R.id.img);
                tvSpec = view.findViewById(R.id.spec);
                kucun = view.findViewById(R.id.kucun);
                if (TextUtils.isEmpty(goodsInfoDao.white_image)) {
                    GlideUtils.loadImage(GoodsDetailActivity.this, 3, goodsInfoDao.pict_url, iv);
                } else {
                    GlideUtils.loadImage(GoodsDetailActivity.this, 3, goodsInfoDao.white_image, iv);
                }
                StringBuffer selectSpec = new StringBuffer();
                for (SkuInfoDao skuInfoDao : goodsInfoDao.kurangoods.sku_info.spec_info) {
                    selectSpec.append(skuInfoDao.name + " ");
                }
                tvSpec.setText("请选择:" + selectSpec.toString());
                // The SKU code is the kurangoods id followed by the checked option ids, joined by
                // "_" with the trailing "_" removed. Id 7 with first options 11 and 21 gives
                // "7_11_21". Specs with no options add nothing.
                StringBuffer selectId = new StringBuffer();
                selectId.append(goodsInfoDao.kurangoods.id + "_");

                for (SkuInfoDao skuInfoDao : goodsInfoDao.kurangoods.sku_info.spec_info) {
                    if (skuInfoDao.list != null && skuInfoDao.list.size() >= 1) {
                        skuInfoDao.list.get(0).ischeck = true;
                        selectId.append(skuInfoDao.list.get(0).id + "_");
                    }
                }
                for (int i = 0; i < goodsSkuDao.sku_list.size(); i++) {
                    if (goodsSkuDao.sku_list.get(i).code.equals(selectId.substring(0, selectId.length() - 1))) {
                        pageStatistics = goodsSkuDao.sku_list.get(i);
                        break;
                    }
                }
                setChoiseContent();
                setSkuUI();

            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_specifications;
            }
        };
        SpeDialog.show();
    }

    /**
     * Lists the names of the checked options across all specs in spec order, each followed by a
     * space.
     */
    private void setChoiseContent() {
        StringBuffer selectSpec = new StringBuffer();
        for (SkuInfoDao skuInfoDao : goodsInfoDao.kurangoods.sku_info.spec_info) {
            for (PageStatistics pageStatistics : skuInfoDao.list) {
                if (pageStatistics.ischeck) {
                    selectSpec.append(pageStatistics.name + " ");
                }
            }
        }
        tvSpec.setText("已选择: " + selectSpec.toString());
    }

    /**
     * The price starts at show_price and is replaced by the matched SKU's kuran_price. With no
     * match the price stays at show_price and skuId keeps its previous value.
     */
    private void setSkuUI() {
        tvPrice.setText(StringUtil.numberFormatting(goodsInfoDao.kurangoods.show_price));

        // The stock line shows only for a stored new user, and only when new_inventory is set and
        // not "0".
        if ("true".equals(PreferenceHelper.getIntance().readString("is_new"))
                && !"0".equals(goodsInfoDao.kurangoods.new_inventory)
                && goodsInfoDao.kurangoods.new_inventory != null) {
            kucun.setText("库存" + goodsInfoDao.kurangoods.new_inventory + "件");
            kucun.setVisibility(View.VISIBLE);
        } else {
            kucun.setVisibility(View.GONE);
        }

        // The adapter is created once. Later calls hand it the same spec list after each option
        // change.
        if (specificationsAdapter == null) {
            specificationsAdapter = new SpecificationsAdapter(this, goodsInfoDao.kurangoods.sku_info.spec_info, onClickListener);
            recyclerView.setAdapter(specificationsAdapter);
        } else {
            specificationsAdapter.setData(goodsInfoDao.kurangoods.sku_info.spec_info);
        }
        if (pageStatistics == null) {
            return;
        }
        skuId = pageStatistics.id;
        tvPrice.setText(StringUtil.numberFormatting(pageStatistics.kuran_price + ""));

    }

    private GoodsSkuDao goodsSkuDao;

    private String skuId;

    /**
     * Option clicks carry a tag "optionId_specIndex". "21_1" checks option 21 in spec 1, unchecks
     * the rest of that spec, and records its id and name as checkId and checkName. The code is
     * rebuilt from all checked options and matched as in ShowSpeDialog before text and price
     * refresh.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] split = v.getTag().toString().split("_");
            for (int i = 0; i < goodsInfoDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(split[1])).list.size(); i++) {
                PageStatistics bean = goodsInfoDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(split[1])).list.get(i);
                if (bean.id.equals(split[0])) {
                    bean.ischeck = true;
                    goodsInfoDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(split[1])).checkId = bean.id;
                    goodsInfoDao.kurangoods.sku_info.spec_info.get(Integer.valueOf(split[1])).checkName = bean.name;
                } else {
                    bean.ischeck = false;
                }
            }
            specificationsAdapter.setData(goodsInfoDao.kurangoods.sku_info.spec_info);
            StringBuffer selectId = new StringBuffer();
            for (SkuInfoDao skuInfoDao : goodsInfoDao.kurangoods.sku_info.spec_info) {
                for (PageStatistics bean : skuInfoDao.list) {
                    if (bean.ischeck) {
                        selectId.append(bean.id + "_");
                    }
                }
            }
            // With nothing checked, selectCode is the id plus "_", and removing the last character
            // leaves the kurangoods id alone.
            String selectCode = goodsInfoDao.kurangoods.id + "_" + selectId.toString();
            for (int i = 0; i < goodsSkuDao.sku_list.size(); i++) {
                if (goodsSkuDao.sku_list.get(i).code.equals(selectCode.substring(0, selectCode.length() - 1))) {
                    pageStatistics = goodsSkuDao.sku_list.get(i);
                    break;
                }
            }
            setChoiseContent();
            setSkuUI();
        }
    };

    /**
     * Result dialog for the cartCheck request sent by rb_yanzheng. Type 0 shows the failure title,
     * the message and the fail icon; any other type shows the success title and icon with no
     * message. It reuses the status-dialog layout and reassigns the shared tv_content field.
     */
    private void ShowCartCheckDialog(String content, int type) {
        checkDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected void myFindview(View view) {
                TextView status_title = view.findViewById(R.id.tv_status);
                tv_content = view.findViewById(R.id.tv_content);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                tv_sure.setText("知道了");
                ImageView iv = view.findViewById(R.id.iv);
                if(type==0){
                    status_title.setText("验证失败");
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(content == null ? "" : content);
                    iv.setImageResource(R.mipmap.check_fail);
                }else{
                    status_title.setText("验证成功");
                    tv_content.setVisibility(View.GONE);
                    iv.setImageResource(R.mipmap.check_success);
                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_err_display;
            }
        };
        checkDialog.show();
    }
}
