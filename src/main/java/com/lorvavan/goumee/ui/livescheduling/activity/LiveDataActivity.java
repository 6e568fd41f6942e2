/*
 * Shows one live-stream schedule entry, passed in the launching Intent as a PlayTogetherDao under
 * "DATA", and lets the user act on it. init reads that object and calls setGoodsUI, which fills
 * the status, price, schedule and type rows. When kurangoods is present, setGoodsUI then calls
 * setKurangoodsInfo for the commission, coupon, promotion and selling-point rows. Taps either copy
 * text through copyText or ask LiveDataViewModel for work, and the view model answers through
 * onViewModelNotify, keyed by the bundle's "type" string. Rescheduling chains two dialogs:
 * ShowDialog holds the time field, ShowDialogDate fills it from three wheels built by getDate, and
 * the fields position, mouthIndex and dayIndex carry the wheel selection between openings.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.BuySend;
import com.lorvavan.goumee.dao.EventBusLiveDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.databinding.ActivityLiveDataBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveDataViewModel;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * mViewBind and mViewModel are used here without being declared, so they come from BasicActivity.
 * onClick overrides a base method and calls super, which is why views can register the activity
 * itself as their click listener.
 */
public class LiveDataActivity extends BasicActivity<ActivityLiveDataBinding, LiveDataViewModel> {

    /**
     * Assigned only in init and read by almost every method afterwards; nothing replaces it once
     * the screen is built.
     */
    private PlayTogetherDao dao;
    /**
     * Index into allDateList of the chosen day. A value of 0 means "not chosen yet", so
     * ShowDialogDate recomputes all three wheel positions from dao.start_time. Closing or
     * submitting the edit dialog resets it to 0.
     */
    private int position;
    private TimePickerView pvTime;
    /**
     * tv_time is the time field of the edit dialog currently built by ShowDialog. The date
     * picker's finish button writes into it, and submit reads it back.
     */
    private TextView tv_time, tv_logistics_company;
    /**
     * Kept so onViewModelNotify can dismiss the edit-time dialog once the "edit_time" request
     * succeeds.
     */
    MainDialog couponDialog;
    /**
     * Copy of tv_time's text taken at submit, so the success callback can show the new schedule
     * after the dialog is gone.
     */
    private String newTime;
    /**
     * The full allDateList entry for today, with its weekday, saved by getDate before that entry
     * is replaced by the "今天" label. The finish button needs it to recover today's real date.
     */
    private String dayStr;
    /**
     * Selected index in list1, which holds hour labels. The starting value 8 selects "08时" when
     * start_time's hour matches nothing.
     */
    private int mouthIndex = 8;
    /**
     * Selected index in list2, which holds minute labels.
     */
    private int dayIndex = 0;
    /**
     * The latest index reported by each wheel's listener. Each one is applied on finish only if
     * its matching select flag is set.
     */
    private int choicePosition1;
    private int choicePosition2;
    private int choicePosition3;
    /**
     * Reset on every opening of ShowDialogDate. A wheel the user never scrolls therefore keeps the
     * position it opened with, instead of a stale index from an earlier opening.
     */
    private boolean oneSelect;
    private boolean twoSelect;
    private boolean thridSelect;
    MainDialog dateDialog;
    /**
     * Built lazily by getDate on the first date-picker opening and kept for the activity's
     * lifetime. It is null until then.
     */
    private ArrayList<String> allDateList;
    /**
     * list1 holds "00时" to "23时" and list2 holds "00分" to "59分". Both are filled by getDate, so
     * they are null before the first date-picker opening.
     */
    ArrayList<String> list1;
    ArrayList<String> list2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_live_data;
    }

    /**
     * The view model gets the activity as its context and is bound into the layout.
     * executePendingBindings applies the binding expressions immediately rather than on the next
     * frame.
     */
    @Override
    protected LiveDataViewModel attachViewModel() {
        LiveDataViewModel viewModel = new LiveDataViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "直播资料");
        // The banner spans the screen width minus 16dp and keeps a 1047:96 aspect ratio.
        // Multiplying before dividing keeps integer precision; for example, width 1064 gives
        // 1064*96/1047 = 97px.
        int width = StaticConstant.sWidth - DensityUtils.dp2px(16);
        int height = (width * 96 / 1047);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        mViewBind.llIv.setLayoutParams(params);
        mViewBind.openYinghuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LiveDataActivity.this, DownloadHelpActivity.class));
            }
        });
        // setGoodsUI dereferences dao and dao.good_info without null checks, so the launching
        // Intent must carry a populated entry under "DATA".
        dao = (PlayTogetherDao) getIntent().getSerializableExtra("DATA");
        setGoodsUI();
        mViewBind.alterDate.setOnClickListener(this);
        mViewBind.copyGoodsLink.setOnClickListener(this);
        mViewBind.copyGoodsLink1.setOnClickListener(this);
        mViewBind.tvApply.setOnClickListener(this);
        // Requests data from the view model right after the screen is filled; its answer arrives
        // asynchronously through onViewModelNotify.
        mViewModel.getYinghuo();
    }

    /**
     * Built on the first tap of tvApply and then reused; later taps only reshow it when it is not
     * already showing.
     */
    private MainDialog applyDialog;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // copy_seller_link and copy_coupon_link get this listener in setKurangoodsInfo, so they
        // respond only when kurangoods exists and their rows were shown.
        switch (v.getId()) {
            case R.id.alter_date:
                ShowDialog(R.layout.windon_edit_time, 2, 1f);
                break;
            case R.id.copy_goods_link:
            case R.id.copy_goods_link1:
                // For user_type 2 the product title is copied straight away. Other types ask the
                // view model for a share code, passing "1" when coupon_share_url is empty and "2"
                // otherwise; the code is copied later, when the "taokouling" reply arrives.
                if (dao.good_info.user_type == 2) {
                    copyText(dao.good_info.title, "商品名称已复制");
                } else {
                    if (dao.good_info != null)
                        mViewModel.taokouling(dao.good_info.item_id, TextUtils.isEmpty(dao.good_info.coupon_share_url) ? "1" : "2");
                }
                break;
            case R.id.copy_seller_link:
                copyText(dao.kurangoods.sell_point, "直播卖点已复制");
                break;
            case R.id.copy_coupon_link:
                // The coupon button copies commission_code for user_type 2 and coupon_url
                // otherwise. setKurangoodsInfo hides the button when the chosen field is empty,
                // using the same user_type split.
                if (dao.good_info.user_type == 2) {
                    copyText(dao.kurangoods.commission_code, "优惠码已复制");
                } else {
                    copyText(dao.kurangoods.coupon_url, "优惠券链接已复制");
                }
                break;
            case R.id.tv_apply:
                if (applyDialog != null) {
                    if (!applyDialog.isShowing())
                        applyDialog.show();
                } else {
                    applyDialog();
                }
                break;
        }
    }

    /**
     * Puts the text on the primary clip with a null label, replacing whatever was there. A toast
     * appears only when tips is non-empty, so callers can copy silently by passing an empty tip.
     */
    public void copyText(String text, String tips) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        if (!TextUtils.isEmpty(tips))
            Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    private void setGoodsUI() {
        mViewBind.goodsName.setText(dao.good_info.title);
        mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_f43324));
        mViewBind.tvStatus1.setTextColor(getResources().getColor(R.color.color_f43324));
        // DateUtils.getMillis evidently returns seconds here, because the result is multiplied by
        // 1000 before it is compared with System.currentTimeMillis.
        long livingTime = DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss") * 1000L;
        // Rescheduling is offered only while the start time is still in the future, sample_apply
        // exists, change_count is 0, live_type is not 1 and live_status is not 5 or 6. In every
        // other case copyGoodsLink1 replaces the copy-plus-reschedule pair. This is also why the
        // submit handler can read sample_apply.id.
        if (System.currentTimeMillis() < livingTime && dao.sample_apply != null && (dao.sample_apply.change_count == 0) && dao.live_type != 1) {
            if (dao.live_status == 5 || dao.live_status == 6) {
                mViewBind.copyGoodsLink.setVisibility(View.GONE);
                mViewBind.alterDate.setVisibility(View.GONE);
                mViewBind.copyGoodsLink1.setVisibility(View.VISIBLE);
            } else {
                mViewBind.copyGoodsLink.setVisibility(View.VISIBLE);
                mViewBind.alterDate.setVisibility(View.VISIBLE);
                mViewBind.copyGoodsLink1.setVisibility(View.GONE);
            }
        } else {
            mViewBind.copyGoodsLink.setVisibility(View.GONE);
            mViewBind.alterDate.setVisibility(View.GONE);
            mViewBind.copyGoodsLink1.setVisibility(View.VISIBLE);
        }
        // "商品状态：" is 5 characters, so getStageText greys the first 5 characters and colours the
        // rest. The same length is reused for the "直播排期:" and "直播类型：" prefixes, which are also 5
        // characters long.
        int    length = "商品状态：".length();
        // apply_status 3, 6, 7 and 8 show green; 0, 1, 2, 4 and 5 show red. Any other value leaves
        // tvStatus with its layout text.
        switch (dao.apply_status) {
            case 0:
                mViewBind.tvStatus.setText(getStageText("商品状态：待审核", length, R.color.color_f43324));
                break;
            case 1:
                mViewBind.tvStatus.setText(getStageText("商品状态：未发货", length, R.color.color_f43324));
                break;
            case 2:
                mViewBind.tvStatus.setText(getStageText("商品状态：途中", length, R.color.color_f43324));
                break;
            case 3:
                mViewBind.tvStatus.setText(getStageText("商品状态：已到样", length, R.color.color_00bb3d));
                break;
            case 4:
                mViewBind.tvStatus.setText(getStageText("商品状态：已取消", length, R.color.color_f43324));
                break;
            case 5:
                mViewBind.tvStatus.setText(getStageText("商品状态：未通过", length, R.color.color_f43324));
                break;
            case 6:
                mViewBind.tvStatus.setText(getStageText("商品状态：已到样", length, R.color.color_00bb3d));
                break;
            case 7:
                mViewBind.tvStatus.setText(getStageText("商品状态：已到样", length, R.color.color_00bb3d));
                break;
            case 8:
                mViewBind.tvStatus.setText(getStageText("商品状态：已到样", length, R.color.color_00bb3d));
                break;
        }


        // These are the defaults: the apply button and commission block are hidden and
        // copyCommissionLink1 is shown. Only live_status 1 with need_commission_apply 1 overrides
        // them below.
        mViewBind.tvApply.setVisibility(View.GONE);
        mViewBind.copyCommissionLink.setVisibility(View.GONE);
        mViewBind.commissionDiv.setVisibility(View.GONE);
        mViewBind.copyCommissionLink1.setVisibility(View.VISIBLE);
        if (dao.need_commission_apply == 1) {
            // Status 1 shows the apply button, 2 and 3 read "in progress", and 4 and 5 turn green
            // as passed. Other statuses leave tvStatus1's text unchanged in the red colour set
            // above.
            switch (dao.live_status) {
                case 1:
                    mViewBind.tvStatus1.setText("待申佣");
                    if (dao.need_commission_apply == 1) {
                        mViewBind.tvStatus1.setTextColor(getResources().getColor(R.color.color_f43324));
                        mViewBind.tvApply.setVisibility(View.VISIBLE);
                        mViewBind.commissionDiv.setVisibility(View.VISIBLE);
                        mViewBind.copyCommissionLink.setVisibility(View.VISIBLE);
                        mViewBind.copyCommissionLink1.setVisibility(View.GONE);
                    } else {
                        mViewBind.tvApply.setVisibility(View.GONE);
                        mViewBind.commissionDiv.setVisibility(View.GONE);
                        mViewBind.copyCommissionLink.setVisibility(View.GONE);
                        mViewBind.copyCommissionLink1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    mViewBind.tvStatus1.setText("申佣中");
                    break;
                case 3:
                    mViewBind.tvStatus1.setText("申佣中");
                    break;
                case 4:
                    mViewBind.tvStatus1.setText("已通过");
                    mViewBind.tvStatus1.setTextColor(getResources().getColor(R.color.color_00bb3d));
                    break;
                case 5:
                    mViewBind.tvStatus1.setText("已通过");
                    mViewBind.tvStatus1.setTextColor(getResources().getColor(R.color.color_00bb3d));
                    break;
            }
        } else {
            mViewBind.tvStatus1.setText("");
            mViewBind.tvApply.setVisibility(View.GONE);
            mViewBind.commissionDiv.setVisibility(View.GONE);
            mViewBind.copyCommissionLink.setVisibility(View.GONE);
            mViewBind.copyCommissionLink1.setVisibility(View.VISIBLE);
        }

        if (dao.good_info != null) {
            // The white-background image is preferred, and pict_url is used when white_image is
            // empty.
            String url = TextUtils.isEmpty(dao.good_info.white_image) ? dao.good_info.pict_url : dao.good_info.white_image;
            GlideUtils.loadImage(this, 3, url, mViewBind.ivGoods);
        } else {
            GlideUtils.loadImage(this, 3, dao.good_info.pict_url, mViewBind.ivGoods);
        }
        // For live_type 1 with price_json, a single entry gives that price. With several entries,
        // the lower of the first and last entries wins; for example, first "59.9" and last "39.9"
        // give 39.9. If either end is empty, price stays 0. Float.valueOf throws
        // NumberFormatException on non-numeric text.
        if (dao.live_type == 1) {
            float price = 0;
            if (dao.price_json != null && dao.price_json.size() != 0) {
                if (dao.price_json.size() == 1) {
                    setPriceTextSize(mViewBind.tvNewPrice, StringUtil.numberFormatting(dao.price_json.get(0).price));
                    price = Float.valueOf(dao.price_json.get(0).price);
                } else {
                    if (!TextUtils.isEmpty(dao.price_json.get(0).price) && !TextUtils.isEmpty(dao.price_json.get(dao.price_json.size() - 1).price)) {
                        if (Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price) > Float.valueOf(dao.price_json.get(0).price)) {
                            price = Float.valueOf(dao.price_json.get(0).price);
                        } else {
                            price = Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price);
                        }
                    }
                }
                // Overwrites the text set on the single-entry path with the float-formatted value,
                // so both paths end up displaying the same computed price.
                setPriceTextSize(mViewBind.tvNewPrice, StringUtil.numberFormatting(price));
            } else {
                setPriceTextSize(mViewBind.tvNewPrice, dao.good_info.final_price);
                if (!TextUtils.isEmpty(dao.good_info.final_price)) {
                    price = Float.valueOf(dao.good_info.final_price);
                }
            }

            // The struck-through original price appears only when it exceeds the shown price;
            // with no price_json that is final_price.
            if (!TextUtils.isEmpty(dao.good_info.zk_final_price) && price < Float.valueOf(dao.good_info.zk_final_price)) {
                mViewBind.tvOldPrice.setVisibility(View.VISIBLE);
                mViewBind.tvOldPrice.setText("¥" + StringUtil.numberFormatting(dao.good_info.zk_final_price + ""));
                mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mViewBind.tvOldPrice.getPaint().setAntiAlias(true);// 抗锯齿
            } else {
                mViewBind.tvOldPrice.setVisibility(View.GONE);
            }
        } else {
            // For other live types the price source is checked in order: sku_info, then kurangoods
            // with data_source 1, then any other kurangoods. When kurangoods is null the method
            // returns here and skips the row click listener, schedule, spec, type and copy-label
            // setup below.
            if (dao.sku_info != null) {
                setPriceTextSize(mViewBind.tvNewPrice, dao.sku_info.kuran_price + "");
                if (!TextUtils.isEmpty(dao.good_info.zk_final_price) && Double.valueOf(dao.sku_info.kuran_price) < Double.valueOf(dao.good_info.zk_final_price)) {
                    mViewBind.tvOldPrice.setVisibility(View.VISIBLE);
                    mViewBind.tvOldPrice.setText("¥" + StringUtil.numberFormatting(dao.good_info.zk_final_price + ""));
                    mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    mViewBind.tvOldPrice.setVisibility(View.GONE);

                }
            } else if (dao.kurangoods != null && dao.kurangoods.data_source == 1) {
                setPriceTextSize(mViewBind.tvNewPrice, dao.good_info.final_price);
                // In the data_source 1 case the struck-through price depends on the coupon: it is
                // hidden when coupon_amount formats to "0" and shows zk_final_price otherwise.
                if (TextUtils.isEmpty(dao.good_info.coupon_amount + "") || "0".equals(StringUtil.numberFormatting(dao.good_info.coupon_amount + ""))) {
                    mViewBind.tvOldPrice.setVisibility(View.GONE);
                } else {
                    mViewBind.tvOldPrice.setText("¥ " + dao.good_info.zk_final_price);
                    mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mViewBind.tvOldPrice.getPaint().setAntiAlias(true);
                    mViewBind.tvOldPrice.setVisibility(View.VISIBLE);
                }
            } else if (dao.kurangoods == null) {
                return;
            } else {
                // kuran_price is the displayed price. The old price is compared only when
                // kuran_price is non-empty; otherwise tvOldPrice keeps the layout's visibility.
                setPriceTextSize(mViewBind.tvNewPrice, dao.kurangoods.kuran_price);
                if (!TextUtils.isEmpty(dao.kurangoods.kuran_price)) {
                    if (!TextUtils.isEmpty(dao.good_info.zk_final_price) && Double.valueOf(dao.kurangoods.kuran_price) < Double.valueOf(dao.good_info.zk_final_price)) {
                        mViewBind.tvOldPrice.setVisibility(View.VISIBLE);
                        mViewBind.tvOldPrice.setText("¥" + StringUtil.numberFormatting(dao.good_info.zk_final_price + ""));
                        mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        mViewBind.tvOldPrice.setVisibility(View.GONE);
                    }
                }
            }
        }
        mViewBind.rlGoodsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the goods row searches by item_id. The result comes back as "search" in
                // onViewModelNotify, which opens the matching detail screen.
                mViewModel.getSearchGoodsList(dao.good_info.item_id);
            }
        });
        // The schedule is shown as "yyyy.MM.dd HH:mm". getMillis yields seconds, and timeFormat
        // receives them as a string, the same convention used in the dialogs.
        mViewBind.tvTime.setText(getStageText("直播排期:" + DateUtils.timeFormat("" + DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"), length, R.color.color_151515));
        if (!TextUtils.isEmpty(dao.spec_str)) {
            mViewBind.tvSpe.setText(dao.spec_str);
        }
        // Type 1 and type 2 get fixed labels. Every other value is shown as a special session,
        // followed by sample_apply.special_title, or by nothing when sample_apply is null.
        if (dao.live_type == 1) {
            mViewBind.tvLiveType.setText(getStageText("直播类型：拼播", length, R.color.color_151515));
        } else if (dao.live_type == 2) {
            mViewBind.tvLiveType.setText(getStageText("直播类型：单播", length, R.color.color_151515));
        } else {
            mViewBind.tvLiveType.setText(getStageText("直播类型：专场--" + (dao.sample_apply != null ? dao.sample_apply.special_title : ""), length, R.color.color_151515));
        }


        // Matches onClick: for user_type 2 both copy buttons copy the product name rather than
        // requesting a share code.
        if (dao.good_info.user_type == 2) {
            mViewBind.copyGoodsLink.setText("复制商品名称");
            mViewBind.copyGoodsLink1.setText("复制商品名称");
        }
        // Runs last because setKurangoodsInfo reads tvApply's visibility, which the
        // commission-status block above has already settled.
        if (dao.kurangoods != null)
            setKurangoodsInfo();
    }

    private void setKurangoodsInfo() {

        // A non-positive kurangoods rate falls back to good_info.commission_rate divided by 100 as
        // a percent; for example, 2050 becomes 20.5 before formatting. In this branch both copy
        // buttons are hidden and no listeners are attached to them.
        if (dao.kurangoods.commission_rate <= 0) {
            mViewBind.commission.setText("通用高佣:");
            mViewBind.tvCommission.setText(StringUtil.numberFormatting(Float.valueOf(dao.good_info.commission_rate / 100.0F)) + "%");
            mViewBind.commissionDec.setText("通用佣金可直接享受");
            mViewBind.copyCommissionLink.setVisibility(View.GONE);
            mViewBind.copyCommissionLink1.setVisibility(View.GONE);
        } else {
            // user_type 2, or a user_info whose pid_attr is "2", gets the centrally-applied
            // wording. Everyone else gets the wording that asks them to copy the link and apply.
            if (dao.good_info.user_type == 2) {
                mViewBind.commission.setText("库然高佣:");
                mViewBind.commissionDec.setText("佣金会由库然统一进行申请");
                mViewBind.copyCommissionLink.setVisibility(View.GONE);
                mViewBind.copyCommissionLink1.setVisibility(View.GONE);
            } else if (dao.user_info != null && "2".equals(dao.user_info.pid_attr)) {
                mViewBind.commission.setText("库然高佣:");
                mViewBind.commissionDec.setText("佣金会由库然统一进行申请");
                mViewBind.copyCommissionLink.setVisibility(View.GONE);
                mViewBind.copyCommissionLink1.setVisibility(View.GONE);
            } else {
                mViewBind.commission.setText("库然高佣:");
                mViewBind.commissionDec.setText("库然高佣需要进行申请，通过下方按钮复制申请链接，申请后请及时反馈，以便我们联系商家审核");
                mViewBind.copyCommissionLink.setVisibility(View.VISIBLE);
                mViewBind.copyCommissionLink1.setVisibility(View.VISIBLE);
            }
            // Both copy buttons copy commission_url, or show a toast when it is empty.
            mViewBind.copyCommissionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(dao.kurangoods.commission_url)) {
                        showToast("暂无链接");
                    } else {
                        copyText(dao.kurangoods.commission_url, "佣金链接已复制");
                    }
                }
            });
            mViewBind.copyCommissionLink1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(dao.kurangoods.commission_url)) {
                        showToast("暂无链接");
                    } else {
                        copyText(dao.kurangoods.commission_url, "佣金链接已复制");
                    }
                }
            });
            mViewBind.tvCommission.setText(StringUtil.numberFormatting(dao.kurangoods.commission_rate / (float) 100 + "") + "% ");
            // Runs after the branches above and decides the final visibility for every
            // positive-rate case. The block and the first button appear only when the apply button
            // is visible; otherwise only copyCommissionLink1 shows.
            if (mViewBind.tvApply.getVisibility() == View.VISIBLE) {
                mViewBind.commissionDiv.setVisibility(View.VISIBLE);
                mViewBind.copyCommissionLink.setVisibility(View.VISIBLE);
                mViewBind.copyCommissionLink1.setVisibility(View.GONE);
            } else {
                mViewBind.commissionDiv.setVisibility(View.GONE);
                mViewBind.copyCommissionLink.setVisibility(View.GONE);
                mViewBind.copyCommissionLink1.setVisibility(View.VISIBLE);
            }
        }
        // The coupon row is hidden when coupon_amount formats to "0". The expiry is parsed as
        // "yyyy-MM-dd" and shown as "yyyy.MM.dd"; a null coupon_end_time leaves the date blank
        // inside the brackets.
        if ("0".equals(StringUtil.numberFormatting(dao.kurangoods.coupon_amount + ""))) {
            mViewBind.rlCoupon.setVisibility(View.GONE);
        } else {
            mViewBind.rlCoupon.setVisibility(View.VISIBLE);
            String quanTime = dao.kurangoods.coupon_end_time == null ? "" : DateUtils.timeFormat("" + DateUtils.getMillis(dao.kurangoods.coupon_end_time, "yyyy-MM-dd"), "yyyy.MM.dd");
            mViewBind.tvCoupon.setText(StringUtil.numberFormatting(dao.kurangoods.coupon_amount + "") + "元");
            mViewBind.tvCouponEndTime.setText("(" + quanTime + "过期)");
            // The coupon label, description and copied field follow user_type: commission_code for
            // type 2 and coupon_url otherwise. The button hides when that field is empty, and
            // onClick picks the same field.
            if (dao.good_info.user_type == 2) {
                mViewBind.coupon.setText("小店优惠券:");
                mViewBind.couponDec.setText("通过优惠码配置到抖音直播间");
                if (TextUtils.isEmpty(dao.kurangoods.commission_code))
                    mViewBind.copyCouponLink.setVisibility(View.GONE);
                else mViewBind.copyCouponLink.setVisibility(View.VISIBLE);
                mViewBind.copyCouponLink.setText("复制优惠码");
            } else {
                mViewBind.coupon.setText("淘宝直播券:");
                mViewBind.couponDec.setText("该券适用于淘宝直播间发放，不支持配置到抖音直播间");
                if (TextUtils.isEmpty(dao.kurangoods.coupon_url))
                    mViewBind.copyCouponLink.setVisibility(View.GONE);
                else mViewBind.copyCouponLink.setVisibility(View.VISIBLE);
                mViewBind.copyCouponLink.setText("复制优惠券链接");
            }
            mViewBind.copyCouponLink.setOnClickListener(this);
        }
        // Builds the promotion line from up to three parts: instant reduction, buy-N-get-M and
        // gift. A full-width comma goes only between parts that are present. For example, a
        // reduction formatted as 5 with buy 2, send 1 and no gift gives "拍下立减5元，拍2发1".
        StringBuffer mStringBuffer = new StringBuffer();

        if (!"0".equals(StringUtil.numberFormatting(dao.kurangoods.reduction_amount + ""))) {
            mStringBuffer.append("拍下立减" + StringUtil.numberFormatting(dao.kurangoods.reduction_amount + "") + "元");
        }
        if (dao.kurangoods.buy_send != null && dao.kurangoods.buy_send.buy_count != 0) {
            if (mStringBuffer.toString().length() > 0) {
                mStringBuffer.append("，拍" + dao.kurangoods.buy_send.buy_count + "发" + dao.kurangoods.buy_send.send_count);
            } else {
                mStringBuffer.append("拍" + dao.kurangoods.buy_send.buy_count + "发" + dao.kurangoods.buy_send.send_count);
            }
        }
        if (!TextUtils.isEmpty(dao.kurangoods.gift_info)) {
            if (mStringBuffer.toString().length() > 0) {
                mStringBuffer.append("，专属赠品“" + dao.kurangoods.gift_info + "”");
            } else {
                mStringBuffer.append("专属赠品“" + dao.kurangoods.gift_info + "”");
            }
        }

        // The row is hidden when no part was added. When it shows, the tip tells the buyer to add
        // buy_remark as an order note.
        if (TextUtils.isEmpty(mStringBuffer.toString())) {
            mViewBind.rlOther.setVisibility(View.GONE);
        } else {
            mViewBind.rlOther.setVisibility(View.VISIBLE);
            mViewBind.tvOtherDec.setText(mStringBuffer.toString());
            mViewBind.tvOtherTip.setText("告知用户在下单时备注以下内容即可享受上述优惠：" + dao.kurangoods.buy_remark);
        }
        // The selling-point row and its copy listener exist only when sell_point is non-empty,
        // which is what onClick's copy_seller_link case relies on.
        if (TextUtils.isEmpty(dao.kurangoods.sell_point)) {
            mViewBind.rlSellerPosition.setVisibility(View.GONE);
        } else {
            mViewBind.rlSellerPosition.setVisibility(View.VISIBLE);
            mViewBind.tvSeller.setText(dao.kurangoods.sell_point);
            mViewBind.copySellerLink.setOnClickListener(this);
        }
    }


    /**
     * Colours characters 0 to length with text_999 and the rest with the given colour. length must
     * not exceed str.length(), or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString getStageText(String str, int length, int color) {
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor((R.color.text_999))), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(color)), length, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Null, or the literal "null" produced by concatenating a null, clears the view. Otherwise the
     * formatted price is split at its first dot when it has one.
     */
    private void setPriceTextSize(TextView priceView, String price) {
        if (price != null && !"null".equals(price)) {
            String str = StringUtil.numberFormatting(price);
            if (str.contains(".")) {
                int dotIndex = str.indexOf(".");
                priceView.setText(priceTextSize(str, dotIndex));
            } else {
                priceView.setText(str);
            }
        } else {
            priceView.setText("");
        }
    }

    /**
     * The integer part is drawn at 18dp and the dot and decimals at 12dp; the true flag makes both
     * sizes density-independent. For example, "39.9" with dotIndex 2 gives "39" at 18dp and ".9"
     * at 12dp.
     */
    private SpannableString priceTextSize(String str, int dotIndex) {
        int length = str.length();
        SpannableString mSpannableString = new SpannableString(str);
        AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        mSpannableString.setSpan(mAbsoluteSizeSpan, 0, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan m2AbsoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        mSpannableString.setSpan(m2AbsoluteSizeSpan, dotIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    /**
     * Builds a new dialog on every call and stores it in couponDialog for the success callback.
     * The layout must contain submit, tv_time and rl_close.
     */
    private void ShowDialog(int layoutId, int gravity, float alpha) {
        couponDialog = new MainDialog(this, alpha, 0) {

            @Override
            protected int getMyDialogView() {
                return layoutId;
            }

            @Override
            protected void myFindview(View view) {
                TextView submit = view.findViewById(R.id.submit);
                tv_time = view.findViewById(R.id.tv_time);
                // The field starts out showing the current schedule in the same "yyyy.MM.dd HH:mm"
                // form the picker writes.
                tv_time.setText(DateUtils.timeFormat("" + DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss"), "yyyy.MM.dd HH:mm"));
                tv_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDialogDate();
                    }
                });

                view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Resetting position makes the next date-picker opening start again from
                        // start_time instead of from the abandoned choice.
                        position = 0;
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejects an empty field and the placeholder text, so a layout that starts
                        // with the placeholder forces the user to pick a time.
                        if (TextUtils.isEmpty(tv_time.getText().toString()) || "预估直播时间".equals(tv_time.getText().toString())) {
                            showToast("请选择预估直播排期时间");
                            return;
                        }
                        position = 0;
                        newTime = tv_time.getText().toString();
                        // Reparses the displayed "yyyy.MM.dd HH:mm" text and resends it as
                        // "yyyy-MM-dd HH:mm". Success comes back as "edit_time", which shows
                        // newTime.
                        mViewModel.changeOrderStatus(dao.sample_apply.id, "", DateUtils.timeFormat("" + DateUtils.getMillis(tv_time.getText().toString().trim(), "yyyy.MM.dd HH:mm"), "yyyy-MM-dd HH:mm"));
                    }
                });

            }

        };
        couponDialog.show();
    }

    private void ShowDialogDate() {
        // The day, hour and minute lists are built once and reused across openings.
        if (allDateList == null)
            getDate();
        oneSelect = false;
        twoSelect = false;
        thridSelect = false;
        dateDialog = new MainDialog(this, 1f, 0) {

            @Override
            protected int getMyDialogView() {
                return R.layout.pickerview_custom_date;
            }

            @Override
            protected void myFindview(View view) {
                LoopView yearDate = (LoopView) view.findViewById(R.id.year);
                // Uses the same "yyyy年 MM月dd日" form as the allDateList entries so that contains
                // can match. When the start day is today, the label becomes "今天", because getDate
                // renamed today's entry.
                String date = DateUtils.timeFormat("" + DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss"), "yyyy年 MM月dd日");
                // The current time is divided by 1000 because timeFormat takes seconds, like the
                // getMillis values used throughout.
                String nowTime = DateUtils.timeFormat("" + System.currentTimeMillis() / 1000, "yyyy年 MM月dd日");
                if (nowTime.equals(date)) {
                    date = "今天";
                }
                String time = DateUtils.timeFormat("" + DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
                String[] times = time.split(":");
                // Positions are derived from start_time only when none is remembered; otherwise
                // the wheels reopen at the last finished choice.
                if (position == 0) {
                    for (int i = 0; i < allDateList.size(); i++) {
                        if (allDateList.get(i).contains(date)) {
                            position = i;
                            break;
                        }
                    }

                    // Matches by substring on the two-digit hour and minute; for example, "14"
                    // finds "14时" at index 14. When nothing matches, the previous index is kept.
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).contains(times[0])) {
                            mouthIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).contains(times[1])) {
                            dayIndex = i;
                            break;
                        }
                    }
                }
                yearDate.setItems(allDateList);
                yearDate.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition1 = index;
                        oneSelect = true;
                    }
                });
                yearDate.setInitPosition(position);
                LoopView mouthLoopView = (LoopView) view.findViewById(R.id.month);
                mouthLoopView.setItems(list1);
                mouthLoopView.setInitPosition(mouthIndex);
                mouthLoopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition2 = index;
                        twoSelect = true;
                    }
                });

                LoopView dayLoopView = (LoopView) view.findViewById(R.id.day);
                dayLoopView.setItems(list2);
                dayLoopView.setInitPosition(dayIndex);
                dayLoopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choicePosition3 = index;
                        thridSelect = true;

                    }
                });
                // Applies only the wheels the user moved, then strips each one-character suffix;
                // for example, "14时" becomes "14". The day drops its last three characters (a
                // space and a two-character weekday) before parsing. Today's entry holds only a
                // label, so dayStr supplies its date.
                view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (oneSelect) position = choicePosition1;
                        if (twoSelect) mouthIndex = choicePosition2;
                        if (thridSelect) dayIndex = choicePosition3;
                        String hour = list1.get(mouthIndex).substring(0, list1.get(mouthIndex).length() - 1);
                        String min = list2.get(dayIndex).substring(0, list2.get(dayIndex).length() - 1);
                        String day = allDateList.get(position).contains("今天") ? DateUtils.timeFormat("" + DateUtils.getMillis(dayStr.substring(0, dayStr.length() - 3).trim(), "yyyy年MM月dd日"), "yyyy.MM.dd")
                                : DateUtils.timeFormat("" + DateUtils.getMillis(allDateList.get(position).substring(0, allDateList.get(position).length() - 3).trim(), "yyyy年MM月dd日"), "yyyy.MM.dd");

                        // Written in the "yyyy.MM.dd HH:mm" form that the submit handler parses
                        // back.
                        tv_time.setText(day + " " + hour + ":" + min);
                    }
                });


                view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        };
        dateDialog.show();
    }

    public void getDate() {
        allDateList = new ArrayList<>();
        // Dates run from this month through December of next year; a start time outside that
        // range matches no row and position stays 0.
        Calendar today = Calendar.getInstance();
        // Covers the current year and the next. In the current year, month (1-based) is compared
        // with Calendar.MONTH (0-based), so the current month is included and today always has an
        // entry.
        for (int year = today.get(Calendar.YEAR); year < today.get(Calendar.YEAR) + 2; year++) {
            for (int month = 1; month <= 12; month++) {
                if (year == today.get(Calendar.YEAR)) {
                    if (month > today.get(Calendar.MONTH)) {
                        allDateList.addAll(getMonthFullDay(year, month));
                    }
                } else {
                    allDateList.addAll(getMonthFullDay(year, month));
                }
            }
        }


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年 MM月dd日");
        String nowTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        int nowIndex = 0;
        for (int i = 0; i < allDateList.size(); i++) {
            String str = allDateList.get(i);
            if (str.contains(nowTime)) {
                dayStr = str;
                nowIndex = i;
                break;
            }

        }

        // Today's entry is swapped for a padded "今天" label at the same index, keeping wheel
        // indices aligned with dates. dayStr keeps the original text.
        allDateList.remove(nowIndex);
        allDateList.add(nowIndex, "       " + "今天");

        list1 = new ArrayList<>();
        // Zero-padded to two digits so the HH and mm strings from start_time match by substring,
        // and so stripping the last character leaves a usable hour or minute.
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                list1.add("0" + i + "时");
            else
                list1.add(i + "时");
        }
        list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                list2.add("0" + i + "分");
            else
                list2.add(i + "分");
        }

    }

    /**
     * 得到某个月的所有日期
     */
    public List<String> getMonthFullDay(int year, int monthOfYear) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年 MM月dd日");
        List<String> fullDayList = new ArrayList<String>(32);
        // 得到该月的日历
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so each generated day starts at midnight. The
        // 1-based month is converted to Calendar's 0-based MONTH.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 得到该月最大天数
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        // One entry per day of the month, in the form "yyyy年 MM月dd日" followed by a space and the
        // weekday from getWeekDay.
        for (int i = 1; i <= maxDay; i++) {
            calendar.getTime().toString();
            fullDayList.add(simpleDateFormat.format(calendar.getTime()) + " " + getWeekDay(simpleDateFormat.format(calendar.getTime())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return fullDayList;
    }

    /**
     * Returns milliseconds, unlike the DateUtils call used elsewhere. A parse failure is swallowed
     * and Long.MAX_VALUE is returned.
     */
    public long getMillis(String time, String format) {
        long millis = Long.MAX_VALUE;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            Date date = formatter.parse(time);
            millis = date.getTime();
        } catch (ParseException ex) {
        }
        return millis;
    }

    public String getWeekDay(String longTime) {
        String week = "";
        // The pattern matches only up to the day digits; SimpleDateFormat.parse reads from the
        // start of the text and ignores what follows, so the trailing "日" does no harm.
        long time = getMillis(longTime, "yyyy年 MM月dd");
        Date date = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value maps to one label.
        int w = cal.get(Calendar.DAY_OF_WEEK);
        if (w == 1) {
            week = "" + "周日";
        }
        if (w == 2) {
            week += "周一";
        }
        if (w == 3) {
            week += "周二";
        }
        if (w == 4) {
            week += "周三";
        }
        if (w == 5) {
            week += "周四";
        }
        if (w == 6) {
            week += "周五";
        }
        if (w == 7) {
            week += "周六";
        }
        return week;
    }

    @Override
    public void onViewModelNotify(Bundle data, int code) {
        super.onViewModelNotify(data, code);
        // Code 1 means success, and the bundle's "type" says which request it answers. For other
        // codes, only a failed "goodsDetail" is reported.
        if (code == 1) {
            if ("edit_time".equals(data.getString("type"))) {
                // After a successful reschedule, the reschedule button is hidden, as setGoodsUI
                // does once a change has been made. A "data_change" event is posted on the default
                // EventBus for other subscribers.
                couponDialog.dismiss();
                showToast("修改成功");
                // The full-width colon makes this prefix 5 characters too, so the grey span covers
                // exactly the label.
                int length = "直播排期：".length();
                mViewBind.tvTime.setText(getStageText("直播排期：" + newTime, length, R.color.color_151515));
                mViewBind.copyGoodsLink.setVisibility(View.GONE);
                mViewBind.alterDate.setVisibility(View.GONE);
                mViewBind.copyGoodsLink1.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventBusLiveDao("data_change", ""));
            } else if ("remark".equals(data.getString("type"))) {
                BuySend mBuySend = (BuySend) data.getSerializable("DATA");
                String mUserType = PreferenceHelper.getIntance().readString("user_type");
                // openYinghuo is hidden when the returned int_value is 1 or the stored user_type
                // preference is "1", and shown otherwise.
                if (mBuySend.int_value == 1 || "1".equals(mUserType))
                    mViewBind.openYinghuo.setVisibility(View.GONE);
                else mViewBind.openYinghuo.setVisibility(View.VISIBLE);
            } else if ("goodsDetail".equals(data.getString("type"))) {
                // Group live_type 1 opens the play-together screen by group id. Everything else
                // opens the goods detail screen with the returned goods object and the group's
                // live_type.
                if (dao.live_group_info.live_type == 1) {
                    startActivity(new Intent(this, GoodsDatailTogetherPlayActivity.class).putExtra("id", dao.live_group_info.id + ""));
                } else {
                    GoodsInfoDao mGoodsInfoDao = (GoodsInfoDao) data.getSerializable("DATA");
                    startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", mGoodsInfoDao).putExtra("live_type", dao.live_group_info.live_type));
                }
            } else if ("search".equals(data.getString("type"))) {
                // Only the first search hit is used. Its group's id and live_type choose the
                // screen, and the group's live_type, when a group exists, overrides the item's own
                // value.
                ArrayList<GoodsInfoDao> list = (ArrayList<GoodsInfoDao>) data.getSerializable("DATA");
                if (list != null && list.size() > 0) {
                    GoodsInfoDao mGoodsInfoDao = list.get(0);
                    GoodsTypeDao mGoodsTypeDao = mGoodsInfoDao.live_group_info;
                    if (mGoodsTypeDao != null && !TextUtils.isEmpty(mGoodsTypeDao.id) && mGoodsTypeDao.live_type == 1) {
                        startActivity(new Intent(this, GoodsDatailTogetherPlayActivity.class).putExtra("id", mGoodsTypeDao.id));
                    } else {
                        int live_type = mGoodsInfoDao.live_type;
                        if (mGoodsInfoDao.live_group_info != null)
                            live_type = mGoodsInfoDao.live_group_info.live_type;
                        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods", mGoodsInfoDao).putExtra("live_type", live_type));
                    }
                }
            } else if ("applycommission".equals(data.getString("type"))) {
                // Puts the commission UI into the same state that live_status 2 or 3 would produce
                // on a fresh load.
                Toast.makeText(this, "感谢您的反馈\n我们会敦促商家尽快审核", Toast.LENGTH_SHORT).show();
                mViewBind.tvApply.setVisibility(View.GONE);
                mViewBind.commissionDiv.setVisibility(View.GONE);
                mViewBind.copyCommissionLink.setVisibility(View.GONE);
                mViewBind.copyCommissionLink1.setVisibility(View.VISIBLE);
                mViewBind.tvStatus1.setText("申佣中");
            } else if ("taokouling".equals(data.getString("type"))) {
                // The share code requested from onClick arrives here and is copied with its own
                // tip.
                copyText(data.getString("DATA"), "商品链接已复制");
            }
        } else {
            if ("goodsDetail".equals(data.getString("type"))) {
                showToast("未找到该商品");
            }
        }
    }

    /**
     * Confirming sends applyCommission for dao.id and closes the dialog; the UI changes only when
     * "applycommission" succeeds. The other button and rl_close just dismiss it.
     */
    private void applyDialog() {
        applyDialog = new MainDialog(this, 1f, 0) {
            @Override
            protected int getMyDialogView() {
                return R.layout.dialog_apply_commission;
            }

            @Override
            protected void myFindview(View view) {
                TextView sure = view.findViewById(R.id.tv_sure);
                TextView sure1 = view.findViewById(R.id.tv_sure1);
                sure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.applyCommission(dao.id);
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

        };
        applyDialog.show();
    }

}
