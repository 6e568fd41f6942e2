/*
 * Shows the benefit details of one live-scheduled product, taken from a PlayTogetherDao passed in
 * the launching intent under "DATA". init fills the product header through setGoodsUI, then fills
 * the commission, coupon, reduction, gift, buy-send and remark rows from its kurangoods part,
 * hiding each row that has no value. Copy buttons put a link on the clipboard and show an
 * in-layout toast panel; setUnClick then starts a timer whose task posts to a handler, which hides
 * the panel after two one-second ticks. onViewModelNotify either opens a product detail screen or,
 * for other types, uses a BuySend to choose which commission copy button and which open-account
 * row are shown.
 */
package com.lorvavan.goumee.ui.livescheduling.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.BuySend;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.PlayTogetherDao;
import com.lorvavan.goumee.databinding.ActivityKuranWelfareBinding;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.WelfaregViewModel;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.util.InitTitleView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds to ActivityKuranWelfareBinding and WelfaregViewModel; mViewBind and mViewModel come from
 * BasicActivity and are used everywhere below.
 */
public class KuranWelfareActivity extends BasicActivity<ActivityKuranWelfareBinding,WelfaregViewModel> {
    /**
     * Set once in init from the intent extra and read by every method and click listener
     * afterwards, so it must be non-null before setGoodsUI runs.
     */
    private PlayTogetherDao dao;

    @Override
    protected WelfaregViewModel attachViewModel() {
        // The view model gets this activity as its context, and executePendingBindings flushes the
        // layout bindings at once so layout expressions see the view model right away.
        WelfaregViewModel viewModel = new WelfaregViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kuran_welfare;
    }

    /**
     * Replaces the whole primary clip with a plain-text clip that has no label. An empty or null
     * toast text skips the system Toast; the copy buttons below pass "" and show their own panel
     * instead.
     */
    public void copyText(Context context, String text, String toast) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: the view model request is sent first, then dao is read and the header filled,
     * and only then the kurangoods rows, which all read dao.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "库然专享福利");
        mViewModel.getYinghuo();
        dao = (PlayTogetherDao) getIntent().getSerializableExtra("DATA");
        // Runs before the kurangoods null check below; setGoodsUI copes with a null kurangoods
        // itself and only reads it in the non-live_type-1 price branch.
        setGoodsUI();

        // The intent must carry a PlayTogetherDao under "DATA". Everything below reads kurangoods
        // and is skipped when it is null. A rate of zero or less hides the whole
        // commission block, and its copy buttons never get listeners.
        if (dao.kurangoods == null)
            return;
        if (dao.kurangoods.commission_rate <= 0) {
            mViewBind.tvCommissionTitle.setVisibility(View.GONE);
            mViewBind.tvWelfareCommission.setVisibility(View.GONE);
            mViewBind.copyCommission.setVisibility(View.GONE);
            mViewBind.rlCommission.setVisibility(View.GONE);
        } else {
            mViewBind.rlCommission.setVisibility(View.VISIBLE);
            mViewBind.tvCommissionTitle.setVisibility(View.VISIBLE);
            mViewBind.tvWelfareCommission.setVisibility(View.VISIBLE);
            // copyCommission1 and copyCommission get the same handler; onViewModelNotify later
            // decides which of the two is visible. Both read commission_url at click time, not
            // when the listener is attached.
            mViewBind.copyCommission1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(dao.kurangoods.commission_url)) {
                        showToast("暂无链接");
                    } else {
                        copyText(KuranWelfareActivity.this, dao.kurangoods.commission_url, "");
                        mViewBind.rlToast.setVisibility(View.VISIBLE);
                        mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                        mViewBind.tvFeedResult.setText("已复制申请链接");
                        setUnClick();
                    }

                }
            });
            mViewBind.copyCommission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(dao.kurangoods.commission_url)) {
                        showToast("暂无链接");
                    } else {
                        copyText(KuranWelfareActivity.this, dao.kurangoods.commission_url, "");
                        mViewBind.rlToast.setVisibility(View.VISIBLE);
                        mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                        mViewBind.tvFeedResult.setText("已复制申请链接");
                        setUnClick();
                    }

                }
            });
            mViewBind.tvCommissionTitle.setText("库然高佣");


            // commission_rate is used as hundredths of a percent: rate / 100f gives the percent
            // and price * rate / 10000 gives the money. For example, rate 1500 gives 15.0 and, at
            // price 80, 80 * 1500 / 10000 = 12.0 before formatting. The span start is the length
            // of the percent part, so that part is dark and the bracketed estimate is gray.
            if (dao.price_json == null || dao.price_json.size() == 0) {
                // With no price tiers, the estimate is the server's commission field, not a
                // computed value.
                mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting("" + dao.kurangoods.commission_rate / 100f) + "%" +
                                " (预计¥" + StringUtil.numberFormatting(dao.kurangoods.commission + "") + ")",
                        (StringUtil.numberFormatting("" + dao.kurangoods.commission_rate / 100f) + "%").length()));
            } else {
                if (dao.price_json.size() == 1) {
                    // A single tier parses its price string as a float and derives the estimate
                    // from it.
                    float count1 = Float.valueOf(dao.price_json.get(0).price) * dao.kurangoods.commission_rate / 10000;
                    mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting("" + dao.kurangoods.commission_rate / 100f) + "%" +
                                    " (预计¥" + StringUtil.numberFormatting(count1) + ")",
                            (StringUtil.numberFormatting("" + dao.kurangoods.commission_rate / 100f) + "%").length()));
                } else {
                    // With several tiers only the first and last entries are read. If either price
                    // is empty, tvWelfareCommission keeps whatever text the layout gave it.
                    if (TextUtils.isEmpty(dao.price_json.get(0).price) || TextUtils.isEmpty(dao.price_json.get(dao.price_json.size() - 1).price)) {

                    } else {
                        float minPrice;
                        float maxPrice;
                        // Tiers may be in either order, so the smaller of first and last becomes
                        // the lower bound. For example, first "199" and last "99" at rate 1000
                        // give min 99 and max 199, so the text shows 9.9-19.9.
                        if (Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price) > Float.valueOf(dao.price_json.get(0).price)) {
                            minPrice = Float.valueOf(dao.price_json.get(0).price);
                            maxPrice = Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price);
                        } else {
                            minPrice = Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price);
                            maxPrice = Float.valueOf(dao.price_json.get(0).price);
                        }
                        float count = minPrice * dao.kurangoods.commission_rate / 10000;
                        float count1 = maxPrice * dao.kurangoods.commission_rate / 10000;
                        mViewBind.tvWelfareCommission.setText(getStageTextGray(StringUtil.numberFormatting("" + dao.kurangoods.commission_rate / 100f) + "%" +
                                        " (预计¥" + StringUtil.numberFormatting(count) + "-" + StringUtil.numberFormatting(count1) + ")",
                                (StringUtil.numberFormatting("" + dao.kurangoods.commission_rate / 100f) + "%").length()));

                    }
                }
            }
        }
        // The coupon row is hidden only when the formatted amount is exactly the string "0".
        String kuranPrice=StringUtil.numberFormatting(dao.kurangoods.coupon_amount+"");
        if("0".equals(kuranPrice)){
            mViewBind.llCoupon.setVisibility(View.GONE);
        }else {
            mViewBind.llCoupon.setVisibility(View.VISIBLE);
            // Both dates are parsed as yyyy-MM-dd to milliseconds and shown again as yyyy.MM.dd. A
            // null date becomes "", which decides the branch below.
            String startDate = dao.kurangoods.coupon_start_time == null ? "" :
                    DateUtils.timeFormat(DateUtils.getMillis(dao.kurangoods.coupon_start_time, "yyyy-MM-dd") + "", "yyyy.MM.dd");
            String endDate = dao.kurangoods.coupon_end_time == null ? "" :
                    DateUtils.timeFormat(DateUtils.getMillis(dao.kurangoods.coupon_end_time, "yyyy-MM-dd") + "", "yyyy.MM.dd");
            // Without an end date only the amount is shown. With one, the expiry suffix is drawn
            // gray, starting just after the amount-plus-unit text.
            if(TextUtils.isEmpty(endDate)){
                mViewBind.tvWelfareCoupon.setText(StringUtil.numberFormatting(dao.kurangoods.coupon_amount + "") + "元");
            }else{
                mViewBind.llCoupon.setVisibility(View.VISIBLE);
                mViewBind.tvWelfareCoupon.setText(getStageTextGray(StringUtil.numberFormatting(dao.kurangoods.coupon_amount + "") + "元" +
                                " (" + endDate + "过期)",
                        (StringUtil.numberFormatting(dao.kurangoods.coupon_amount + "") + "元").length()));
            }
            // This listener is only attached when the coupon row is shown.
            mViewBind.copyCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(dao.kurangoods.coupon_url)) {
                        showToast("暂无链接");
                    } else {
                        copyText(KuranWelfareActivity.this, dao.kurangoods.coupon_url, "");
                        mViewBind.rlToast.setVisibility(View.VISIBLE);
                        mViewBind.ivFeed.setImageResource(R.mipmap.feed_seccouss);
                        mViewBind.tvFeedResult.setText("已复制优惠券领取链接");
                        setUnClick();
                    }

                }
            });
        }

        // As with the coupon, the row is hidden only when the formatted reduction is exactly "0".
        if ("0".equals(StringUtil.numberFormatting(dao.kurangoods.reduction_amount + ""))) {
            mViewBind.rlWelfareReduction.setVisibility(View.GONE);
        } else {
            mViewBind.rlWelfareReduction.setVisibility(View.VISIBLE);
            mViewBind.tvWelfareReduction.setText("立减" + StringUtil.numberFormatting(dao.kurangoods.reduction_amount + "") + "元");
        }
        if (TextUtils.isEmpty(dao.kurangoods.gift_info)) {
            mViewBind.rlWelfareZhengpin.setVisibility(View.GONE);
        } else {
            mViewBind.rlWelfareZhengpin.setVisibility(View.VISIBLE);
            mViewBind.tvWelfareZhengpin.setText(dao.kurangoods.gift_info);
        }
        // A missing buy_send and a buy_count of zero both hide the row; the text joins buy_count
        // and send_count.
        if (dao.kurangoods.buy_send == null || dao.kurangoods.buy_send.buy_count == 0) {
            mViewBind.rlWelfareDuofa.setVisibility(View.GONE);
        } else {
            mViewBind.rlWelfareDuofa.setVisibility(View.VISIBLE);
            mViewBind.tvWelfareDuofa.setText("拍" + dao.kurangoods.buy_send.buy_count + "发" + dao.kurangoods.buy_send.send_count);
        }

        if (TextUtils.isEmpty(dao.kurangoods.buy_remark)) {
            mViewBind.tvMarkTips.setVisibility(View.GONE);
            mViewBind.tvMark.setVisibility(View.GONE);
        } else {
            mViewBind.tvMark.setVisibility(View.VISIBLE);
            mViewBind.tvMarkTips.setVisibility(View.VISIBLE);
            mViewBind.tvMark.setText(dao.kurangoods.buy_remark);
        }
        // The llWelfare container is hidden when none of its rows ended up visible. The remark row
        // is checked through tvMark, which is set in the same branch as tvMarkTips.
        if (mViewBind.tvMark.getVisibility() != View.VISIBLE
                && mViewBind.rlWelfareDuofa.getVisibility() != View.VISIBLE
                && mViewBind.rlWelfareZhengpin.getVisibility() != View.VISIBLE
                && mViewBind.rlWelfareReduction.getVisibility() != View.VISIBLE
                && mViewBind.rlWelfareReduction.getVisibility() != View.VISIBLE) {
            mViewBind.llWelfare.setVisibility(View.GONE);
        } else {
            mViewBind.llWelfare.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Colors [0, start) with text_333 and [start, end) with text_999. start must lie between 0 and
     * the string length, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString getStageTextGray(String string, int start) {
        SpannableString msp = new SpannableString(string);
        int length = string.length();
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999)), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * Fills the product card: title, apply-status label, image, current and struck-through prices,
     * the click handler, start time and spec text.
     */
    private void setGoodsUI() {
        mViewBind.tvGoodsName.setText(dao.good_info.title);
        // Green is the default; only status 1 switches to red. A status outside 0..5 leaves the
        // label text unchanged.
        mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_1b9747));
        switch (dao.apply_status) {
            case 0:
                mViewBind.tvStatus.setText("待审核");
                break;
            case 1:
                mViewBind.tvStatus.setText("未发货");
                mViewBind.tvStatus.setTextColor(getResources().getColor(R.color.color_cf3c42));
                break;
            case 2:
                mViewBind.tvStatus.setText("途中");
                break;
            case 3:
                mViewBind.tvStatus.setText("已到样");
                break;
            case 4:
                mViewBind.tvStatus.setText("已取消");
                break;
            case 5:
                mViewBind.tvStatus.setText("未通过");
                break;
            default:
                break;
        }

        if (dao.good_info != null) {
            // white_image is preferred when non-empty; otherwise pict_url is loaded.
            GlideUtils.loadImage(this, 3, TextUtils.isEmpty(dao.good_info.white_image) ? dao.good_info.pict_url : dao.good_info.white_image,
                    mViewBind.ivGoods);
        } else {
            GlideUtils.loadImage(this, 3, dao.good_info.pict_url, mViewBind.ivGoods);
        }

        mViewBind.tvNewPrice.setTextColor(getResources().getColor(R.color.color_cf3c42));
        // Holds the lowest price found; it is compared with zk_final_price to decide whether the
        // old price is shown. It stays 0 when the first or last tier price is empty.
        float price = 0;
        if (dao.price_json == null || dao.price_json.size() == 0) {
            // With no tiers, the comparison price comes from good_info.final_price, while the
            // shown text comes from dao.show_price.
            price = Float.valueOf(dao.good_info.final_price);
            mViewBind.tvNewPrice.setText(StringUtil.numberFormatting(dao.show_price));
        } else if (dao.price_json.size() == 1) {
            mViewBind.tvNewPrice.setText(StringUtil.numberFormattingUnnecessary(dao.price_json.get(0).price));
            price = Float.valueOf(dao.price_json.get(0).price);
        } else {
            if (TextUtils.isEmpty(dao.price_json.get(0).price) || TextUtils.isEmpty(dao.price_json.get(dao.price_json.size() - 1).price)) {

            } else {
                if (Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price) > Float.valueOf(dao.price_json.get(0).price)) {
                    mViewBind.tvNewPrice.setText(StringUtil.numberFormattingUnnecessary(dao.price_json.get(0).price) + " ~ "
                            + StringUtil.numberFormattingUnnecessary(dao.price_json.get(dao.price_json.size() - 1).price));
                    price = Float.valueOf(dao.price_json.get(0).price);
                } else {
                    mViewBind.tvNewPrice.setText(StringUtil.numberFormattingUnnecessary(dao.price_json.get(dao.price_json.size() - 1).price) + " ~ "
                            + StringUtil.numberFormattingUnnecessary(dao.price_json.get(0).price));
                    price = Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price);
                }
                // For several tiers the range text set above is replaced by the lower bound plus a
                // one-character suffix, which getTextSize draws smaller. For example, tiers "99"
                // and "199" end as the formatted 99 followed by the suffix.
                mViewBind.tvNewPrice.setText(getTextSize(StringUtil.numberFormattingUnnecessary(price) + " 起"));
            }
        }

        // For live_type 1 the old price is struck through only when it is above the lowest price.
        // For example, price 89 and zk_final_price "129" show ¥129 with a strike.
        if (dao.live_type == 1) {
            if (TextUtils.isEmpty(dao.good_info.zk_final_price) || price >= Float.valueOf(dao.good_info.zk_final_price)) {
                mViewBind.tvOldPrice.setVisibility(View.GONE);
            } else {
                mViewBind.tvOldPrice.setVisibility(View.VISIBLE);
                mViewBind.tvOldPrice.setText("¥" + StringUtil.numberFormatting(dao.good_info.zk_final_price + ""));
                mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mViewBind.tvOldPrice.getPaint().setAntiAlias(true);
            }
        } else {
            // For other live types, nothing changes when kurangoods is null or data_source is 1.
            // Otherwise the price text is reset to show_price and the old price is compared with
            // kuran_price instead.
            if (dao.kurangoods == null || dao.kurangoods.data_source == 1) {
            } else {
                mViewBind.tvNewPrice.setText(StringUtil.numberFormatting(dao.show_price));
                if (!TextUtils.isEmpty(dao.kurangoods.kuran_price)) {
                    if (TextUtils.isEmpty(dao.good_info.zk_final_price) || Double.valueOf(dao.kurangoods.kuran_price) >= Double.valueOf(dao.good_info.zk_final_price)) {
                        mViewBind.tvOldPrice.setVisibility(View.GONE);
                    } else {
                        mViewBind.tvOldPrice.setVisibility(View.VISIBLE);
                        mViewBind.tvOldPrice.setText("¥" + StringUtil.numberFormatting(dao.good_info.zk_final_price + ""));
                        mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mViewBind.tvOldPrice.getPaint().setAntiAlias(true);
                    }
                }
            }
        }

        // The view model is asked for details by group id for live_type 1 and by goods id
        // otherwise; onViewModelNotify opens the matching detail screen on a goodsDetail
        // notification.
        mViewBind.rlGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao.live_group_info.live_type == 1) {
                    mViewModel.getPlayGoodsDetail(dao.live_group_info.id);
                } else {
                    mViewModel.getGoodsDetail(dao.good_info.id);
                }
            }
        });
        // start_time must match yyyy-MM-dd HH:mm:ss; only its hour and minute are shown, followed
        // by a suffix.
        mViewBind.tvTime.setText(DateUtils.timeFormat(DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss") + "", "HH:mm") + " 开播");
        if (!TextUtils.isEmpty(dao.spec_str)) {
            mViewBind.tvGoodsSpecs.setText(dao.spec_str);
        }
    }

    /**
     * Draws every character except the last at 21dip and the last at 12dip (true means dip units).
     * An empty string makes length - 1 negative and setSpan throws.
     */
    private SpannableString getTextSize(String string) {
        SpannableString msp = new SpannableString(string);
        int length = string.length();
        msp.setSpan(new AbsoluteSizeSpan(21, true), 0, string.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(12, true), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * action 1 carries a result. For any other action only a goodsDetail notification shows a
     * not-found toast; other failures are silent.
     */
    @Override
    public void onViewModelNotify(Bundle bundle, int action) {
        super.onViewModelNotify(bundle, action);
        if (action == 1) {
            if ("goodsDetail".equals(bundle.getString("type"))) {
                // live_type 1 opens the together-play detail screen by id and ignores the bundle
                // data; other types pass the GoodsInfoDao from the bundle plus the live type.
                if (dao.live_group_info.live_type == 1) {
                    startActivity(new Intent(this, GoodsDatailTogetherPlayActivity.class)
                            .putExtra("id", "" + dao.live_group_info.id));
                } else {
                    GoodsInfoDao goodsinfo = (GoodsInfoDao) bundle.getSerializable("DATA");
                    startActivity(new Intent(this, GoodsDetailActivity.class)
                            .putExtra("goods", goodsinfo)
                            .putExtra("live_type", dao.live_group_info.live_type));
                }
            } else {
                // Every type other than goodsDetail is read as a BuySend result. Its int_value of
                // 1, or a stored user_type of "1", hides the open row and swaps which commission
                // copy button is visible.
                BuySend buySend = (BuySend) bundle.getSerializable("DATA");
                String fromDetail = PreferenceHelper.getIntance().readString("user_type");
                if (buySend.int_value == 1 || "1".equals(fromDetail)) {
                    mViewBind.rlOpenYinghuo.setVisibility(View.GONE);
                    mViewBind.copyCommission.setVisibility(View.GONE);
                    mViewBind.copyCommission1.setVisibility(View.VISIBLE);
                } else {
                    mViewBind.rlOpenYinghuo.setVisibility(View.VISIBLE);
                    mViewBind.copyCommission.setVisibility(View.VISIBLE);
                    mViewBind.copyCommission1.setVisibility(View.GONE);
                    // This listener is only attached in this branch, so the open button does
                    // nothing until such a notification arrives.
                    mViewBind.tvOpenYinhuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(KuranWelfareActivity.this, DownloadHelpActivity.class));
                        }
                    });
                }
            }
        } else {
            if ("goodsDetail".equals(bundle.getString("type"))) {
                showToast("未找到该商品");
            }
        }
    }


    /**
     * A daemon Timer, so it does not keep the process alive; null means no countdown is running.
     */
    Timer timer;
    /**
     * Number of one-second ticks left before the copy panel is hidden.
     */
    private int secondsLeft = 2;

    /**
     * Each copy resets the count to 2. If a timer is already running it is reused, so repeated
     * copies extend the current window instead of starting a second timer. The first tick comes
     * after 1000 ms, so the panel hides about 2 seconds after the last copy.
     */
    private void setUnClick() {
        secondsLeft = 2;
        if (timer == null) {
            timer = new Timer(true);
            mTimerTask = new MyTimerTask();
            timer.schedule(mTimerTask, 1000, 1000);
        }
    }

    private MyTimerTask mTimerTask;

    // Counts down once per tick and hides the copy toast when it reaches zero
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The handler was made with the no-argument constructor during field setup, so it is tied
        // to the thread that built the activity, and this view change runs there. Both timer and
        // task are cancelled and set to null because a cancelled Timer cannot be scheduled again;
        // the null lets setUnClick build a fresh one.
        public void handleMessage(Message msg) {
            secondsLeft--;
            if (secondsLeft <= 0) {
                if (timer != null) {
                    timer.cancel();
                }
                if (timer != null) {
                    timer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                if (mTimerTask != null) {
                    mTimerTask = null;
                }
                mViewBind.rlToast.setVisibility(View.GONE);
            }
        }
    };

    /**
     * run executes on the Timer's background thread, so it only posts a message and leaves all
     * view work to the handler.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }

}
