/*
 * Shows shopping-cart items in a RecyclerView. Items whose isOnSale is 0 are marked invalid with a
 * label and no checkbox. On-sale items (isOnSale 1) get a checkbox whose changes go to the
 * ShopCartCallBack with the row position. Callers assign the public click listeners after
 * construction: deteleClick goes on the delete text, tagged with the row position, and
 * onClickListener goes on the content area, tagged with the goods item_id. The view type depends
 * on whether a row's invalidList is empty.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.widget.OrderGoodsCommonView;

import java.text.ParseException;
import java.util.List;

/**
 * 购物车失效
 */
public class ShopCartAInvaliddapter extends BaseRecyclerAdapter<ShopCartItemDao> {
    /**
     * The owner assigns these after construction rather than through the constructor; every row's
     * delete text ends up with deteleClick, tagged with the row position as a String.
     */
    public View.OnClickListener deteleClick;
    public View.OnClickListener deteleAllclick;
    public View.OnClickListener onClickListener;
    public ShopCartCallBack callback;

    public ShopCartAInvaliddapter(Context context, List<ShopCartItemDao> datas, ShopCartCallBack callback) {
        super(context, datas);
        this.callback = callback;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position1) throws ParseException {
        final  ViewHolder vh = (ViewHolder) holder;
        final int position = position1;
        final ShopCartItemDao dao = mDatas.get(position);
        // Clears the listener left by the row this holder showed before, so the setChecked call
        // below cannot report that old row's position.
        vh.checkBox.setOnCheckedChangeListener(null);
        if (dao.isOnSale == 0){
            vh.tvInvalid.setVisibility(View.VISIBLE);
            vh.checkBox.setVisibility(View.GONE);
            vh.detele.setOnClickListener(deteleAllclick);
        }else if (dao.isOnSale == 1) {
            vh.tvInvalid.setVisibility(View.GONE);
            vh.checkBox.setVisibility(View.VISIBLE);
            // The listener is attached only for on-sale rows; other rows have none.
            vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    callback.checkCallBack(position, isChecked);
                }
            });
        }
        vh.ordergoodscommonview.populate(dao);
        vh.detele.setTag(""+position);
        vh.detele.setOnClickListener(deteleClick);
        vh.checkBox.setChecked(dao.ischeck);
        // The content area carries the goods item_id rather than the position, so its listener
        // receives the item's identity.
        vh.relativeLayout.setTag(""+dao.kuran_good.item_id);
        vh.relativeLayout.setOnClickListener(onClickListener);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        // Types other than 1 and 2 would yield null, but getItemViewType below returns only these
        // two.
        if (viewType == 2) {
            View view = mInflater.inflate(R.layout.item_all_invalid, parent, false);
            viewHolder = new InvalidViewHolder(view);
        } else if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_shopcart_invalid, parent, false);
            viewHolder = new ViewHolder(view);

        }
        return  viewHolder;

    }

    public void setData(List<ShopCartItemDao> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Returns type 1 for rows whose invalidList is empty and type 2 otherwise; invalidList must be
     * non-null on every row, since size() is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).invalidList.size() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public  class InvalidViewHolder extends  BaseRecyclerViewHolder{
        RecyclerView recyclerView;
        TextView tv_detele;

        public InvalidViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler);
            tv_detele = itemView.findViewById(R.id.tv_detele);
            // The nested list needs a layout manager before it can show any adapter, so a vertical
            // linear one is set once per holder.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        CheckBox checkBox;
        TextView tvInvalid;
        TextView detele;
        OrderGoodsCommonView ordergoodscommonview;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvInvalid = itemView.findViewById(R.id.tv_invalid);
            ordergoodscommonview = itemView.findViewById(R.id.ordergoodscommonview);
            detele =  itemView.findViewById(R.id.detele);
            relativeLayout =  itemView.findViewById(R.id.content);
        }
    }

    public  interface  ShopCartCallBack{
        void deleteCallBack(String position);
        void checkCallBack(int zhu_position, boolean b);
    }

}
