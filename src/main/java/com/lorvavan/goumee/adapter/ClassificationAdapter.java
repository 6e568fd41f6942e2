/*
 * Lists category names as a tab strip in which one row is highlighted with a white rounded top
 * background and red text, while the others show white text on a transparent background. The
 * highlighted row is the index stored by setPosition. Until that is called, the index is -1 and
 * row 0 is highlighted instead.
 */
package com.lorvavan.goumee.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ClassificationDao;

import java.util.List;

/**
 * 分类
 */
public class ClassificationAdapter extends BaseAdapter {

    private List<ClassificationDao> list;

    public ClassificationAdapter( List<ClassificationDao> list){
        this.list =list;
    }

    /**
     * -1 means no choice yet; getView treats that as row 0 being chosen.
     */
    private int position = -1;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call, so no background or color carries over from
        // another row.
        View e = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_classification, null, false);
        TextView tv_title = (TextView) e.findViewById(R.id.tv_title);
        tv_title.setText(list.get(i).name);
        if(position==-1&&i==0){
            tv_title.setBackgroundResource(R.drawable.circle_top_25px_white);
            tv_title.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_f43324));
        }else{
            if(i==position){
                tv_title.setBackgroundResource(R.drawable.circle_top_25px_white);
                tv_title.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_f43324));
            }else{
                tv_title.setBackgroundResource(R.drawable.circle_10dp_tran);
                tv_title.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
            }
        }
        return e;
    }

    /**
     * For example, setPosition(2) makes row 2 the only highlighted row, and setPosition(-1)
     * highlights row 0 again.
     */
    public void setPosition(int position) {
        this.position = position;
        this.notifyDataSetChanged();
    }
}
