/*
 * Binds goods cards that show a picture, a price label with a price, and a commission. Each card's
 * root view carries its GoodsInfoDao as a tag. The click handler reads that tag back and opens
 * either the group-play detail screen by live group id or the regular goods detail screen, and
 * skips items marked invalid. Prices come from the attached kurangoods record unless it is null or
 * its data_source is 1; otherwise the item's own final price and commission are used.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;

import java.text.ParseException;
import java.util.List;

public class HomeClassAdapter extends BaseRecyclerAdapter<GoodsInfoDao> {

    public View.OnClickListener onClickListener;


    @Override
    public void setOnItemClickListener(OnItemClickListener<GoodsInfoDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public HomeClassAdapter(Context mContext, List<GoodsInfoDao> mDatas){
        super(mContext, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        final GoodsInfoDao data = mDatas.get(position);
        String image;
        // white_image is preferred, and pict_url is used when white_image is null or empty.
        if (TextUtils.isEmpty(data.white_image)) {
            image = data.pict_url;
        } else {
            image = data.white_image;
        }
        // viewHolder.itemView is the goods ImageView field declared in this adapter's ViewHolder,
        // not the row's root view.
        GlideUtils.loadImage(mContext, 3,image,viewHolder.itemView);

        // The tag is reset on every bind, so a recycled card's listener always reads the item it
        // currently shows.
        viewHolder.root.setTag(data);
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GoodsInfoDao goodsInfoDao = (GoodsInfoDao) v.getTag();

                if (!goodsInfoDao.is_invalid) {
                    // The group-play screen opens only when live_group_info exists, has a
                    // non-empty id and its live_type is not 2. Otherwise the regular detail screen
                    // receives the whole item plus live_type 1.
                    if (goodsInfoDao.live_group_info != null && !TextUtils.isEmpty(goodsInfoDao.live_group_info.id) && goodsInfoDao.live_group_info.live_type != 2) {
                        mContext.startActivity(new Intent(mContext, GoodsDatailTogetherPlayActivity.class).putExtra("id",goodsInfoDao.live_group_info.id));
                    } else {
                        mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goods",goodsInfoDao).putExtra("live_type",1));
                    }
                }
            }
        });


        // In this branch the label always reads as the current price and the price shown is
        // kuran_price. The kurangoods commission is used unless it formats to "0", in which case
        // the item's own commission is shown.
        if (data.kurangoods != null && data.kurangoods.data_source != 1) {

            viewHolder.old_price.setText("现价");

            viewHolder.tvOldPrice.setText(StringUtil.numberFormatting(data.kurangoods.kuran_price));
            if ("0".equals(StringUtil.numberFormatting("" + data.kurangoods.commission))) {
                viewHolder.tv_get_price.setText(StringUtil.numberFormatting("" + data.commission));
            } else {
                viewHolder.tv_get_price.setText(StringUtil.numberFormatting("" + data.kurangoods.commission));
            }

        } else {

            // The label switches to the after-coupon text only when the formatted coupon amount is
            // something other than "0". Either way, the price and commission come from the item
            // itself.
            if (TextUtils.isEmpty("" + data.coupon_amount)
                    || "0".equals("" + StringUtil.numberFormatting("" + data.coupon_amount))) {
                viewHolder.old_price.setText("现价");
            } else {
                viewHolder.old_price.setText("券后");

            }

            viewHolder.tvOldPrice.setText(StringUtil.numberFormatting("" + data.final_price));
            viewHolder.tv_get_price.setText(StringUtil.numberFormatting("" + data.commission));
        }
    }



    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_class_home, parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        ImageView itemView;
        TextView old_price,tvOldPrice,tv_get_price;
        RelativeLayout root;
        public ViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.root);
            old_price = view.findViewById(R.id.old_price);
            itemView = view.findViewById(R.id.iv_goods);
            tv_get_price = view.findViewById(R.id.tv_get_price);
            tvOldPrice = view.findViewById(R.id.tv_old_price);

        }
    }
}
