/*
 * Binds a list of ShopCartItemDao entries to rows inflated from item_dispalywindow, each drawn by
 * an OrderGoodsCommonView plus a delete control and a clickable root. The two public listeners are
 * shared by every row and tell rows apart by the clicked view's tag, so click handling lives in
 * the caller. setData swaps in a new list and redraws every row.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.widget.OrderGoodsCommonView;

import java.text.ParseException;
import java.util.List;

public class DisplayWindowAdapter extends BaseRecyclerAdapter<ShopCartItemDao> {


    /**
     * Shared by every row root; the clicked view's tag is the item's kuran_good.item_id.
     */
    public View.OnClickListener onClickListener;
    /**
     * Shared by every delete control; the clicked view's tag is the item id turned into a String.
     */
    public View.OnClickListener deteleClick;

    public DisplayWindowAdapter(Context mContext, List<ShopCartItemDao> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShopCartItemDao good = mDatas.get(position);
        viewHolder.ordergoodscommonview.setFrom(1);
        viewHolder.ordergoodscommonview.populate(good);

        viewHolder.detele.setTag(good.id + "");
        // The listener field is read at bind time, so it must be assigned before rows are bound or
        // they keep the earlier value.
        viewHolder.detele.setOnClickListener(deteleClick);

        viewHolder.ll_root.setTag(good.kuran_good.item_id);
        viewHolder.ll_root.setOnClickListener(onClickListener);
    }


    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_dispalywindow, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView detele;
        OrderGoodsCommonView ordergoodscommonview;
        LinearLayout ll_root;

        public ViewHolder(View convertView) {
            super(convertView);
            detele = (TextView) convertView.findViewById(R.id.detele);
            ordergoodscommonview = (OrderGoodsCommonView) convertView.findViewById(R.id.ordergoodscommonview);
            ll_root = (LinearLayout) convertView.findViewById(R.id.content);
        }
    }

    public void setData(List<ShopCartItemDao> mCalendarVideo) {
        // The given list itself is held, so later changes to it show on the next redraw.
        this.mDatas = mCalendarVideo;
        notifyDataSetChanged();
    }

}
