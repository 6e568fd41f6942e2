/*
 * Binds a list of category labels, each a TextView inside a RelativeLayout, and styles each one as
 * selected or not from the item's ischeck flag. No click handling happens per row: every label is
 * given the same public onClickListener and carries its category id as a string tag for that
 * listener to read. setData swaps in a new list and rebinds every row. The selected look changes
 * only after the caller updates ischeck and triggers a rebind.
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

public class HeadClassificationAdapter extends BaseRecyclerAdapter<ClassificationDao> {

    private int count = -1;
    /**
     * This field is read each time a row is bound, so it must be assigned before binding. Rows
     * already on screen keep the listener they were bound with until they are rebound.
     */
    public View.OnClickListener onClickListener;


    public HeadClassificationAdapter(Context mContext, List<ClassificationDao> mDatas){
        super(mContext, mDatas);
    }

    public HeadClassificationAdapter(Context mContext, List<ClassificationDao> mDatas, int count){
        super(mContext, mDatas);
        this.count = count;
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener<ClassificationDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ClassificationDao classificationDao = mDatas.get(position);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every label gets a 15dp left gap and only the last one also gets a right gap, so the
        // list ends with the same space it starts with. The params are built fresh on every bind,
        // so a recycled view that used to be last loses its right margin.
        params.leftMargin  = DensityUtils.dp2px(15);
        if (position == mDatas.size() - 1){
            params.rightMargin  = DensityUtils.dp2px(15);
        }

        viewHolder.rl_content.setLayoutParams(params);

        viewHolder.tv_name.setText(classificationDao.name);
        // The tag is the id as a string; for example, id 12 gives "12". The shared listener gets
        // the tapped TextView and can recover the category from it.
        viewHolder.tv_name.setTag("" + classificationDao.id);
        viewHolder.tv_name.setOnClickListener(onClickListener);

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous row's selected style.
        if (classificationDao.ischeck){
            viewHolder.tv_name.setBackgroundResource(R.drawable.circle_15_red);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.circle_10dp_tran);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_999));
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
        // The caller's list reference is stored as the backing data, so later changes to that list
        // appear on the next rebind. notifyDataSetChanged rebinds all rows at once.
        this.mDatas = data;
        notifyDataSetChanged();
    }
}
