/*
 * Lays out a row of category tabs, each a fixed share of StaticConstant.sWidth wide. The checked
 * tab gets a red rounded background and white text. Taps go to the public onClickListener, which
 * receives the category id as the tag of the tapped name. setData swaps the list and redraws every
 * row.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ClassificationDao;

import java.text.ParseException;
import java.util.List;

public class OrderClassficationAdapter extends BaseRecyclerAdapter<ClassificationDao> {
    /**
     * No constructor sets this field, so it must be assigned before rows bind or taps reach no
     * handler.
     */
    public View.OnClickListener onClickListener;
    /**
     * Sets how many tabs share the width. The value -1, kept by the two-argument constructor,
     * means the width is split into fifths. It must not be 0, because the integer division would
     * throw.
     */
    private int count = -1;

    public OrderClassficationAdapter(Context context, List<ClassificationDao> datas) {
        super(context, datas);

    }

    public OrderClassficationAdapter(Context context, List<ClassificationDao> datas, int count) {
        super(context, datas);
        this.count = count;
    }

    public void setOnItemClickListener(OnItemClickListener<ClassificationDao> clickListener) {
        super.setOnItemClickListener(clickListener);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        ClassificationDao dao = mDatas.get(position);

        RelativeLayout.LayoutParams params;
        // Example: with sWidth 1080, count -1 gives 216 per tab and count 4 gives 270. Any
        // remainder from the integer division is dropped.
        if (count == -1) {
            params = new RelativeLayout.LayoutParams(StaticConstant.sWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new RelativeLayout.LayoutParams(StaticConstant.sWidth / count, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        viewHolder.rl_content.setLayoutParams(params);

        viewHolder.tv_name.setText(dao.name);
        // The id is stored as a String, so the listener reads it back as text.
        viewHolder.tv_name.setTag("" + dao.id);
        viewHolder.tv_name.setOnClickListener(onClickListener);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // checked look of another category.
        if (dao.ischeck) {
            viewHolder.tv_name.setBackgroundResource(R.drawable.circle_15_red);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.circle_10dp_tran);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_classification_head, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<ClassificationDao> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        RelativeLayout rl_content;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
