/*
 * Renders one goods card from item_goodsmall. The constructors inflate the layout into this view,
 * and populate looks up the child views and fills them from a GoodsInfoDao. populate sets the live
 * label, image, title and monthly sales. It then chooses kurangoods figures or the item's own for
 * the price, the struck-through price, the coupon, the commission rate and the commission amount.
 * Finally it binds a click that opens GoodsDetailActivity with the item and its live_type, and
 * addText builds a bordered tag TextView from a "text#colour" string.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.util.Populatable;

public class NewMallGoodsCommonView extends ConstraintLayout implements Populatable<GoodsInfoDao> {

    /**
     * These child-view references are each assigned by findViewById during populate, so they stay
     * null until it first runs.
     */
    RoundSmImageView imageView;
    TextView         tvName;
    TextView         tvOldPrice;
    TextView         tvSale;
    TextView         tv_new_price;
    TextView         tv_commission;
    TextView         tv_commission_rate;
    RelativeLayout   rRoot;
    LinearLayout               llCoupon;
    TextView                   quan_price;
    ImageView                  iv_label;

    public NewMallGoodsCommonView(Context context) {
        super(context);
        initView();
    }

    public NewMallGoodsCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewMallGoodsCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views under this ConstraintLayout, where
        // populate finds them.
        inflate(getContext(), R.layout.item_goodsmall, this);
    }

    /**
     * The same view may be populated again for another item, so state a branch does not set is
     * kept from the previous call. For example, tvOldPrice keeps its old visibility and text when
     * kuran_price is null.
     */
    @Override
    public void populate(final GoodsInfoDao data) {
        iv_label = findViewById(R.id.iv_label);
        // The label is shown when live_type is 2 on the item or on its live_group_info, and hidden
        // otherwise.
        if (data.live_type == 2) {
            iv_label.setVisibility(View.VISIBLE);
        } else if(data.live_group_info != null && data.live_group_info.live_type == 2){
            iv_label.setVisibility(View.VISIBLE);
        } else {
            iv_label.setVisibility(View.GONE);
        }
        imageView = findViewById(R.id.iv_goods);
        tvName = findViewById(R.id.tv_goods_name);
        tvOldPrice = findViewById(R.id.tv_old_price);
        tvSale = findViewById(R.id.tv_sale);
        tv_new_price = findViewById(R.id.tv_new_price);
        tv_commission = findViewById(R.id.tv_commission);
        tv_commission_rate = findViewById(R.id.tv_commission_rate);
        rRoot = findViewById(R.id.rl_root);
        llCoupon = findViewById(R.id.ll_coupon);
        quan_price = findViewById(R.id.quan_price);
        // The listener captures this call's data, and an item with is_invalid set ignores clicks.
        // A present live_group_info overrides the item's live_type in the extras.
        rRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!data.is_invalid){
                    int live_type = data.live_type;
                    if (data.live_group_info != null) {
                        live_type = data.live_group_info.live_type;
                    }
                    getContext().startActivity(
                            new Intent(getContext(), GoodsDetailActivity.class)
                                    .putExtra("goods", data).putExtra("live_type", live_type));
                }
            }
        });

        boolean is_invalid = data.is_invalid;

        // white_image is used, and pict_url only when white_image is null or empty; neither gets a
        // size suffix.
        if(TextUtils.isEmpty(data.white_image)){
            GlideUtils.loadImage(getContext(), 3, data.pict_url, imageView );
        }else{
            GlideUtils.loadImage(getContext(), 3, data.white_image, imageView );
        }
        tvName.setText( data.title);


        // user_type 2 hides the sales line but keeps its space in the layout.
        if(data.user_type == 2){ //1=天猫 0=淘宝
            tvSale.setVisibility(View.INVISIBLE);
        }else {
            if (!TextUtils.isEmpty(data.volume)) {
                // volume has to parse as an int, or Integer.valueOf throws NumberFormatException.
                // Counts from 10000 up are shown in ten-thousands, so 12000 becomes 1.2 before
                // numberFormattingRoundDown.
                if (Integer.valueOf(data.volume) >= 10000) {
                    Double volume = Double.valueOf(data.volume) / 10000;
                    tvSale.setText("月销量 " + StringUtil.numberFormattingRoundDown(volume + "") + " 万件");
                }else {
                    tvSale.setText("月销量 "+data.volume+" 件");
                }
                tvSale.setVisibility(View.VISIBLE);
            } else {
                tvSale.setVisibility(View.INVISIBLE);
            }
        }


        // kurangoods data with a data_source other than 1 supplies the shown price (kuran_price),
        // the coupon and the commission. Otherwise the item's own final_price, coupon_amount,
        // commission_rate and commission are used.
        if (data.kurangoods != null&&data.kurangoods.data_source!=1) {
            tv_new_price.setText(StringUtil.numberFormatting(data.kurangoods.kuran_price));

            if (data.user_type == 2) { //1=天猫 0=淘宝
                if ((data.kurangoods.kuran_price != null)) {
                    // For user_type 2 the struck-through price is final_price, and otherwise
                    // zk_final_price. It shows only when kuran_price is strictly lower, so equal
                    // prices hide it.
                    if (Double.valueOf(data.kurangoods.kuran_price) < Double.valueOf(data.final_price)) {
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.final_price + ""));
                        // setFlags clears every other paint flag, which is why anti-aliasing is
                        // switched back on after it.
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.getPaint().setAntiAlias(true);
                    }else{
                        tvOldPrice.setVisibility(GONE);
                    }
                }
            } else {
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



            // The coupon row is hidden when the amount formats to "0". Otherwise the amount is
            // shown followed by 元.
            if (TextUtils.isEmpty(data.kurangoods.coupon_amount + "")||"0".equals(StringUtil.numberFormatting(data.kurangoods.coupon_amount+""))) {
                llCoupon.setVisibility(View.GONE);
            } else{
                llCoupon.setVisibility(View.VISIBLE);
                quan_price.setText(StringUtil.numberFormatting(data.kurangoods.coupon_amount+"") + " 元");
            }
            // When the kurangoods rate formats to "0", both the rate and the commission amount
            // come from the item itself. The rate is divided by 100, so 1550 shows as 15.5 before
            // %.
            if("0".equals(StringUtil.numberFormatting(data.kurangoods.commission_rate+""))){///优品佣金传值
                Float raten = data.commission_rate / 100.0f;
                tv_commission_rate.setText("佣金率 " + StringUtil.numberFormatting(raten + "") + "%");
                tv_commission.setText("推广赚 ¥ " + StringUtil.numberFormatting(data.commission + ""));
            }else{
                Float raten = data.kurangoods.commission_rate / 100.0f;
                tv_commission_rate.setText("佣金率 " + StringUtil.numberFormatting(raten + "") + "%");
                tv_commission.setText("推广赚 ¥ " + StringUtil.numberFormatting(data.kurangoods.commission + ""));
            }
        } else {
            quan_price.setText(StringUtil.numberFormatting(data.coupon_amount + "") + " 元");
            // tv_new_price gets plain formatted text, with no size split at the decimal point.
            tv_new_price.setText(StringUtil.numberFormatting(data.final_price));
            // Without a coupon the old price is cleared; with one it is made visible again.
            if (TextUtils.isEmpty(data.coupon_amount + "")||"0".equals(StringUtil.numberFormatting(data.coupon_amount + ""))) {
                llCoupon.setVisibility(View.GONE);
                tvOldPrice.setText("");
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥" + StringUtil.numberFormatting(data.zk_final_price + ""));
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);//加文字中间横线
            }
            // The item's rate is shown divided by 100: a rate of 800 gives 8.0, which
            // numberFormatting formats before % is appended.
            Float raten = data.commission_rate / 100.0f;
            tv_commission_rate.setText("佣金率 " + StringUtil.numberFormatting(raten + "") + "%");
            tv_commission.setText("推广赚 ¥ " + StringUtil.numberFormatting(data.commission + ""));
        }
    }

    /**
     * Builds a tag: text of the form label#RRGGBB shows the label and a 1px border in that colour,
     * while text without # uses #E3375D. Sizes are raw pixels except the 9sp text, and
     * Color.parseColor throws IllegalArgumentException if the colour piece is not 6 or 8 hex
     * digits.
     */
    private TextView addText(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(10,0,10,0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        lp.setMargins(0,0,15,0);
        tv.setLayoutParams(lp);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(30);
        GradientDrawable drawable=new GradientDrawable();
        drawable.setCornerRadius(3);//弧度
        tv.setTextSize(9);
        drawable.setColor(Color.parseColor("#00FFFFFF"));
        if(text.contains("#")){
            String s[] = text.split("#");
            tv.setText(s[0]);
            drawable.setStroke(1, Color.parseColor("#"+s[1]));  //直接调用setStroke设置边框的粗细和颜色
            tv.setTextColor(Color.parseColor("#" + s[1]));
        }else{
            tv.setText(text);
            tv.setTextColor(Color.parseColor("#E3375D"));
            drawable.setStroke(1, Color.parseColor("#E3375D"));  //直接调用setStroke设置边框的粗细和颜色
        }
        tv.setBackgroundDrawable(drawable);

        return tv;
    }
}
