/*
 * Binds category labels like HeadClassificationAdapter does, but a selected item gets a white chip
 * with red text and an unselected one gets white text. Every label shares the public
 * onClickListener. Each label is tagged with its category id joined to its row position by "-", so
 * one listener can tell both which category and which row was tapped. setData replaces the list
 * and rebinds all rows.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ClassificationDao;

import java.text.ParseException;
import java.util.List;

public class HomeClassificationAdapter extends BaseRecyclerAdapter<ClassificationDao> {

    private int count = -1;
    /**
     * This field is read during binding, so it must be set before rows are bound for the labels to
     * receive it.
     */
    public View.OnClickListener onClickListener;


    public HomeClassificationAdapter(Context mContext, List<ClassificationDao> mDatas){
        super(mContext, mDatas);
    }

    public HomeClassificationAdapter(Context mContext, List<ClassificationDao> mDatas, int count){
        super(mContext, mDatas);
        this.count = count;
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener<ClassificationDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void showViewHolder(final BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ClassificationDao classificationDao = mDatas.get(position);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every label gets a 15dp left margin and only the last label also gets a right one. The
        // params are rebuilt on each bind, so a recycled view that used to be last loses the extra
        // margin.
        params.leftMargin  = DensityUtils.dp2px(15);
        if (position == mDatas.size() - 1){
            params.rightMargin  = DensityUtils.dp2px(15);
        }

        viewHolder.rl_content.setLayoutParams(params);

        viewHolder.tv_name.setText(classificationDao.name);
        // For example, id 5 at position 3 gives the tag "5-3". The position is the one at this
        // bind, so it holds until the row is bound again.
        viewHolder.tv_name.setTag(classificationDao.id + "-" +position);
        viewHolder.tv_name.setOnClickListener(onClickListener);

        // Both branches set the background and the text colour, so a recycled label never keeps
        // another row's selection style.
        if (classificationDao.ischeck){
            viewHolder.tv_name.setBackgroundResource(R.drawable.circle_15dp_white);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));
        }else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.circle_10dp_tran);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_classification_head, parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tv_name;
        RelativeLayout rl_content;
        public ViewHolder(View view) {
            super(view);

            rl_content = view.findViewById(R.id.rl_content);

            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public void setData(List<ClassificationDao> data){
        // The given list reference becomes the backing data, and notifyDataSetChanged rebinds
        // every row from it.
        this.mDatas = data;
        notifyDataSetChanged();
    }
}
