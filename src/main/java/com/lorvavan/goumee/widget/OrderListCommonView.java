/*
 * Shows one sample or live-scheduled goods line from a SampleGoodsDao. The constructors inflate
 * order_item_goods, and populate looks up the child views and fills them according to the mode set
 * through setFrom beforehand. Mode 1 shows the live-price row with the buy and kuran prices. Every
 * other mode hides that row and shows the schedule from start_time with show_price as the buy
 * price. Mode 3 also hides the shop-type icon and drops the name's leading spaces.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lorvavan.goumee.dao.SampleGoodsDao;
import com.lorvavan.goumee.util.Populatable;

public class OrderListCommonView extends ConstraintLayout implements Populatable<SampleGoodsDao> {
    RoundSmImageView imageView;
    TextView tvName;
    TextView tvBuyPrice;
    TextView tvGuige;
    TextView tvLivePrice;
    TextView tv_flag;
    TextView tv_live_price1;
    RelativeLayout rRoot;
    /**
     * Looked up in populate; shown only in mode 1, hidden in every other mode.
     */
    private RelativeLayout livePriceRL;

    public OrderListCommonView(Context context) {
        super(context);
        initView();
    }

    TextView tv_paiqi;
    ImageView iv_shop_type;

    public OrderListCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderListCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.order_item_goods, this);
    }

    /**
     * Defaults to 0, which populate handles like any mode other than 1 and 3.
     */
    private int fromType;

    public void setFrom(int from) {
        fromType = from;
    }

    @Override
    public void populate(final SampleGoodsDao data) {
        tv_flag = findViewById(R.id.tv_flag);
        tvGuige = findViewById(R.id.tv_guige);
        tvBuyPrice = findViewById(R.id.tv_buy_price);
        imageView = findViewById(R.id.iv_goods);
        tvName = findViewById(R.id.tv_goods_name);
        iv_shop_type = findViewById(R.id.iv_shop_type);
        tvLivePrice = findViewById(R.id.tv_live_price);
        rRoot = findViewById(R.id.rl_root);
        tv_paiqi = findViewById(R.id.tv_paiqi);
        tv_live_price1 = findViewById(R.id.tv_live_price1);
        livePriceRL = findViewById(R.id.rl_live_price);
        GlideUtils.loadImage(getContext(), 3, data.good_pict_url, imageView);
        // data.live_group_info must be non-null. Its good_name is preferred, and an empty one
        // falls back to good_short_title.
        String good_short_title = TextUtils.isEmpty(data.live_group_info.good_name) ? data.good_short_title : data.live_group_info.good_name;
        // Mode 3 shows no icon, so the name gets no leading spaces. Other modes pad the name and
        // pick the icon from user_type: 0 and 1 have their own icon, and any other value gets
        // icon_douyin_list.
        if (fromType == 3){
            iv_shop_type.setVisibility(GONE);
            tvName.setText(good_short_title);
        }else{
            tvName.setText("       " + good_short_title);
            iv_shop_type.setVisibility(VISIBLE);
            if (data.user_type == 0) {
                iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
            } else if(data.user_type == 1) {
                iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
            }else{
                iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
            }
        }



        tvGuige.setText(data.spec_str);

            // Only mode 1 shows the live-price row. Modes 0, 3 and any other value take the
            // schedule branch.
            if (fromType == 1){
                tv_paiqi.setVisibility(GONE);
                livePriceRL.setVisibility(View.VISIBLE);
                // If sale_price is null, "" + sale_price is the text "null", which
                // setPriceTextSize turns into empty text instead of falling back.
                setPriceTextSize(tvBuyPrice, TextUtils.isEmpty("" + data.sale_price) ? data.show_price + "" : data.sale_price + "");
                tv_paiqi.setText("");
                tv_paiqi.setVisibility(GONE);
                // A null or empty kuran_price clears tvLivePrice.
                if (!TextUtils.isEmpty(data.kuran_price)) {
                    tvLivePrice.setText(StringUtil.keepScaleTwo(data.kuran_price));
                } else {
                    tvLivePrice.setText("");
                }
                tv_flag.setText("采样价 ¥ ");
            }  else {
                livePriceRL.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.start_time)) {
                    // start_time is parsed with the dashed pattern, and the result, turned into a
                    // string, is reformatted with the dotted pattern for display.
                    String timeStampStart = ""+DateUtils.getMillis(data.start_time,"yyyy-MM-dd HH:mm:ss");
                    timeStampStart  = DateUtils.timeFormat(timeStampStart , "yyyy.MM.dd HH:mm");
                    tv_paiqi.setText("直播排期：" +timeStampStart );
                    tv_paiqi.setVisibility(VISIBLE);
                }else{
                    // With no start_time the text is cleared, but the visibility is left as it
                    // was.
                    tv_paiqi.setText("");
                }
                tv_flag.setText("直播价 ¥ ");
                // A null show_price becomes the text "null" and clears the buy price.
                setPriceTextSize( tvBuyPrice,"" + data.show_price);
        }
    }

    /**
     * This always formats with keepScaleTwo, whatever the mode. null or "null" clears the view.
     * Otherwise the text is split at the first '.': a formatted "8.00" shows "8" at 18dp and ".00"
     * at 12dp.
     */
    private void setPriceTextSize(TextView old_price, String price) {
        if (price == null || "null".equals(price)) {
            old_price.setText("");
            return;
        }
        String oldPrice = null;
        oldPrice = StringUtil.keepScaleTwo(price);
        if (oldPrice.contains(".")) {
            old_price.setText(priceTextSize(oldPrice, oldPrice.indexOf(".")));
        } else {
            old_price.setText(priceTextSize(oldPrice));
        }
    }

    private SpannableString priceTextSize(String price) {
        SpannableString string = new SpannableString(price);
        int length = price.length();
        // The true flag sizes the span in dp rather than pixels.
        string.setSpan(new AbsoluteSizeSpan(18, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    private SpannableString priceTextSize(String price, int indexOfDot) {
        SpannableString string = new SpannableString(price);
        int length = price.length();
        string.setSpan(new AbsoluteSizeSpan(18, true), 0, indexOfDot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dot starts the 12dp span, which runs to the end of the string, so indexOfDot must be
        // within the string.
        string.setSpan(new AbsoluteSizeSpan(12, true), indexOfDot, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Splits colorString on '#'. "Hot#FF5500" gives the text "Hot", with FF5500 used for both the
     * text and a 1px border. Without '#', the whole string is the text and E3375D is the colour.
     */
    private TextView addText(String colorString) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(10, 0, 10, 0);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Padding, margin and height are raw pixels, while setTextSize(9) below is in sp.
        params.setMargins(0, 0, 15, 0);
        textView.setLayoutParams(params);

        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(30);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(3);
        textView.setTextSize(9);
        drawable.setColor(Color.parseColor("#00FFFFFF"));
        if (colorString.contains("#")) {
            String[] array = colorString.split("#");
            textView.setText(array[0]);
            drawable.setStroke(1, Color.parseColor("#" + array[1]));
            textView.setTextColor(Color.parseColor("#" + array[1]));
        } else {
            textView.setText(colorString);
            textView.setTextColor(Color.parseColor("#E3375D"));
            drawable.setStroke(1, Color.parseColor("#E3375D"));
        }
        textView.setBackgroundDrawable(drawable);
        return textView;
    }

}
