/*
 * Binds hot-goods rows from each ItemContentDao's tempGoodsData: a 300-by-300 image, a commission
 * label and a price, with one layout for every position. Clicks on a row go to the listener given
 * to the constructor, which finds a fresh ItemContentDao of type "goods" as the root's tag.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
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
import com.lorvavan.goumee.dao.HomeListItemDao;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;

import java.text.ParseException;
import java.util.List;

public class HomeHotAdapter extends BaseRecyclerAdapter<ItemContentDao> {
    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(final OnItemClickListener<ItemContentDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public HomeHotAdapter(Context context, List<ItemContentDao> datas, View.OnClickListener onClickListener) {
        super(context, datas);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        // tempGoodsData is dereferenced without a check, so it must be non-null for every item.
        HomeListItemDao sonItemData = mDatas.get(position).tempGoodsData;

        String image = TextUtils.isEmpty(sonItemData.item_id__white_image) ? sonItemData.item_id__pict_url : sonItemData.item_id__white_image;
        // goods_channel 2 appends an OSS resize query; any other channel appends "_300x300.jpg",
        // so "a.png" becomes "a.png_300x300.jpg".
        image = sonItemData.goods_channel == 2 ? image + "?x-oss-process=image/resize,h_300,w_300" : image + "_300x300.jpg";

        // viewHolder.itemView is the holder's own ImageView field, which hides the inherited row
        // view of the same name.
        GlideUtils.loadImage(mContext, 3, image, viewHolder.itemView);
        // The listener gets a new object holding only type "goods" and the item id, not the list
        // item itself.
        ItemContentDao itemContentDao = new ItemContentDao();
        itemContentDao.type = "goods";
        itemContentDao.value = sonItemData.item_id__item_id;
        viewHolder.root.setTag(itemContentDao);
        viewHolder.root.setOnClickListener(onClickListener);
        // The rate is divided by 100, so 850 gives 8.5, shown as a percentage.
        float yj = sonItemData.show_commission_rate / 100f;
        viewHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting(yj + "") + "%");

        viewHolder.tvOldPrice.setText("¥" + sonItemData.show_price);

    }


    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_hot_home, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_commission;
        ImageView itemView;
        TextView tvOldPrice;
        RelativeLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_commission = itemView.findViewById(R.id.tv_commission);
            this.itemView = itemView.findViewById(R.id.iv_goods);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            root = itemView.findViewById(R.id.root);
        }
    }

}
