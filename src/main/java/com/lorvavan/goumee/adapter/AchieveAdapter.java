/*
 * ListView adapter that shows one item_ach_layout row per AchievementItemDao, filled with the
 * date, paid count, paid estimated income and settled estimated income; setData swaps the list and
 * triggers a redraw.
 */
package com.lorvavan.goumee.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.AchievementItemDao;

import java.util.List;

public class AchieveAdapter extends BaseAdapter {

    private List<AchievementItemDao> list;

    /**
     * The list must not be null, because getCount calls size() on it directly.
     */
    public AchieveAdapter(List<AchievementItemDao> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ach_layout, null, false);
        TextView date = view.findViewById(R.id.tv_date);
        TextView payNum = view.findViewById(R.id.tv_pay_num);
        TextView payPer = view.findViewById(R.id.tv_pay_per);
        TextView settlementPer = view.findViewById(R.id.tv_settlement_per);
        AchievementItemDao itemDao = ((AchievementItemDao) list.get(position));
        date.setText(itemDao.date);
        payNum.setText(itemDao.paid_num);
        payPer.setText(itemDao.paid_pre_income);
        settlementPer.setText(itemDao.settled_pre_income);
        return view;
    }

    /**
     * Replaces the whole list instead of appending to it, then notifies the view so it queries
     * getCount and getView again.
     */
    public void setData(List<AchievementItemDao> data) {
        this.list = data;
        notifyDataSetChanged();
    }
}
