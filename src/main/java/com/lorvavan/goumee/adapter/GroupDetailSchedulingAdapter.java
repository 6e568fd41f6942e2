/*
 * Lists live broadcast schedule entries, reformatting each entry's live_time from yyyy-MM-dd
 * HH:mm:ss to yyyy.MM.dd HH:mm. A tap on a row goes to the public onClickListener, with the
 * entry's id as the row's tag. setData swaps in a new list and redraws.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.LiveSchDao;

import java.text.ParseException;
import java.util.List;

public class GroupDetailSchedulingAdapter extends BaseRecyclerAdapter<LiveSchDao>{

    public View.OnClickListener onClickListener;

    public GroupDetailSchedulingAdapter(Context context, List<LiveSchDao> data) {
        super(context, data);

    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder vh, int position) throws ParseException {
        ViewHolder holder = (ViewHolder) vh;
        LiveSchDao data = mDatas.get(position);
        holder.rl_root.setTag(data.id);
        // The listener is read at bind time, so it must be assigned before rows are bound; rows
        // that are already bound keep the old one until they are rebound. The handler can read the
        // entry id from the clicked view's tag.
        holder.rl_root.setOnClickListener(onClickListener);
        holder.tv_date.setText(DateUtils.timeFormat(DateUtils.getMillis(data.live_time,"yyyy-MM-dd HH:mm:ss")+"","yyyy.MM.dd HH:mm"));
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_goods_paiqi, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_date;
        RelativeLayout rl_root;
        public ViewHolder(View root) {
            super(root);
            tv_date = root.findViewById(R.id.tv_date);
            rl_root = root.findViewById(R.id.rl_root);
        }
    }

    /**
     * The list reference is replaced rather than copied, so later changes to the caller's list
     * show up on the next redraw. notifyDataSetChanged rebinds every row.
     */
    public void setData(List<LiveSchDao> mDatas){
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
