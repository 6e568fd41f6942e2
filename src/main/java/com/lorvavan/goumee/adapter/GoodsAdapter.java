/*
 * Binds a list of GoodsInfoDao rows to the item_goods layout, using one view type for every row.
 * createViewHOldeHolder inflates the row and caches its child views in ViewHolder. showViewHolder
 * attaches the public onClickListener to the row root, so the listener must be assigned before
 * rows bind. addText builds a bordered tag label from a "text#color" string.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;

import java.text.ParseException;
import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsInfoDao> {

    /**
     * Assigned by the owning screen; showViewHolder attaches whatever value it holds at bind time
     * to each row root.
     */
    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<GoodsInfoDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public GoodsAdapter(Context context, List<GoodsInfoDao> datas) {
        super(context, datas);
    }

    @Override
    protected void showViewHolder(final BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // The cast always holds because createViewHOldeHolder ignores viewType and returns this
        // holder for every row.
        ViewHolder viewHolder = (ViewHolder) holder;
        GoodsInfoDao goodsDao = mDatas.get(position);
        // Only the click handler is set here; none of the other cached views are written in this
        // method.
        viewHolder.rRoot.setOnClickListener(onClickListener);
    }


    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        ImageView imageView;
        TextView tvTags;
        TextView tvName;
        TextView tvOldPrice;
        TextView tvSale;

        TextView tv_new_price;

        TextView tv_commission;
        LinearLayout rl_tag;
        TextView tvCost;
        TextView tvRepayTime;

        RelativeLayout rRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods);
            tvTags = (TextView) itemView.findViewById(R.id.tv_mall_tag);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_older_price);
            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);

            tv_new_price = itemView.findViewById(R.id.tv_new_price);

            tv_commission = itemView.findViewById(R.id.tv_commission);
            rRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            rl_tag = itemView.findViewById(R.id.rl_tag);
        }
    }

    /**
     * Builds a small tag chip: padding, margin and height are raw pixels, text size is 9sp, and
     * the fill is transparent so only the 1px rounded border and the text carry color.
     */
    private TextView addText(String text) {
        TextView textView = new TextView(mContext);
        ViewGroup.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParamsText);
        textView.setPadding(10, 0, 10, 0);
        // This cast works because the params set two lines above are LinearLayout.LayoutParams,
        // which also means the chip expects a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams1.setMargins(0, 0, 15, 0);
        textView.setLayoutParams(layoutParams1);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(30);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(3);
        textView.setTextSize(9);
        gradientDrawable.setColor(Color.parseColor("#00FFFFFF"));
        // "Free#FF6600" gives the text "Free" with border and text color #FF6600, while text
        // without '#' uses #E3375D. Text ending in '#' splits into one part, so items[1] throws
        // ArrayIndexOutOfBoundsException, and a part that is not a valid hex color makes
        // parseColor throw.
        if(text.contains("#")) {
            String[] items = text.split("#");
            textView.setText(items[0]);
            gradientDrawable.setStroke(1, Color.parseColor("#"+items[1]));
            textView.setTextColor(Color.parseColor("#"+items[1]));
        }else{
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#E3375D"));
            gradientDrawable.setStroke(1, Color.parseColor("#E3375D"));
        }
        textView.setBackgroundDrawable(gradientDrawable);
        return textView;
    }
}
