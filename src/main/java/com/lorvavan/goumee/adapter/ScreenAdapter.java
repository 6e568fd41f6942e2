/*
 * Binds a list of ScreenDao filter options to a RecyclerView, showing one text label per option
 * from item_screen_layout. Each label gets its row position as a tag and the shared public
 * onClickListener. Its look switches between a selected and an unselected style according to the
 * option's isChoise flag. setData swaps the whole list and redraws every row.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ScreenDao;

import java.text.ParseException;
import java.util.List;

/**
 * 商品筛选界面adapter
 */
public class ScreenAdapter extends BaseRecyclerAdapter<ScreenDao> {
    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<ScreenDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public ScreenAdapter(Context context, List<ScreenDao> datas) {
        super(context, datas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final ViewHolder vh = (ViewHolder) holder;
        final ScreenDao screenDao = mDatas.get(position);
        vh.tvName.setText(screenDao.name);
        // The position is stored as a String tag so that the one listener shared by all labels can
        // tell which option was clicked from the view alone.
        vh.tvName.setTag(""+position);
        vh.tvName.setOnClickListener(onClickListener);
        // Both branches set the background and the text colour, so a recycled label never keeps
        // the styling of the row it showed before.
        if (screenDao.isChoise){
            vh.tvName.setBackgroundResource(R.drawable.circle_gray_3dp_kuang);
            vh.tvName.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
        }else {
            vh.tvName.setBackgroundResource(R.drawable.circle_e6_screen);
            vh.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_screen_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<ScreenDao> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.iv_tag);
        }
    }
}
