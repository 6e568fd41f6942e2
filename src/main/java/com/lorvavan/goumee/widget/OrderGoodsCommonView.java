/*
 * Shows one goods line of an order from a ShopCartItemDao. The constructors inflate
 * order_item_goods into this layout, and populate looks up the child views and fills them. The
 * mode stored by setFrom must be set before populate, because it picks the branch. Mode 0 shows
 * sale price, spec and kuran price, and greys out every text when the item is not on sale. Any
 * other mode clears those fields and shows only the kuran price. Prices go through
 * setPriceTextSize, which formats the number and draws the part before the decimal point at 18dp
 * and the rest at 12dp.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.util.Populatable;

public class OrderGoodsCommonView extends ConstraintLayout implements Populatable<ShopCartItemDao> {
    /**
     * These view fields stay null until the first populate call, which looks every one of them up.
     */
    RoundSmImageView imageView;
    TextView tvName;
    TextView tvBuyPrice;
    TextView tvGuige;
    TextView tvLivePrice;
    TextView tv_flag;
    TextView tv_live_price1;
    RelativeLayout rRoot;
    public OrderGoodsCommonView(Context context) {
        super(context);
        initView();
    }

    TextView tv_paiqi;
    ImageView iv_shop_type;

    public OrderGoodsCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderGoodsCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.order_item_goods, this);
    }

    /**
     * Defaults to 0, so a view that never gets setFrom takes the mode-0 branch of populate.
     */
    private int fromType;

    public void setFrom(int from) {
        fromType = from;
    }

    @Override
    public void populate(final ShopCartItemDao data) {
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
        // data.kuran_good must be non-null, since it is dereferenced here and in both branches
        // below.
        GlideUtils.loadImage(getContext(), 3, data.kuran_good.pict_url, imageView);
        tvName.setText("       " + data.kuran_good.item_name);


        // user_type 0 and 1 each pick their own icon; every other value, negatives included, gets
        // icon_douyin_list.
        if (data.kuran_good.user_type == 0) {
            iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
        } else if(data.kuran_good.user_type == 1) {
            iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
        }else{
            iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
        }
        if (fromType == 0) {
            // A non-empty SKU sale_price wins; otherwise the item-level price is used. Passing
            // type 1 makes setPriceTextSize format with keepScaleTwo.
            if (data.sku_info != null && !TextUtils.isEmpty(data.sku_info.sale_price)){
                setPriceTextSize(1,tvBuyPrice, data.sku_info.sale_price);
            }else{
                if (TextUtils.isEmpty("" + data.kuran_good.sale_price)) {
                    setPriceTextSize(1,tvBuyPrice, data.kuran_good.show_price+ "");
                } else {
                    // If sale_price is null, the concatenation yields the text "null", which
                    // setPriceTextSize turns into empty text.
                    setPriceTextSize(1,tvBuyPrice, data.kuran_good.sale_price + "");
                }
            }

            // Without an SKU, or with an empty spec_str, the spec line is blank.
            tvGuige.setText(data.sku_info == null || TextUtils.isEmpty(data.sku_info.spec_str) ? "" : data.sku_info.spec_str);
            // Without an SKU the item-level kuran price is used. When the chosen price is empty,
            // tvLivePrice is cleared.
            String price = data.sku_info == null ? data.kuran_good.kuran_price : data.sku_info.kuran_price;
            if (!TextUtils.isEmpty(price)) {
                // The kuran price goes through numberFormatting only, without the large/small
                // split used for the buy price.
                tvLivePrice.setText( StringUtil.numberFormatting(price));
            } else {
                tvLivePrice.setText("");
            }
            // Only isOnSale == 1 gives the normal palette, with the flag and buy price in red; any
            // other value paints all six texts text_999.
            if (data.isOnSale == 1) {
                tvName.setTextColor(getResources().getColor(R.color.text_333));
                tvGuige.setTextColor(getResources().getColor(R.color.text_999));
                tv_flag.setTextColor(getResources().getColor(R.color.red));
                tvLivePrice.setTextColor(getResources().getColor(R.color.text_666));
                tvBuyPrice.setTextColor(getResources().getColor(R.color.red));
                tv_live_price1.setTextColor(getResources().getColor(R.color.text_666));
            }else{
                tvName.setTextColor(getResources().getColor(R.color.text_999));
                tvGuige.setTextColor(getResources().getColor(R.color.text_999));
                tv_flag.setTextColor(getResources().getColor(R.color.text_999));
                tvLivePrice.setTextColor(getResources().getColor(R.color.text_999));
                tvBuyPrice.setTextColor(getResources().getColor(R.color.text_999));
                tv_live_price1.setTextColor(getResources().getColor(R.color.text_999));
            }
        } else {
            // Any non-zero mode blanks spec, buy price and flag, and relabels tv_live_price1, so
            // only the kuran price remains.
            tvGuige.setText("");
            tvBuyPrice.setText( "");
            tv_flag.setText("");
            tv_live_price1.setText("库然价 ¥ ");
            tv_live_price1.setTextColor(getResources().getColor(R.color.text_333));
            tvLivePrice.setTextColor(getResources().getColor(R.color.color_151515));
                // An empty or null kuran_price falls back to show_price.
                setPriceTextSize(0, tvLivePrice,TextUtils.isEmpty(data.kuran_good.kuran_price) ? data.kuran_good.show_price + "" : data.kuran_good.kuran_price + "");
        }
    }

    /**
     * null or the literal "null" clears the view and returns early. Type 1 formats with
     * keepScaleTwo, any other type with numberFormatting. The split is at the first '.', so a
     * formatted "12.50" puts "12" at 18dp and ".50" at 12dp. A result without a dot is drawn
     * entirely at 18dp.
     */
    private void setPriceTextSize(int type, TextView old_price, String price) {
        if (price == null || "null".equals(price)) {
            old_price.setText("");
            return;
        }
        String oldPrice = StringUtil.numberFormatting(price);
        if (type == 1) {
            oldPrice = StringUtil.keepScaleTwo(price);
        }
        if (oldPrice.contains(".")) {
            old_price.setText(priceTextSize(oldPrice, oldPrice.indexOf(".")));
        } else {
            old_price.setText(priceTextSize(oldPrice));
        }
    }

    private SpannableString priceTextSize(String price) {
        SpannableString string = new SpannableString(price);
        int length = price.length();
        // The true flag makes AbsoluteSizeSpan measure in dp, so the size scales with screen
        // density.
        string.setSpan(new AbsoluteSizeSpan(18, true), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    private SpannableString priceTextSize(String price, int indexOfDot) {
        SpannableString string = new SpannableString(price);
        int length = price.length();
        // indexOfDot must lie between 0 and price.length(). The dot itself falls in the 12dp span,
        // which runs to the end of the string.
        string.setSpan(new AbsoluteSizeSpan(18, true), 0, indexOfDot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan(12, true), indexOfDot, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * "Hot#FF5500" splits on '#' into the text "Hot" and the colour FF5500, which is used for both
     * the text and a 1px border. A string without '#' keeps its whole text and uses the fixed
     * colour E3375D. Only the first two split parts are read.
     */
    private TextView addText(String colorString) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(10, 0, 10, 0);

        // The params are read back to add a 15px right margin. setMargins, setPadding and
        // setHeight all take raw pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(0, 0, 15, 0);
        textView.setLayoutParams(params);

        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(30);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(3);
        // setTextSize with one argument uses sp, unlike the pixel sizes around it.
        textView.setTextSize(9);
        // Alpha 00 makes the fill fully transparent, so only the stroke and the text show.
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
