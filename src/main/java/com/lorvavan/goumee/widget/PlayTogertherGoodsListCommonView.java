/*
 * Shows one goods card from a GoodsInfoDao. The constructors inflate item_list_playtogerther.
 * populate looks up the child views and fills the image, title, shop tag, sales count, final
 * price, commission and coupon area. A tap on the root opens GoodsDetailActivity with the dao
 * passed as the "goods" extra, unless the item is marked invalid.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.util.Populatable;

import java.math.BigDecimal;

public class PlayTogertherGoodsListCommonView extends ConstraintLayout implements Populatable<GoodsInfoDao> {
    RoundSmImageView imageView;
    TextView tvName;
    TextView tv_Invalid;
    TextView tvTags;
    TextView tvOldPrice;
    LinearLayout llCoupon;
    TextView couponPrice;
    TextView tvSale;
    TextView tv_new_price;
    RelativeLayout rRoot;
    TextView tv_commission;
    TextView tvCost;
    TextView tvRepayTime;
    TextView tvNew;
    public PlayTogertherGoodsListCommonView(Context context) {
        super(context);
        initView();
    }

    public PlayTogertherGoodsListCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayTogertherGoodsListCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_list_playtogerther, this);
    }

    @Override
    public void populate(final GoodsInfoDao data) {

        couponPrice = findViewById(R.id.quan_price);
        tvNew = findViewById(R.id.tv_new);
        llCoupon = findViewById(R.id.ll_coupon);
        tvOldPrice = findViewById(R.id.tv_old_price);
        imageView = findViewById(R.id.iv_goods);
        tvTags = findViewById(R.id.tv_mall_tag);
        tvName = findViewById(R.id.tv_goods_name);
        tvSale = findViewById(R.id.tv_sale);
        tv_new_price = findViewById(R.id.tv_new_price);
        tv_commission = findViewById(R.id.tv_commission);
        rRoot = findViewById(R.id.rl_root);
        // The listener is replaced on each populate and captures that call's data, so a reused
        // view opens its latest item. is_invalid is read at click time.
        rRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.is_invalid){
                    getContext().startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("goods",data));
                }
            }
        });
        GlideUtils.loadImage(getContext(), 3, data.pict_url, imageView);
        tvName.setText("            " + data.title);

        // Only user_type 0 gets the first label with circle_taobao_bg. Every other value gets the
        // second label with app_bottom_radius_red.
        if (data.user_type == 0) {
            tvTags.setText("淘宝");
            tvTags.setBackgroundResource(R.drawable.circle_taobao_bg);
        } else {
            tvTags.setText("天猫");
            tvTags.setBackgroundResource(R.drawable.app_bottom_radius_red);
        }
        tvSale.setText("已售 " + data.volume);

        // final_price goes through numberFormatting with no large/small split.
        tv_new_price.setText( StringUtil.numberFormatting(""+ data.final_price)+"");




        // Rounded half up to two places, then printed as a double. So 3.456 shows as 3.46, and
        // 3.40 as 3.4.
        double commission = new BigDecimal(data.commission).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_commission.setText("赚 ¥ " +commission);

        // The coupon row shows only when the formatted coupon_amount is not "0". In that case the
        // label changes and zk_final_price is struck through as the old price. Otherwise the
        // coupon row is hidden and the old price is cleared.
        if (!TextUtils.isEmpty("" + data.coupon_amount) && !"0".equals("" + StringUtil.numberFormatting("" + data.coupon_amount))) {
            couponPrice.setText( StringUtil.numberFormatting("" + data.coupon_amount)+"元");
            llCoupon.setVisibility(View.VISIBLE);
            tvNew.setText("券后 ¥ ");
            tvOldPrice.setText("¥" + StringUtil.numberFormatting("" + data.zk_final_price));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else{
            tvNew.setText("现价 ¥ ");
            llCoupon.setVisibility(View.GONE);
            tvOldPrice.setText("");
       }


    }


}
