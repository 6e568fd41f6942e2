/*
 * Shows the goods of one order inside an OrderAdapter row, each through an OrderListCommonView
 * given the order type. Tapping any goods item opens OrderDetailActivity with the order id passed
 * to the constructor, so every row of one adapter leads to the same order. The divider under the
 * last row is hidden only for sample-shipping orders.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.SampleGoodsDao;
import com.lorvavan.goumee.ui.order.activity.OrderDetailActivity;
import com.lorvavan.goumee.widget.OrderListCommonView;

import java.text.ParseException;
import java.util.List;

public class OrderSecondAdapter extends BaseRecyclerAdapter<SampleGoodsDao> {
    public View.OnClickListener deteleClick;
    public View.OnClickListener onClickListener;
    public int is_send_order;//1采购 0寄样
    /**
     * This is the order id sent as the "id" extra, and it is the same for every row.
     */
    private String id;
    /**
     * Recomputed on each bind before it is read, so its value between binds carries no meaning.
     */
    private boolean islast = false;

    public OrderSecondAdapter(Context context, List<SampleGoodsDao> data, int is_send_order, String id) {
        super(context, data);
        this.is_send_order = is_send_order;
        this.id = id;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        SampleGoodsDao currentBean = mDatas.get(position);
        // With three goods, position 2 is the last row. When is_send_order is 0 its divider is
        // hidden, and every other row shows one.
        if (position == mDatas.size() - 1) {
            islast = true;
        } else {
            islast = false;
        }
        viewHolder.ordergoodscommonview.setFrom(is_send_order);
        viewHolder.ordergoodscommonview.populate(currentBean);


        if (is_send_order == 0 && islast) {
            viewHolder.divLine.setVisibility(View.GONE);
        } else {
            viewHolder.divLine.setVisibility(View.VISIBLE);
        }


        // A new listener is set on every bind, replacing the one left on the recycled view.
        viewHolder.ordergoodscommonview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id", id));
            }
        });

    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_ordersecond, parent, false);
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
        OrderListCommonView ordergoodscommonview;
        View divLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ordergoodscommonview = (OrderListCommonView) itemView.findViewById(R.id.ordergoodscommonview);
            divLine = itemView.findViewById(R.id.div_line);

        }

    }

}
