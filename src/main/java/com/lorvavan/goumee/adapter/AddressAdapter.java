/*
 * RecyclerView adapter for the saved-address list: each AddressItemDao fills an item_address row
 * with the name, the phone, the joined full address, a default badge and a check mark. Clicks are
 * handled outside the adapter through two public listener fields. The bound item is stored as the
 * tag of the clicked view, so a listener can get it back with getTag.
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
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AddressItemDao;

import java.text.ParseException;
import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<AddressItemDao> {
    /**
     * Read at bind time, so rows bound before this field is assigned keep the earlier value, which
     * may be null.
     */
    public View.OnClickListener editClickListener;

    public View.OnClickListener onClickListener;

    public AddressAdapter(Context mContext, List<AddressItemDao> datas) {
        super(mContext, datas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder mHolder = (ViewHolder) holder;
        AddressItemDao addressItemDao = mDatas.get(position);
        mHolder.tv_edit.setTag(addressItemDao);
        mHolder.tv_edit.setOnClickListener(editClickListener);
        mHolder.tv_username.setText(addressItemDao.realname);
        mHolder.tv_phone.setText(addressItemDao.mobile);
        // The parts are joined with no separator, so province "A", city "B", area "C" and address
        // "D" show as "ABCD"; a null part appears as "null".
        mHolder.tv_detail_address.setText(addressItemDao.province + addressItemDao.city + addressItemDao.area + addressItemDao.address);
        // Both branches set the visibility, so a recycled row never keeps the badge or check mark
        // of the item it showed before.
        if (addressItemDao.is_default) {
            mHolder.tv_def.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_def.setVisibility(View.GONE);
        }
        if (addressItemDao.is_check) {
            mHolder.ivGou.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivGou.setVisibility(View.GONE);
        }
        // The whole row carries the same item tag, for use by onClickListener.
        mHolder.root.setTag(addressItemDao);
        mHolder.root.setOnClickListener(onClickListener);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        ImageView ivGou;
        TextView tv_username;
        TextView tv_phone;
        TextView tv_def;
        TextView tv_title;
        TextView tv_detail_address;
        TextView tv_edit;
        RelativeLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGou = (ImageView) itemView.findViewById(R.id.iv_gou);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_def = (TextView) itemView.findViewById(R.id.tv_def);
            tv_detail_address = (TextView) itemView.findViewById(R.id.tv_detail_address);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }
}
