/*
 * Binds each order in a list to an item_order row showing order number, status text, shipping
 * type, item count and a price with mixed font sizes. Each row holds a nested RecyclerView whose
 * OrderSecondAdapter shows at most the first two goods of that order. An order with no goods gets
 * an empty nested adapter and the nested list is hidden. Row taps go to one shared listener
 * supplied by the caller, which tells orders apart by the order id stored as the row's tag. For
 * orders with is_buy_order 0, the order's start_time is copied into each goods item before the
 * nested adapter receives them.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.OrderItemDao;
import com.lorvavan.goumee.dao.SampleGoodsDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderAdapter extends BaseRecyclerAdapter<OrderItemDao> {
    public HashMap<Integer, OrderSecondAdapter> hashMap = new HashMap<>();
    /**
     * One listener serves every row: it is set on each rl_content whose tag holds that row's order
     * id, so the handler must read the tag to know which order was tapped.
     */
    public View.OnClickListener onClickListener;

    public OrderAdapter(Context context, List<OrderItemDao> data, View.OnClickListener onClickListener) {
        super(context, data);
        this.onClickListener = onClickListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<OrderItemDao> clickListener) {
        super.setOnItemClickListener(clickListener);
    }

    /**
     * Rebuilds the whole row on every bind, including a fresh OrderSecondAdapter, so nothing from
     * the order previously shown in a recycled row remains in the nested list.
     */
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderItemDao currentBean = mDatas.get(position);
        viewHolder.tv_order_id.setText(currentBean.no);
        viewHolder.rlcontent.setTag(currentBean.id);
        viewHolder.rlcontent.setOnClickListener(onClickListener);
        // Sample-shipping orders keep start_time on the order itself. Copying it into each
        // SampleGoodsDao means every goods item handed to the nested adapter carries it. This
        // changes the goods objects inside the data list, not copies of them.
        if (currentBean.is_buy_order == 0) {
            for (SampleGoodsDao dao : currentBean.samplegoods) {
                dao.start_time = currentBean.start_time;
            }
        }
        if (currentBean.samplegoods.size() != 0) {
            OrderSecondAdapter orderlistSAdapter;
            if (currentBean.samplegoods.size() > 2)//最多显示两个
            {
                // subList returns a view over items 0 and 1 of the original list, not a copy. An
                // order with five goods shows only its first two here.
                List<SampleGoodsDao> data = currentBean.samplegoods.subList(0, 2);
                orderlistSAdapter = new OrderSecondAdapter(mContext, data, currentBean.is_buy_order, currentBean.id);
                viewHolder.recycler.setAdapter(orderlistSAdapter);

            } else {
                orderlistSAdapter = new OrderSecondAdapter(mContext, currentBean.samplegoods, currentBean.is_buy_order, currentBean.id);
                viewHolder.recycler.setAdapter(orderlistSAdapter);
            }
            viewHolder.recycler.setVisibility(View.VISIBLE);

        } else {
            // Even with no goods an empty adapter is set, replacing any adapter left over from the
            // order that the recycled row showed before.
            OrderSecondAdapter orderlistSAdapter;
            List<SampleGoodsDao> data = new ArrayList<>();
            orderlistSAdapter = new OrderSecondAdapter(mContext, data, currentBean.is_buy_order, currentBean.id);
            viewHolder.recycler.setAdapter(orderlistSAdapter);
            viewHolder.recycler.setVisibility(View.GONE);
        }

        // Only purchase orders (is_buy_order 1) show the price block, with a count text built from
        // pay_order_good_count.
        if (currentBean.is_buy_order == 1) {
            viewHolder.rl_price.setVisibility(View.VISIBLE);
            viewHolder.tv_num.setText("共" + currentBean.pay_order_good_count + "件商品");
        } else {
            viewHolder.rl_price.setVisibility(View.GONE);
        }

        // Maps status values 0 through 8 to their labels. Any other value matches no case and
        // leaves tv_status unchanged.
        switch (currentBean.status) {
            case 0:
                viewHolder.tv_status.setText("待审核");
                break;
            case 1:
                viewHolder.tv_status.setText("待发货");
                break;
            case 2:
                viewHolder.tv_status.setText("已发货");
                break;
            case 3:
                viewHolder.tv_status.setText("已收货");
                break;
            case 4:
                viewHolder.tv_status.setText("已取消");
                break;
            case 5:
                viewHolder.tv_status.setText("未通过");
                break;
            case 6:
                viewHolder.tv_status.setText("样品待寄回");
                break;
            case 7:
                viewHolder.tv_status.setText("寄回待确认");
                break;
            case 8:
                viewHolder.tv_status.setText("样品已回收");
                break;
        }


        if (currentBean.is_buy_order == 1) {
            viewHolder.tv_send_type.setText("站内采买");
        } else {
            viewHolder.tv_send_type.setText("免费寄样");
        }
        // pay_price arrives as a String and is styled by setPriceTextSize below.
        setPriceTextSize(viewHolder.tv_price, currentBean.pay_price);
    }

    /**
     * Prefixes the amount with "¥ " and applies size spans. A null value or the literal text
     * "null" clears the view instead. With a dot, "12.50" gives dotindex 2, content "¥ 12.50" and
     * index 4, so "¥ " is 12sp, "12" is 18sp and ".50" is 12sp. Without a dot, "30" becomes "¥ 30"
     * with the prefix at 12sp and "30" at 18sp.
     */
    private void setPriceTextSize(TextView tv_text_view, String s) {
        String content;
        SpannableString spannableString;
        if (s == null || "null".equals(s)) {
            tv_text_view.setText("");
            return;
        }
        if (s.contains(".")) {
            int dotindex = s.indexOf(".");
            content = "¥ " + s;
            // Adding 2 moves the dot position past the two-character prefix to where the dot sits
            // in content.
            spannableString = priceTextSize(content, dotindex + 2);
        } else {
            content = "¥ " + s;
            spannableString = priceTextSize1(content, 0);
        }
        tv_text_view.setText(spannableString);
    }

    /**
     * Sizes the two-character prefix at 12sp and everything after it at 18sp.
     */
    private SpannableString priceTextSize1(String str, int index) {
        SpannableString textSpan = new SpannableString(str);
        int totalsize = str.length();
        // The true flag makes the sizes density-independent pixels rather than raw pixels.
        textSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(18, true), 2, totalsize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    /**
     * Builds three spans: [0,2) at 12sp, [2,index) at 18sp and [index,end) at 12sp. index is
     * expected to lie between 2 and the string length, so the ranges are valid and do not overlap.
     */
    private SpannableString priceTextSize(String str, int index) {
        SpannableString textSpan = new SpannableString(str);
        int totalsize = str.length();
        textSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(18, true), 2, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(12, true), index, totalsize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    /**
     * Sizes only the first character at 12sp and the remainder at 16sp.
     */
    private SpannableString priceTextSize(String str) {
        SpannableString textSpan = new SpannableString(str);
        int totalsize = str.length();
        textSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new AbsoluteSizeSpan(16, true), 1, totalsize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the layout params resolve, and passes false so the RecyclerView
        // attaches the view itself.
        View view = mInflater.inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps the list without notifying, so rows change only after the caller triggers a refresh
     * such as notifyDataSetChanged.
     */
    public void setNewData(List<OrderItemDao> data) {
        this.mDatas = data;
    }

    /**
     * Declared as an inner class so it can use the adapter's mContext to build the nested list's
     * layout manager.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        RecyclerView recycler;
        TextView tv_status;
        TextView tv_price;
        TextView tv_send_type;
        TextView tv_order_id;
        RelativeLayout rl_price;
        TextView tv_num;
        View div_line;
        RelativeLayout rlcontent;

        public ViewHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_send_type = (TextView) itemView.findViewById(R.id.tv_send_type);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            rl_price = (RelativeLayout) itemView.findViewById(R.id.rl_price);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            div_line = (View) itemView.findViewById(R.id.div);
            rlcontent = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            // The layout manager is set once per holder, so each later bind only swaps the
            // adapter. A RecyclerView without a layout manager lays out no children.
            recycler.setLayoutManager(new LinearLayoutManager(mContext));

        }
    }


}
