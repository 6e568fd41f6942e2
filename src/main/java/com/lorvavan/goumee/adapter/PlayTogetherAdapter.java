/*
 * Shows a list of time groups: each row has a live-time label and a nested RecyclerView whose
 * PlaySecondAdapter is built from the group's data list. Entries that are null or lack live_time
 * become foot rows. The type string given at construction sets the marker image and line colour
 * for both row kinds, and is passed to every nested adapter so inner and outer dividers match.
 * Groups are appended one at a time through setData, which leaves the refresh to the caller.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.PlayTogetherListDao;

import java.text.ParseException;
import java.util.List;

public class PlayTogetherAdapter extends BaseRecyclerAdapter<PlayTogetherListDao> {
    private static int GOODSDATA = 0x01;
    private static int FOOT = 0x02;
    /**
     * "2" selects icon_play_time_position with color_e6afaa; any other value selects
     * icon_time_unstart with color_ebde2b.
     */
    public String type;
    private PlaySecondAdapter playSecondAdapter3, playSecondAdapter2, playSecondAdapter1;

    public View.OnClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener<PlayTogetherListDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public PlayTogetherAdapter(Context context, List<PlayTogetherListDao> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holders, int i) throws ParseException {
        // The holder class comes from createViewHOldeHolder, which follows getItemViewType, so it
        // decides which branch binds this row.
        if (holders instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holders;
            PlayTogetherListDao bean = mDatas.get(i);
            // live_time is read with the pattern MM月dd日 HH:mm and reprinted as MM.dd HH:mm.
            String time = DateUtils.timeFormat(DateUtils.getMillis(bean.live_time, "MM月dd日 HH:mm") + "", "MM.dd HH:mm");
            holder.tvTime.setText("开播:  " + time);
            if ("2".equals(type)) {
                holder.circle.setBackgroundResource(R.mipmap.icon_play_time_position);
                holder.v_line1.setBackgroundColor(mContext.getResources().getColor(R.color.color_e6afaa));
            } else {
                holder.circle.setBackgroundResource(R.mipmap.icon_time_unstart);
                holder.v_line1.setBackgroundColor(mContext.getResources().getColor(R.color.color_ebde2b));
            }
            // A fresh layout manager and adapter on each bind keep a recycled row from showing the
            // nested items of the group it held before.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            PlaySecondAdapter playSecondAdapter = new PlaySecondAdapter(mContext, bean.data, type);
            holder.recyclerView.setAdapter(playSecondAdapter);

        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holders;
            // The foot container is made visible again on every bind.
            footViewHolder.rl_content.setVisibility(View.VISIBLE);
            if ("2".equals(type)) {
                footViewHolder.circle_1.setBackgroundResource(R.mipmap.icon_play_time_position);
                footViewHolder.line_1.setBackgroundColor(mContext.getResources().getColor(R.color.color_e6afaa));
            } else {
                footViewHolder.circle_1.setBackgroundResource(R.mipmap.icon_time_unstart);
                footViewHolder.line_1.setBackgroundColor(mContext.getResources().getColor(R.color.color_ebde2b));
            }
        }
    }


    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOT) {
            View view = mInflater.inflate(R.layout.list_foot, parent, false);
            return new FootViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_play_together, parent, false);
            return new ViewHolder(view);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Null entries and entries with an empty live_time become foot rows; createViewHOldeHolder
        // inflates list_foot only for FOOT.
        if (mDatas.get(position) == null || TextUtils.isEmpty(mDatas.get(position).live_time)) {
            return FOOT;
        } else {
            return GOODSDATA;
        }

    }
    /**
     * Appends without notifying, so the caller has to call a notify method afterwards for the new
     * row to appear.
     */
    public void setData(PlayTogetherListDao data) {
        mDatas.add(data);
    }
    public class ViewHolder extends BaseRecyclerViewHolder {
        RecyclerView recyclerView;
        TextView tvTime;
        View v_line1, circle;

        public ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_second);
            tvTime = view.findViewById(R.id.time);
            v_line1 = view.findViewById(R.id.v_line1);
            circle = view.findViewById(R.id.v_circle);
            // Each holder created here overwrites the three adapter fields shared by the whole
            // outer adapter, each with a null list.
            playSecondAdapter1 = new PlaySecondAdapter(mContext, null, type);
            playSecondAdapter2 = new PlaySecondAdapter(mContext, null, type);
            playSecondAdapter3 = new PlaySecondAdapter(mContext, null, type);
        }
    }

    public class FootViewHolder extends BaseRecyclerViewHolder {
        View circle_1, line_1;
        RelativeLayout rl_content;

        public FootViewHolder(View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_foot);
            circle_1 = itemView.findViewById(R.id.circle_1);
            line_1 = itemView.findViewById(R.id.line_1);
        }
    }
}
