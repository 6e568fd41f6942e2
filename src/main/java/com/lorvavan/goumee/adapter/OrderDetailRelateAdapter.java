/*
 * Binds the related goods of one order item to item_order_relate rows. Each row shows an image
 * loaded through GlideUtils, the name from live_group_info, and the price passed through
 * StringUtil.keepScaleTwo. Each row's root layout carries the item_id as its tag and forwards taps
 * to the public onClickListener, which OrderDetailAdapter assigns after creating this adapter.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.SampleGoodsDao;
import com.lorvavan.goumee.widget.RoundSmImageView;

import java.text.ParseException;
import java.util.List;

public class OrderDetailRelateAdapter extends BaseRecyclerAdapter<SampleGoodsDao> {
    public View.OnClickListener onClickListener;

    public OrderDetailRelateAdapter(Context context, List<SampleGoodsDao> data) {
        super(context, data);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        SampleGoodsDao dao = mDatas.get(position);

        GlideUtils.loadImage(mContext, 3, dao.good_pict_url, viewHolder.iv_goods);
        // The fixed run of leading spaces pads the start of the name text. live_group_info must be
        // non-null or this line throws.
        viewHolder.tv_goods_name.setText("              " + dao.live_group_info.good_name);
        viewHolder.tv_live_price.setText(StringUtil.keepScaleTwo(dao.kuran_price));
        // The item_id tag lets the shared listener tell which related goods item was tapped.
        viewHolder.relativeLayout.setTag(dao.item_id);
        viewHolder.relativeLayout.setOnClickListener(onClickListener);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_relate, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setData(List<SampleGoodsDao> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        RoundSmImageView iv_goods;
        ImageView iv_shop_type;
        TextView tv_goods_name;
        TextView tv_live_price;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods = (RoundSmImageView) itemView.findViewById(R.id.iv_goods);
            iv_shop_type = (ImageView) itemView.findViewById(R.id.iv_shop_type);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_live_price = (TextView) itemView.findViewById(R.id.tv_live_price);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }
}
