/*
 * RecyclerView adapter for balance history: each BalanceItemDao becomes an item_balance row
 * showing the title, the running balance, the date and a signed, colored amount.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.BalanceItemDao;

import java.text.ParseException;
import java.util.List;

public class BalanceRecordAdapter extends BaseRecyclerAdapter<BalanceItemDao> {

    public BalanceRecordAdapter(Context mContext, List<BalanceItemDao> datas) {
        super(mContext, datas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        // The cast holds because createViewHOldeHolder returns this adapter's ViewHolder every
        // time.
        ViewHolder mHolder = (ViewHolder) holder;
        BalanceItemDao itemDao = mDatas.get(position);
        // The label is put in front of current_balance, so a null balance prints as "null".
        mHolder.tv_balance.setText("余额：" + itemDao.current_balance);
        mHolder.tv_title.setText(itemDao.title);
        // Only the first ten characters of create_time are shown, so "abcdefghijklm" shows as
        // "abcdefghij". An empty or shorter value leaves tv_time as it was.
        if (!TextUtils.isEmpty(itemDao.create_time) && itemDao.create_time.length() >= 10) {
            mHolder.tv_time.setText(itemDao.create_time.substring(0, 10));
        }
        String prefix = "";
        // Status "1" marks an incoming amount: money "5.00" shows as "+5.00" in color_f43324. Any
        // other status, null included, shows the raw money in text_333.
        if ("1".equals(itemDao.status)) {
            prefix = "+";
            mHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
        } else {
            mHolder.tv_price.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }
        mHolder.tv_price.setText(prefix + itemDao.money);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_balance, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tv_title;
        TextView tv_balance;
        TextView tv_time;
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_balance = (TextView) itemView.findViewById(R.id.tv_balance);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

}
