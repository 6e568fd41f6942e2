/*
 * Renders one goods card. The constructors inflate new_item_goods into this view, and populate
 * then looks up the child views and fills them from a GoodsInfoDao. From user_type and the live
 * and kurangoods data, populate picks the label, the platform icon and the image URL. It also
 * formats the monthly sales, the schedule line, the prices, the coupon and the commission, and
 * binds a click that opens GoodsDetailActivity. setPriceTextSize hands priceTextSize a price so
 * that the part before the decimal point is drawn large and the rest small. addText builds a small
 * bordered tag TextView from a "text#colour" string.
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

/**
 * Implementing Populatable lets list code hand each item's data to this view. The view keeps no
 * item data of its own apart from the click listener that populate binds.
 */
public class MallGoodsCommonView extends ConstraintLayout implements Populatable<GoodsInfoDao> {

    /**
     * These child-view references are each set by findViewById at the start of every populate
     * call, so they stay null until the first call.
     */
    RoundSmImageView imageView;
    TextView         tvName;
    TextView  tv_paiqi;
    TextView        tvOldPrice;
    TextView        tvSale;
    TextView        tv_new_price;
    TextView        tv_new_flag;
    TextView        tv_commission;
    RelativeLayout  rRoot;
    LinearLayout                llCoupon;
    TextView                    quan_price;
    ImageView                   iv_label;
    ImageView                   iv_shop_type;

    public MallGoodsCommonView(Context context) {
        super(context);
        initView();
    }

    public MallGoodsCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MallGoodsCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views directly under this
        // ConstraintLayout, which is why populate can find them with findViewById on this view.
        inflate(getContext(), R.layout.new_item_goods, this);
    }

    /**
     * The same view may be populated again with another item, so any state a branch does not set
     * is kept from the previous call. For example, tvOldPrice keeps its old text and visibility
     * when kurangoods is present but kuran_price is null.
     */
    @Override
    public void populate(final GoodsInfoDao data) {
        // The views are looked up again on every call; this has to happen before any field below
        // is used.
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
        // A kurangoods entry with is_kuran_selected == 1 always shows the kuran_flag image and
        // skips the live checks. Otherwise the other label image is shown only when live_type is
        // 2, either on the item itself or on its live_group_info.
        if (data.kurangoods != null && data.kurangoods.is_kuran_selected == 1) {///优品=1
            iv_label.setVisibility(View.VISIBLE);
            iv_label.setImageResource(R.mipmap.kuran_flag);
        } else {
            iv_label.setImageResource(R.mipmap.home_mfjy_label_icon);
            if (data.live_type == 2) {
                iv_label.setVisibility(View.VISIBLE);
            } else if(data.live_group_info != null && data.live_group_info.live_type == 2){
                iv_label.setVisibility(View.VISIBLE);
            } else {
                iv_label.setVisibility(View.GONE);
            }
        }

        // user_type picks the platform icon and the image URL. For 0 and 1 the _300x300.jpg suffix
        // is appended, so "a.png" becomes "a.png_300x300.jpg"; any other value uses the URL as
        // given. In every case white_image is used, and pict_url only when white_image is null or
        // empty.
        if(data.user_type == 0){
            iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
            if(TextUtils.isEmpty(data.white_image)){
                GlideUtils.loadImage(getContext(), 3, data.pict_url+"_300x300.jpg", imageView );
            }else{
                GlideUtils.loadImage(getContext(), 3, data.white_image+"_300x300.jpg", imageView );
            }
        } else if(data.user_type == 1){
            iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
            if(TextUtils.isEmpty(data.white_image)){
                GlideUtils.loadImage(getContext(), 3, data.pict_url+"_300x300.jpg", imageView );
            }else{
                GlideUtils.loadImage(getContext(), 3, data.white_image + "_300x300.jpg", imageView );
            }
        } else {
            iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
            if(TextUtils.isEmpty(data.white_image)){
                GlideUtils.loadImage(getContext(), 3, data.pict_url, imageView );
            }else{
                GlideUtils.loadImage(getContext(), 3, data.white_image, imageView );
            }
        }
        // The listener captures this call's data, so a later populate replaces it with one bound
        // to the new item. Clicks on an item whose is_invalid is true do nothing.
        rRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!data.is_invalid){
                    int live_type = data.live_type;
                    // A present live_group_info overrides the item's own live_type, whatever its
                    // value.
                    if (data.live_group_info != null) {
                        live_type = data.live_group_info.live_type;
                    }
                    // putExtra accepts the whole GoodsInfoDao only because that class is
                    // Serializable or Parcelable. It is sent under the key goods, and live_type is
                    // sent as an int extra.
                    getContext().startActivity(
                            new Intent(getContext(), GoodsDetailActivity.class)
                                    .putExtra("goods", data).putExtra("live_type", live_type));
                }
            }
        });

        boolean is_invalid = data.is_invalid;

        // The seven leading spaces indent the first line of the title.
        tvName.setText("       " + data.title);

        // user_type 2 hides the sales line with INVISIBLE, which keeps its space in the layout.
        if(data.user_type == 2){ //1=天猫 0=淘宝
            tvSale.setVisibility(View.INVISIBLE);
        }else {
            if (!TextUtils.isEmpty(data.volume)) {
                // volume has to parse as a whole number, because a decimal or non-numeric string
                // makes Integer.valueOf throw NumberFormatException. From 10000 up, the count is
                // shown in ten-thousands: 25000 becomes 2.5, which is passed as "2.5" to
                // numberFormattingRoundDown.
                if (Integer.valueOf(data.volume) >= 10000) {
                    Double volume = Double.valueOf(data.volume) / 10000;
                    tvSale.setText("月销量"+ StringUtil.numberFormattingRoundDown(volume + "") +"万件");
                }else {
                    tvSale.setText("月销量"+data.volume+"件");
                }
                tvSale.setVisibility(View.VISIBLE);
            } else {
                tvSale.setVisibility(View.INVISIBLE);
            }
        }


        // Without kurangoods, tv_paiqi is hidden and the title gets two lines.
        if (data.kurangoods != null) {
            // Either date alone is enough to show the schedule line, and the title is limited to
            // one line while the schedule line is shown.
            if (!TextUtils.isEmpty(data.kurangoods.schedule_start_date) || !TextUtils.isEmpty(data.kurangoods.schedule_end_date)) {
                tv_paiqi.setVisibility(View.VISIBLE);
                tvName.setMaxLines(1);
                if (!TextUtils.isEmpty(data.kurangoods.schedule_start_date) && !TextUtils.isEmpty(data.kurangoods.schedule_end_date)) {
                    // Each date is parsed with the pattern yyyy-MM-dd into a millisecond count,
                    // turned into a string, and formatted back with yyyy.MM.dd. With both dates
                    // present the line shows a start-end range.
                    String start_date = DateUtils.getMillis(data.kurangoods.schedule_start_date, "yyyy-MM-dd") + "";
                    start_date = DateUtils.timeFormat(start_date, "yyyy.MM.dd");
                    String end_date = DateUtils.getMillis(data.kurangoods.schedule_end_date, "yyyy-MM-dd") + "";
                    end_date = DateUtils.timeFormat(end_date, "yyyy.MM.dd");
                    tv_paiqi.setText("直播排期:" + start_date + "-" + end_date);
                } else if (TextUtils.isEmpty(data.kurangoods.schedule_start_date)) {
                    String end_date = DateUtils.getMillis(data.kurangoods.schedule_end_date, "yyyy-MM-dd") + "";
                    end_date = DateUtils.timeFormat(end_date, "yyyy.MM.dd");
                    tv_paiqi.setText("直播排期:" + "至" + end_date);
                } else {
                    String start_date = DateUtils.getMillis(data.kurangoods.schedule_start_date, "yyyy-MM-dd") + "";
                    start_date = DateUtils.timeFormat(start_date, "yyyy.MM.dd");
                    tv_paiqi.setText("直播排期:" + start_date + "开始");
                }
            } else {
                tv_paiqi.setVisibility(View.GONE);
                tvName.setMaxLines(2);
            }
        } else {
            tv_paiqi.setVisibility(View.GONE);
            tvName.setMaxLines(2);
        }


        // kurangoods data whose data_source is not 1 supplies the price, coupon and commission,
        // and tv_new_flag is shown. Every other item uses its own fields and hides tv_new_flag.
        if (data.kurangoods != null && data.kurangoods.data_source != 1) {
            tv_new_flag.setVisibility(View.VISIBLE);
            //优品判断直播价
            if (data.user_type == 2) { //1=天猫 0=淘宝
                if ((data.kurangoods.kuran_price != null)) {
                    if (Double.valueOf(data.kurangoods.kuran_price) < Double.valueOf(data.final_price)) {//优品价格<原价
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.final_price + ""));
                        // setFlags replaces every paint flag with strike-through alone, so
                        // anti-aliasing has to be turned back on after it, not before.
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.getPaint().setAntiAlias(true);
                    }else{
                        tvOldPrice.setVisibility(GONE);
                    }
                }
            } else { //淘宝or天猫
                if ((data.kurangoods.kuran_price != null)) {//优品价格<折扣价
                    if (Double.valueOf(data.kurangoods.kuran_price) < Double.valueOf(data.zk_final_price)) {
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.zk_final_price + ""));
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.getPaint().setAntiAlias(true);
                    }else{
                        tvOldPrice.setVisibility(GONE);
                    }
                }
            }

            // The coupon row is hidden when the amount formats to "0"; otherwise quan_price shows
            // the amount with a ¥ prefix.
            if (TextUtils.isEmpty(data.kurangoods.coupon_amount + "")||"0".equals(StringUtil.numberFormatting(data.kurangoods.coupon_amount+""))) {
                llCoupon.setVisibility(View.GONE);
            } else{
                llCoupon.setVisibility(View.VISIBLE);
                quan_price.setText("¥"+StringUtil.numberFormatting(data.kurangoods.coupon_amount+""));
            }
            // If the kurangoods commission_rate formats to "0", the item's own rate is used
            // instead. Rates are divided by 100 for display, so 1550 becomes 15.5, which is
            // formatted by numberFormatting and followed by %.
            if ("0".equals(StringUtil.numberFormatting(data.kurangoods.commission_rate + ""))) {///优品佣金传值
                Float raten = data.commission_rate / 100.0f;
                tv_commission.setText("佣金" + StringUtil.numberFormatting(raten + "") + "%");
            } else {
                Float raten = data.kurangoods.commission_rate / 100.0f;
                tv_commission.setText("佣金" + StringUtil.numberFormatting(raten + "") + "%");
            }

            // If show_price is null, the concatenation produces the text "null", which
            // setPriceTextSize treats as no price.
            setPriceTextSize(tv_new_price, data.kurangoods.show_price+"");
        } else {
            // Here the shown price is final_price, and the struck-through zk_final_price appears
            // only together with a non-zero coupon.
            quan_price.setText("¥"+StringUtil.numberFormatting(data.coupon_amount + ""));
            setPriceTextSize(tv_new_price,  data.final_price);
            if(TextUtils.isEmpty(data.coupon_amount + "")||"0".equals(StringUtil.numberFormatting(data.coupon_amount + ""))){
                llCoupon.setVisibility(View.GONE);
                tvOldPrice.setText("");
                tvOldPrice.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.zk_final_price + ""));
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);//加文字中间横线
                tvOldPrice.setVisibility(View.VISIBLE);
            }
            Float raten = data.commission_rate / 100.0f;
            tv_commission.setText("佣金" + StringUtil.numberFormatting(raten + "") + "%");
            tv_new_flag.setVisibility(View.GONE);
        }
    }

    /**
     * Sets tv to the price formatted by numberFormatting. A null price or the text "null" clears
     * tv, a result without a dot is set as plain text, and a result with a dot gets the two sizes
     * from priceTextSize.
     */
    private void setPriceTextSize(TextView tv,String pice){
        if(pice != null&& !"null".equals(pice)){
            String n_final_price = StringUtil.numberFormatting(pice);
            if(n_final_price.contains(".")){
                int length = n_final_price.indexOf(".");
                tv.setText(priceTextSize(n_final_price,length));
            }else{
                tv.setText(n_final_price);
            }
        }else{
            tv.setText("");
        }
    }

    //价格字体大小设定
    private SpannableString priceTextSize(String value, int dotIndex) {
        // Characters before dotIndex get 18dp and the rest, dot included, get 12dp; the true flag
        // makes both sizes dip. For "29.90" with dotIndex 2, "29" is drawn large and ".90" small.
        // dotIndex has to lie within value for setSpan to accept it.
        SpannableString spannableString = new SpannableString(value);
        int len = value.length();
        AbsoluteSizeSpan sizeSpanBig = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(sizeSpanBig, 0, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeSpanSmall = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(sizeSpanSmall, dotIndex, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds a tag: for text of the form label#RRGGBB, such as "New#FF6600", it shows the label in
     * that colour with a 1px border of the same colour. Text without # uses #E3375D. Padding,
     * margin, height and corner radius are raw pixels, the text size is 9sp, and the fill is fully
     * transparent.
     */
    private TextView addText(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(10, 0, 10, 0);
        // The cast holds because the params set just above are LinearLayout.LayoutParams. The 15px
        // right margin spaces this tag from the next view.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        lp.setMargins(0, 0, 15, 0);
        tv.setLayoutParams(lp);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(30);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(3);//弧度
        tv.setTextSize(9);
        drawable.setColor(Color.parseColor("#00FFFFFF"));
        if (text.contains("#")) {
            String s[] = text.split("#");
            tv.setText(s[0]);
            // Only the piece between the first and second # is read as the colour.
            // Color.parseColor needs it to be 6 or 8 hex digits and throws
            // IllegalArgumentException otherwise.
            drawable.setStroke(1, Color.parseColor("#" + s[1]));
            tv.setTextColor(Color.parseColor("#" + s[1]));
        } else {
            tv.setText(text);
            tv.setTextColor(Color.parseColor("#E3375D"));
            drawable.setStroke(1, Color.parseColor("#E3375D"));
        }
        tv.setBackgroundDrawable(drawable);

        return tv;
    }
}
