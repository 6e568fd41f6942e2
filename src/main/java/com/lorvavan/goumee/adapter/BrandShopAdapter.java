/*
 * Binds shop cards, each showing the shop's picture, title, goods count, up to two tags, a level
 * requirement, a channel badge and a nested vertical list of its goods. Tapping the card or any
 * goods row runs myClick, which opens BrandZoneDetailActivity with the view's tag as the "id"
 * extra. The card root is tagged with the shop id string, and the nested BrandGoodsAdapter
 * receives the same id as shopId. myClick calls toString on the tag, so each view it is attached
 * to needs a non-null tag.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.SpecShopDao;
import com.lorvavan.goumee.ui.brandzone.activity.BrandZoneDetailActivity;

import java.text.ParseException;
import java.util.List;

public class BrandShopAdapter extends BaseRecyclerAdapter<SpecShopDao> {

    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<SpecShopDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public BrandShopAdapter(Context context, List<SpecShopDao> mDatas) {
        super(context, mDatas);
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseHolder, int position) throws ParseException {
        if (baseHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseHolder;
            SpecShopDao dao = mDatas.get(position);
            // A fresh layout manager and goods adapter are set on every bind, so a recycled card
            // never keeps the previous shop's goods.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(new BrandGoodsAdapter(mContext, dao.goods_infos, myClick, dao.id));
            GlideUtils.loadImage(mContext, 3, dao.special_pic, holder.imageView);
            holder.tv_shop_name.setText(dao.title);
            // A goods_count of 12 reads "12款商品".
            holder.join_shop.setText(dao.goods_count + "款商品");
            holder.root.setTag("" + dao.id);

            // Each tag is cleared as well as hidden so a recycled card shows no stale tag.
            if (TextUtils.isEmpty(dao.tag1)) {
                holder.tag1.setVisibility(View.GONE);
                holder.tag1.setText("");
            } else {
                holder.tag1.setVisibility(View.VISIBLE);
                holder.tag1.setText(dao.tag1);
            }

            if (TextUtils.isEmpty(dao.tag2)) {
                holder.tag2.setVisibility(View.GONE);
                holder.tag2.setText("");
            } else {
                holder.tag2.setVisibility(View.VISIBLE);
                holder.tag2.setText(dao.tag2);
            }

            // The level badge is hidden when the requirement is empty or "0"; a value of "3" shows
            // "库然等级≥LV3".
            if (TextUtils.isEmpty(dao.kuran_level_require) || "0".equals(dao.kuran_level_require)) {
                holder.tv_level.setVisibility(View.GONE);
                holder.tv_level.setText("");
            } else {
                holder.tv_level.setVisibility(View.VISIBLE);
                holder.tv_level.setText("库然等级≥LV" + dao.kuran_level_require);
            }
            // goods_channel is a string on this DAO, so it is matched against "2"; every other
            // value, null included, gets the 淘宝 badge.
            if ("2".equals(dao.goods_channel)){
                holder.tv_shop_type.setText("小店");
                holder.tv_shop_type.setBackgroundResource(R.drawable.circle_3dp_ff004f);
                holder.tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_ff004f));
            }else {
                holder.tv_shop_type.setText("淘宝");
                holder.tv_shop_type.setBackgroundResource(R.drawable.circle_3dp_ff4200);
                holder.tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.end_color));
            }

            holder.root.setOnClickListener(myClick);
        }
    }

    /**
     * Shared by card roots and the nested goods rows; both carry the shop id as their tag, so
     * either tap opens the same detail screen.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mContext.startActivity(new Intent(mContext, BrandZoneDetailActivity.class)
                    .putExtra("id", view.getTag().toString()));
        }
    };

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int type) {
        View view = mInflater.inflate(R.layout.item_brand_shop, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the card's views once per holder; imageView comes from the iv_shop id.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        RecyclerView recyclerView;
        ImageView imageView;
        TextView tv_shop_name;
        LinearLayout ll_tag;
        TextView tag1;
        TextView tag2;
        TextView join_shop;
        LinearLayout root;
        TextView tv_shop_type;
        TextView tv_level;

        public ViewHolder(View inflate) {
            super(inflate);
            recyclerView = inflate.findViewById(R.id.recycler_brand_goods);
            imageView = inflate.findViewById(R.id.iv_shop);
            tv_shop_name = inflate.findViewById(R.id.tv_shop_name);
            ll_tag = inflate.findViewById(R.id.ll_tag);
            tag1 = inflate.findViewById(R.id.tag1);
            tag2 = inflate.findViewById(R.id.tag2);
            join_shop = inflate.findViewById(R.id.join_shop);
            root = inflate.findViewById(R.id.root);
            tv_shop_type = inflate.findViewById(R.id.tv_shop_type);
            tv_level = inflate.findViewById(R.id.tv_level);
        }
    }

    /**
     * Appends a shop to the shared list without notifying the adapter.
     */
    public void setData(SpecShopDao dao) {
        this.mDatas.add(dao);
    }
}
