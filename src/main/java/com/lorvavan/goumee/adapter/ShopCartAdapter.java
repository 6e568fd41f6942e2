/*
 * Shows the shopping cart as a RecyclerView with two kinds of row: a normal item row, and a row
 * that holds a nested list of the invalid items in a non-empty invalidList. Normal rows bind the
 * same way as in ShopCartAInvaliddapter, reporting checkbox changes to the ShopCartCallBack and
 * carrying the position and item_id as click tags. For invalid-list rows, every nested item is
 * marked not on sale and shown through a single ShopCartAInvaliddapter kept in a field. That
 * nested adapter's delete clicks are forwarded to deleteCallBack with the nested row's tag.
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
 * 购物车adapter
 */
public class ShopCartAdapter extends BaseRecyclerAdapter<ShopCartItemDao> {
    public View.OnClickListener deteleClick;
    public View.OnClickListener deteleAllclick;
    public View.OnClickListener onClickListener;
    public ShopCartCallBack callback;

    /**
     * Created on the first bind of an invalid-list row and reused afterwards, so every such row
     * shares this one instance, and its data is whichever list was bound last.
     */
    private ShopCartAInvaliddapter shopCartAInvaliddapter;


    public ShopCartAdapter(Context context, List<ShopCartItemDao> datas, ShopCartCallBack callback) {
        super(context, datas);
        this.callback = callback;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position1) throws ParseException {
        // The holder's class decides the branch; getItemViewType fixes it, with type 1 giving
        // ViewHolder and type 2 giving InvalidViewHolder.
        if (holder instanceof ViewHolder) {
            final  ViewHolder vh = (ViewHolder) holder;
            final int position = position1;
            final ShopCartItemDao dao = mDatas.get(position);
            // Clears the listener of the row this recycled holder showed before, so setChecked
            // further down cannot report that row.
            vh.checkBox.setOnCheckedChangeListener(null);
            if (dao.isOnSale == 0){
                vh.tvInvalid.setVisibility(View.VISIBLE);
                vh.checkBox.setVisibility(View.GONE);
            }else if (dao.isOnSale == 1) {
                vh.tvInvalid.setVisibility(View.GONE);
                vh.checkBox.setVisibility(View.VISIBLE);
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
            vh.relativeLayout.setTag(""+dao.kuran_good.item_id);
            vh.relativeLayout.setOnClickListener(onClickListener);
        } else {
            List<ShopCartItemDao> list = mDatas.get(position1).invalidList;
            for (ShopCartItemDao invalidListBean : list) {
                // Setting isOnSale to 0 makes the nested adapter show each item with its invalid
                // label and no checkbox; this edits the shared data objects on every bind.
                invalidListBean.isOnSale=0;
            }
            InvalidViewHolder vh = (InvalidViewHolder) holder;
            // The delete-all text of the invalid-items block uses deteleAllclick, which the owner
            // sets.
            vh.tv_detele.setOnClickListener(deteleAllclick);
            if (shopCartAInvaliddapter == null) {
                shopCartAInvaliddapter = new ShopCartAInvaliddapter(mContext, list, new ShopCartAInvaliddapter.ShopCartCallBack() {
                    @Override
                    public void checkCallBack(int position, boolean isChecked) {
                        callback.deleteCallBack(position+"");
                    }

                    @Override
                    public void deleteCallBack(String position) {
                    }
                });
                // The item click listener is copied only when the nested adapter is created, so
                // reassigning onClickListener later does not reach it.
                shopCartAInvaliddapter.onClickListener = onClickListener;
            }else {
                // setData replaces the nested adapter's list and notifies it, which redraws the
                // nested rows for this bind.
                shopCartAInvaliddapter.setData(list);
            }
            vh.recyclerView.setAdapter(shopCartAInvaliddapter);
            // Reassigned on every bind. The tag read here is the String position that the nested
            // adapter sets on its delete text, meaning the index within invalidList, not within
            // this adapter's list.
            shopCartAInvaliddapter.deteleClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.deleteCallBack(v.getTag().toString());
                }
            };
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder = null;
        if (viewType == 2) {
            View view = mInflater.inflate(R.layout.item_all_invalid, null, false);
            viewHolder = new InvalidViewHolder(view);
        } else if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_shopcart, null, false);
            viewHolder = new ViewHolder(view);

        }
        return  viewHolder;

    }

    public void setData(List<ShopCartItemDao> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Returns row type 1 when invalidList is empty and type 2 otherwise; invalidList must be
     * non-null for every row.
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
