/*
 * Lists PlayTogetherListDao groups, each row inflated from item_play_together and holding a nested
 * vertical list that a new FreeSamplesSecondAdapter fills from the group's data.
 * createViewHOldeHolder picks the list_foot layout only when the view type equals FOOT, and
 * showViewHolder tells the two holders apart by their class. setData appends one group at a time.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.PlayTogetherListDao;

import java.text.ParseException;
import java.util.List;

public class FreeSamplesAdapter extends BaseRecyclerAdapter<PlayTogetherListDao> {
    /**
     * View type codes compared in createViewHOldeHolder; FOOT selects the footer layout and any
     * other value the group layout.
     */
    private static int GOODSDATA = 1;
    private static int FOOT = 2;
    public View.OnClickListener onClickListener;


    @Override
    public void setOnItemClickListener(OnItemClickListener<PlayTogetherListDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public FreeSamplesAdapter(Context mContext, List<PlayTogetherListDao> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PlayTogetherListDao data = mDatas.get(position);
            // The floating bar is hidden on every bind, so a recycled row never keeps it shown.
            viewHolder.suspension_bar.setVisibility(View.GONE);
            // The nested list gets a fresh layout manager and adapter on each bind, so no scroll
            // or adapter state carries over from the row's earlier item.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.recyclerView.setAdapter(new FreeSamplesSecondAdapter(mContext, data.data));
        } else {
            FootViewHolder foot = (FootViewHolder) holder;
            // Footer content is made visible each time the footer is bound.
            foot.rl_content.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds a small outlined label: transparent fill, 3px corners and a 1px border in the text
     * color, 30px high with a 15px right margin and 9sp text. Text like "New#3366FF" shows "New"
     * in #3366FF; text without "#" uses #E3375D. The part after "#" must be hex that
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    private TextView addText(String text) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams textViewLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewLP);
        textView.setPadding(10, 0, 10, 0);
        // Reads back the params just set, so the right margin lands on the same object the view
        // holds.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.setMargins(0, 0, 15, 0);
        textView.setLayoutParams(lp);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(30);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(3);
        textView.setTextSize(9);

        gradientDrawable.setColor(Color.parseColor("#00FFFFFF"));
        if (text.contains("#")) {
            String[] split = text.split("#");
            textView.setText(split[0]);
            gradientDrawable.setStroke(1, Color.parseColor("#" + split[1]));
            textView.setTextColor(Color.parseColor("#" + split[1]));
        } else {
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#E3375D"));
            gradientDrawable.setStroke(1, Color.parseColor("#E3375D"));

        }
        textView.setBackgroundDrawable(gradientDrawable);

        return textView;
    }


    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        //加载item视图，绑定viewholder
        if (viewType == FOOT) {
            View foot = mInflater.inflate(R.layout.list_foot, parent, false);
            return new FootViewHolder(foot);
        } else {
            View v = mInflater.inflate(R.layout.item_play_together, parent, false);
            return new ViewHolder(v);
        }
    }

    /**
     * The value returned here is what createViewHOldeHolder compares with FOOT.
     */
    @Override
    public int getItemViewType(int position) {
        return GOODSDATA;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        RecyclerView recyclerView;
        TextView tvTime;
        RelativeLayout suspension_bar;

        public ViewHolder(View convertView) {
            super(convertView);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_second);
            tvTime = (TextView) convertView.findViewById(R.id.time);
            suspension_bar = (RelativeLayout) convertView.findViewById(R.id.suspension_bar);

        }
    }

    public class FootViewHolder extends BaseRecyclerViewHolder {
        RelativeLayout rl_content;

        public FootViewHolder(View convertView) {
            super(convertView);
            rl_content = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
        }
    }


    /**
     * Adds one group to the end of the held list without notifying the adapter, so the caller must
     * call a notify method before it appears.
     */
    public void setData(PlayTogetherListDao data) {
        mDatas.add(data);
    }


}
