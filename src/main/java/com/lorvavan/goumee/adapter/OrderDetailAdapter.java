/*
 * Binds each goods item of an order detail to an item_order_detail row. The row has an
 * OrderListCommonView filled from the item, and below it a nested list of related goods that is
 * hidden when there are none. One onClickListener serves both the main view, tagged with item_id,
 * and every related-goods row through the nested OrderDetailRelateAdapter. is_buy_order is passed
 * to the common view and decides whether the divider shows.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.SampleGoodsDao;
import com.lorvavan.goumee.widget.OrderListCommonView;

import java.text.ParseException;
import java.util.List;

public class OrderDetailAdapter extends BaseRecyclerAdapter<SampleGoodsDao> {
    /**
     * Copied into a row's nested adapter only when that row binds, so a later change reaches only
     * rows bound afterwards.
     */
    public View.OnClickListener onClickListener;
    public int is_buy_order;

    public OrderDetailAdapter(Context context, List<SampleGoodsDao> data, int is_buy_order) {
        super(context, data);
        this.is_buy_order = is_buy_order;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        SampleGoodsDao dao = mDatas.get(position);

        // Null and empty related_goods both hide the block. Otherwise each bind builds a new
        // OrderDetailRelateAdapter for the row.
        if (dao.related_goods == null || dao.related_goods.size() <= 0) {
            viewHolder.linearLayout.setVisibility(View.GONE);
        } else {
            viewHolder.linearLayout.setVisibility(View.VISIBLE);
            //二级
            OrderDetailRelateAdapter adapter = new OrderDetailRelateAdapter(mContext, dao.related_goods);
            viewHolder.recyclerView.setAdapter(adapter);
            adapter.onClickListener = onClickListener;
        }

        // The order type is set on the common view before it is populated with the item.
        viewHolder.ordergoodscommonview.setFrom(is_buy_order);
        viewHolder.ordergoodscommonview.populate(dao);
        viewHolder.ordergoodscommonview.setTag(dao.item_id);
        viewHolder.ordergoodscommonview.setOnClickListener(onClickListener);
        // The divider shows for every value other than 0.
        if (is_buy_order == 0)//是寄样
        {
            viewHolder.divline.setVisibility(View.GONE);
        } else {
            viewHolder.divline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_detail, parent, false);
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
        RecyclerView recyclerView;
        OrderListCommonView ordergoodscommonview;
        LinearLayout linearLayout;
        View divline;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
            ordergoodscommonview = (OrderListCommonView) itemView.findViewById(R.id.ordergoodscommonview);
            // Set once per holder, so rebinding only replaces the nested adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_relate);
            divline = itemView.findViewById(R.id.div_line);
        }
    }
}
