/*
 * Goods card for a list: inflates a fixed item layout and, in populate, binds one GoodsInfoDao to
 * it. The label, platform icon, image URL, sales line, schedule line, prices, coupon and
 * commission are all set from that data. Data that carries kurangoods with data_source other than
 * 1 takes its price, coupon and commission from kurangoods; all other data uses the goods' own
 * fields. setPosition must be called before populate, because populate reads the position to
 * decide the top divider. Tapping the card opens GoodsDetailActivity unless the goods are marked
 * invalid.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.util.Populatable;

public class HomeMallGoodsCommonView extends ConstraintLayout implements Populatable<GoodsInfoDao> {

    ImageView iv_label, iv_shop_type;
    TextView tv_new_flag;
    RoundSmImageView imageView;
    TextView tvName, tvSale, tvOldPrice, tv_new_price, tv_commission,quan_price,tv_paiqi;
    RelativeLayout rRoot;
    LinearLayout llCoupon;
    View view;
    /**
     * Set through setPosition before populate. A value of 0 hides view v1 and any other value
     * shows it.
     */
    private int position;


    public HomeMallGoodsCommonView(Context context) {
        super(context);
        initView();
    }

    public HomeMallGoodsCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeMallGoodsCommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.home_new_item_goods, this);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void populate(final GoodsInfoDao data) {
        // Views are looked up and stored on each populate, so every later step in this method
        // depends on these assignments.
        iv_label = findViewById(R.id.iv_label);
        tv_new_flag = findViewById(R.id.tv_new_flag);
        imageView = findViewById(R.id.iv_goods);
        tvName = findViewById(R.id.tv_goods_name);
        iv_shop_type = findViewById(R.id.iv_shop_type);
        tvOldPrice = findViewById(R.id.tv_old_price);
        tvSale = findViewById(R.id.tv_sale);
        tv_new_price = findViewById(R.id.tv_new_price);
        tv_commission = findViewById(R.id.tv_commission);
        rRoot = findViewById(R.id.rl_root);
        llCoupon = findViewById(R.id.ll_coupon);
        quan_price = findViewById(R.id.quan_price);
        tv_paiqi = findViewById(R.id.tv_paiqi);
        view = findViewById(R.id.v1);

        if (position==0){
            view.setVisibility(GONE);
        }else {
            view.setVisibility(VISIBLE);
        }

        /**库燃商品*/
        if (data.kurangoods != null && data.kurangoods.is_kuran_selected == 1) {
            iv_label.setVisibility(VISIBLE);
            iv_label.setImageResource(R.mipmap.kuran_flag);
        } else {
            //优选标签
            iv_label.setImageResource(R.mipmap.home_mfjy_label_icon);
            // The goods' own live_type is checked first, and a live_group_info with live_type 2
            // also shows the label.
            if (data.live_type == 2)
                iv_label.setVisibility(VISIBLE);
            else if(data.live_group_info!=null && data.live_group_info.live_type == 2)
                iv_label.setVisibility(VISIBLE);
            else
                iv_label.setVisibility(GONE);
        }
        // user_type 0 and 1 add "_300x300.jpg" to the URL, so "a.jpg" becomes "a.jpg_300x300.jpg".
        // Any other type uses the URL unchanged. white_image is preferred, and pict_url is used
        // when it is empty.
        if (data.user_type == 0) {
            iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
            GlideUtils.loadImage(getContext(), 3, TextUtils.isEmpty(data.white_image) ? data.pict_url + "_300x300.jpg" : data.white_image + "_300x300.jpg", imageView);
        } else if (data.user_type == 1) {
            iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
            GlideUtils.loadImage(getContext(), 3, TextUtils.isEmpty(data.white_image) ? data.pict_url + "_300x300.jpg" : data.white_image + "_300x300.jpg", imageView);
        } else {
            iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
            GlideUtils.loadImage(getContext(), 3, TextUtils.isEmpty(data.white_image) ? data.pict_url : data.white_image, imageView);
        }


        rRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid goods still have this listener, so taps on them are consumed but open
                // nothing.
                if (data.is_invalid == true) {
                    //避雷商品不能点击
                } else {
                    // live_group_info, when present, overrides the goods' own live_type for the
                    // extra. data travels as the "goods" extra, so GoodsInfoDao has to be
                    // Parcelable or Serializable for this call to compile.
                    int liveType = data.live_type;
                    if(data.live_group_info!=null)
                        liveType = data.live_group_info.live_type;
                    getContext().startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods",data).putExtra("live_type",liveType));
                }
            }
        });
        boolean is_invalid = data.is_invalid;
        String title = data.title;
        tvName.setText("       " + title);
        // user_type 2 makes the sales line INVISIBLE, which keeps its space in the layout, unlike
        // GONE.
        if (data.user_type == 2) {
            //抖音
            tvSale.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.isEmpty(data.volume)) {
                // volume must parse as an integer or Integer.valueOf throws. From 10000 up the
                // count is shown in units of 10000: 25300 becomes 2.53 before StringUtil rounds it
                // down and the 万 suffix is added.
                if (Integer.valueOf(data.volume) >= 10000) {
                    double v = Double.valueOf(data.volume) / 10000;
                    tvSale.setText("月销量" + StringUtil.numberFormattingRoundDown(v + "") + "万件");
                } else
                    tvSale.setText("月销量" + data.volume + "件");
                tvSale.setVisibility(View.VISIBLE);
            } else {
                tvSale.setVisibility(View.INVISIBLE);
            }
        }

        // With no schedule dates the title may use two lines. If either date exists, the schedule
        // line appears and the title is cut to one line.
        if (data.kurangoods != null) {
            if (TextUtils.isEmpty(data.kurangoods.schedule_start_date) && TextUtils.isEmpty(data.kurangoods.schedule_end_date)) {
                tv_paiqi.setVisibility(GONE);
                tvName.setMaxLines(2);
            } else {
                tv_paiqi.setVisibility(VISIBLE);
                tvName.setMaxLines(1);
                // Both dates give "start-end", only an end date gives "至end" and only a start date
                // gives "start开始". Each date is parsed as yyyy-MM-dd into milliseconds and
                // formatted back as yyyy.MM.dd.
                if (!TextUtils.isEmpty(data.kurangoods.schedule_start_date) && !TextUtils.isEmpty(data.kurangoods.schedule_end_date)) {
                    String start = DateUtils.timeFormat(DateUtils.getMillis(data.kurangoods.schedule_start_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                    String end = DateUtils.timeFormat(DateUtils.getMillis(data.kurangoods.schedule_end_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                    tv_paiqi.setText("直播排期:" + start + "-" + end);
                } else {
                    if (TextUtils.isEmpty(data.kurangoods.schedule_start_date)) {
                        String end = DateUtils.timeFormat(DateUtils.getMillis(data.kurangoods.schedule_end_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                        tv_paiqi.setText("直播排期:至" + end );

                    } else {
                        String start = DateUtils.timeFormat(DateUtils.getMillis(data.kurangoods.schedule_start_date, "yyyy-MM-dd") + "", "yyyy.MM.dd");
                        tv_paiqi.setText("直播排期:" + start + "开始");
                    }
                }
            }
        } else {
            tv_paiqi.setVisibility(GONE);
            tvName.setMaxLines(2);
        }
//库燃数据
        if (data.kurangoods != null && (data.kurangoods.data_source != 1)) {
            // This branch runs only for kurangoods whose data_source is not 1, and it shows the
            // new flag.
            tv_new_flag.setVisibility(VISIBLE);
            // user_type 2 compares kuran_price with final_price and other types compare it with
            // zk_final_price. The struck-through old price shows only when kuran_price is lower.
            if(data.user_type == 2)
            {
                // When kuran_price is null neither branch below runs, and tvOldPrice keeps
                // whatever text and visibility it already had.
                if (data.kurangoods.kuran_price != null )
            //折后价 对比库燃价格
            if (Double.valueOf(data.kurangoods.kuran_price) < Double.valueOf(data.final_price)) {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.final_price + ""));
                // setFlags replaces every paint flag, which also clears anti-aliasing, so
                // anti-aliasing is turned back on in the next line.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }

            }
            else {
                if (data.kurangoods.kuran_price != null )
                //折后价 对比库燃价格
                if (Double.valueOf(data.kurangoods.kuran_price) < Double.valueOf(data.zk_final_price)) {
                    tvOldPrice.setVisibility(View.VISIBLE);
                    tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.zk_final_price + ""));
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                } else {
                    tvOldPrice.setVisibility(View.GONE);
                }

            }
            // The coupon row hides when the amount is empty or StringUtil formats it as "0".
            // Otherwise the row shows the amount with a ¥ prefix.
            if (TextUtils.isEmpty(data.kurangoods.coupon_amount + "") ||
                    "0".equals(StringUtil.numberFormatting(data.kurangoods.coupon_amount + ""))) {//优惠券金额
                llCoupon.setVisibility(GONE);
            } else {
                llCoupon.setVisibility(VISIBLE);
                quan_price.setText("¥" + StringUtil.numberFormatting(data.kurangoods.coupon_amount + ""));
            }

            // Rates are divided by 100 for display, so 1250 becomes 12.5 before formatting. A
            // kurangoods rate that formats to "0" falls back to the goods' own commission_rate.
            if (!"0".equals(StringUtil.numberFormatting( data.kurangoods.commission_rate+""))) {//佣金
                float v = data.kurangoods.commission_rate / 100f;
                tv_commission.setText("佣金" + StringUtil.numberFormatting(v + "") + "%");
            } else {
                float v = data.commission_rate / 100f;
                tv_commission.setText("佣金" + StringUtil.numberFormatting(v + "") + "%");
            }

            // The large price comes from show_price here, and from final_price in the other
            // branch.
            setPriceTextSize(tv_new_price, data.kurangoods.show_price);
        } else {
            //非库燃数据
            quan_price.setText("¥" + StringUtil.numberFormatting(data.coupon_amount + ""));
            // The coupon amount text is set even when the coupon row is hidden just below.
            setPriceTextSize(tv_new_price, data.final_price);
            // With a coupon, zk_final_price is shown struck through as the old price. Without one,
            // the old price is emptied and hidden.
            if (TextUtils.isEmpty(data.coupon_amount + "") ||
                    "0".equals(StringUtil.numberFormatting(data.coupon_amount + ""))) {//优惠券金额
                llCoupon.setVisibility(GONE);
                tvOldPrice.setText("");
                tvOldPrice.setVisibility(GONE);
            } else {
                llCoupon.setVisibility(VISIBLE);
                tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.zk_final_price + ""));
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvOldPrice.setVisibility(VISIBLE);
            }
            {
                //佣金
                float v = data.commission_rate / 100f;
                tv_commission.setText("佣金" + StringUtil.numberFormatting(v + "") + "%");
            }

            tv_new_flag.setVisibility(GONE);
        }


    }

    /**
     * 价格大小不一样
     */
    private void setPriceTextSize(TextView tv_active_price, String price) {
        // Null and the literal string "null" both clear the price. Formatted prices that contain a
        // decimal point get two text sizes.
        if (price != null && !"null".equals(price)) {
            String format = StringUtil.numberFormatting(price);
            if (format.contains(".")) {
                int index = format.indexOf(".");
                tv_active_price.setText(priceTextSize(format, index));
            } else {
                tv_active_price.setText(format);
            }
        } else {
            tv_active_price.setText("");
        }
    }

    /**
     * The part before the point is 18dp and the point with its decimals is 12dp. For "59.90" the
     * point is at index 2, so "59" is large and ".90" is small.
     */
    private SpannableString priceTextSize(String str, int startNumber) {
        SpannableString ss = new SpannableString(str);
        int mLen = str.length();
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(18, true);
        ss.setSpan(bigSizeSpan, 0, startNumber, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(12, true);
        ss.setSpan(smallSizeSpan, startNumber, mLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    private TextView addText(String tag) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        textView.setPadding(10, 0, 10, 0);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(0, 0, 15, 0);//4个参数按顺序分别是左上右下
        textView.setLayoutParams(params);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(30);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(3);
        textView.setTextSize(9);

        drawable.setColor(Color.parseColor("#00FFFFFF"));
        if (tag.contains("#")) {
            String[] split = tag.split("#");
            textView.setText(split[0]);
            drawable.setStroke(1, Color.parseColor("#" + split[1])); // 描边的边宽与颜色
            textView.setTextColor(Color.parseColor("#" + split[1]));
        } else {
            textView.setText(tag);
            textView.setTextColor(Color.parseColor("#E3375D"));
            drawable.setStroke(1, Color.parseColor("#E3375D")); // 描边的边宽与颜色
        }

        textView.setBackgroundDrawable(drawable);
        return textView;
    }

}
