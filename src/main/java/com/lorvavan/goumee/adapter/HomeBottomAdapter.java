/*
 * Binds goods cells sized at half the usable screen width. Each cell loads a picture, shows the
 * title, a mall tag, prices, the sales count and a commission, and switches between a coupon
 * layout and a no-coupon layout. Tapping a cell opens the goods detail screen with the whole
 * GoodsInfoDao as the "goods" extra, unless the item is flagged invalid. addText builds a bordered
 * colour tag label from a "text#colour" string.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.widget.RoundRectImageView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class HomeBottomAdapter extends BaseRecyclerAdapter<GoodsInfoDao> {

    public View.OnClickListener onClickListener;


    @Override
    public void setOnItemClickListener(OnItemClickListener<GoodsInfoDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public HomeBottomAdapter(Context mContext, List<GoodsInfoDao> mDatas){
        super(mContext, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        final GoodsInfoDao data = mDatas.get(position);
        // A new anonymous listener is attached on every bind and captures this row's data, so a
        // recycled cell opens the item it currently shows.
        viewHolder.goodsconten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.is_invalid) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goods",data));
                }
            }
        });
        // The cell width is the screen width minus 40dp, halved, and the height keeps a 337:577
        // ratio. For example, if sWidth is 1080 and dp2px(40) gives 120, the width is 480 and the
        // height is 480*577/337 = 821 after integer division. The 5dp side margins fill part of
        // the 40dp.
        int width = (StaticConstant.sWidth - DensityUtils.dp2px(40)) / 2;
        int height = width * 577 / 337;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
        params.leftMargin = DensityUtils.dp2px(5);
        params.rightMargin = DensityUtils.dp2px(5);
        params.bottomMargin = DensityUtils.dp2px(10);
        viewHolder.goodsconten.setLayoutParams(params);


        // The picture is a square as wide as the cell, leaving the rest of the height for the text
        // rows.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width,width);
        viewHolder.imageView.setLayoutParams(params1);
        GlideUtils.loadImage(mContext, 3, data.pict_url, viewHolder.imageView);
        // The leading spaces push the start of the title's first line to the right.
        viewHolder.tvName.setText("           " + data.title);
        // A user_type of 0 picks the first tag text and background. Every other value picks the
        // second, not only 1.
        if (data.user_type == 0){
            viewHolder.tvTags.setText("淘宝");
            viewHolder.tvTags.setBackgroundResource(R.drawable.circle_taobao_bg);
        }else {
            viewHolder.tvTags.setText("天猫");
            viewHolder.tvTags.setBackgroundResource(R.drawable.app_bottom_radius_red);
        }
        // Paint.setFlags replaces the paint's flags with strike-through alone, so the original
        // price is drawn crossed out.
        viewHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tvSale.setText("已售 " + data.volume);
        // The later setText on tv_new_price replaces this text, so the price shows as the
        // formatted number without the currency sign.
        viewHolder.tv_new_price.setText("¥ " + data.final_price);
        viewHolder.tvOldPrice.setText("¥ " + StringUtil.numberFormatting("" + data.zk_final_price));
        viewHolder.tv_new_price.setText(StringUtil.numberFormatting("" + data.final_price));
        // The commission is rounded half-up to two decimals before display. For example, 3.456
        // becomes 3.46 and the label ends in "3.46".
        BigDecimal bigDecimal = new BigDecimal(data.commission);
        double aDouble = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        viewHolder.tv_commission.setText("赚 ¥ " + aDouble);
        // The no-coupon branch is taken when the formatted coupon amount equals "0". In that case
        // the coupon block is hidden, the title may use two lines, the sales line appears and the
        // crossed-out price is hidden.
        if (TextUtils.isEmpty("" + data.coupon_amount)
                || "0".equals("" + StringUtil.numberFormatting("" + data.coupon_amount))){
            //说明没有券
            viewHolder.rl_quan.setVisibility(View.GONE);
            viewHolder.tvName.setMaxLines(2);
            viewHolder.tvSales.setVisibility(View.VISIBLE);
            viewHolder.tvSales.setText("已售" + data.volume);
            viewHolder.old_flag.setText(" ¥ ");
            viewHolder.old_flag.setTextColor(mContext.getResources().getColor(R.color.text_333));
            // Each branch sets the visibility of the same views, so a recycled cell never keeps
            // the other layout's state.
            viewHolder.tvOldPrice.setVisibility(View.GONE);
        } else {
            //说明有券
            viewHolder.quan_price.setText(StringUtil.numberFormatting("" + data.coupon_amount) + "元");
            // In the coupon branch the title is held to one line to make room for the coupon
            // block, the crossed-out original price is shown again, and the label switches to the
            // after-coupon text in grey.
            viewHolder.rl_quan.setVisibility(View.VISIBLE);
            viewHolder.tvName.setMaxLines(1);
            viewHolder.tvSales.setVisibility(View.GONE);
            viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
            viewHolder.old_flag.setText("券后 ¥ ");
            viewHolder.old_flag.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }
    }



    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_home_bottom, parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Looks up each child view once per inflated cell, so binding itself does no view searches.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {

        RoundRectImageView imageView;
        TextView old_flag,tvTags,tvName,tvOldPrice,tvSale,tvSales,quan_price,tv_new_price,tv_commission;
        RelativeLayout goodsconten,rl_quan;

        public ViewHolder(View view) {
            super(view);
            goodsconten = view.findViewById(R.id.goods_content);
            rl_quan = view.findViewById(R.id.rl_quan);
            tvTags = view.findViewById(R.id.tv_mall_tag);
            tvName = view.findViewById(R.id.tv_goods_name);
            quan_price = view.findViewById(R.id.quan_price);
            tvSale = view.findViewById(R.id.tv_sale);
            tvSales = view.findViewById(R.id.tv_sales);
            tv_new_price = view.findViewById(R.id.tv_new_price);
            tvOldPrice = view.findViewById(R.id.tv_old_price);
            tv_commission = view.findViewById(R.id.tv_get_price);
            old_flag = view.findViewById(R.id.old_flag);
            imageView = view.findViewById(R.id.iv_goods);
        }
    }

    /**
     *
     * 创建文本标签
     *
     * @param str
     *            标签文本
     */

    private TextView addText(String str) {
        // Splits the input on "#" to choose a colour. For example, "New#FF6600" shows "New" with
        // text and a 1px border in #FF6600, while text without "#" uses #E3375D. Padding, margin,
        // height and corner radius are raw pixels, and setTextSize reads its value as sp.
        final TextView gv = new TextView(mContext);
        gv.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        gv.setPadding(10, 0, 10, 0);// 设置内容到边框的距离
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gv
                .getLayoutParams(); // 取控件textView当前的布局参数


        linearParams.setMargins(0, 0, 15, 0);// 设置tag之间的距离
        gv.setLayoutParams(linearParams);
        gv.setIncludeFontPadding(false);
        gv.setGravity(Gravity.CENTER);
        gv.setHeight(30);
        GradientDrawable gd;
        gd = new GradientDrawable();// 创建drawable
        gd.setCornerRadius(3);
        gv.setTextSize(9);
        // The fill has alpha 00 and so is fully transparent, leaving only the border and the text
        // coloured.
        gd.setColor(Color.parseColor("#00FFFFFF"));

        String splits = "#";
        if (str.contains(splits)) {
            // "#" has no special meaning in the regular expression passed to split, so the string
            // is cut at each literal "#". Only the first two parts are used.
            String[] colors = str.split(splits);
            gv.setText(colors[0]);
            gd.setStroke(1, Color.parseColor("#" + colors[1]));
            gv.setTextColor(Color.parseColor("#" + colors[1]));
        } else {
            gv.setText(str);
            gv.setTextColor(Color.parseColor("#E3375D"));
            gd.setStroke(1, Color.parseColor("#E3375D"));
        }

        gv.setBackgroundDrawable(gd);
        return gv;

    }
}
