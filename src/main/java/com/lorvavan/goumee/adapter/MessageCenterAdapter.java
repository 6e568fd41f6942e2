/*
 * Lists one summary row per message category, and each row opens the detail list for its category
 * when tapped. All rows share one layout. showViewHolder picks the icon and title from type, shows
 * an unread badge from count, formats create_time and stores type in the row's tag for the click
 * handler. DateUtils may throw ParseException, which showViewHolder passes on.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.MessageCenterDao;
import com.lorvavan.goumee.ui.message.activity.MessageDetailActivity;

import java.text.ParseException;
import java.util.List;

public class MessageCenterAdapter extends BaseRecyclerAdapter<MessageCenterDao> {
    public MessageCenterAdapter(Context context, List<MessageCenterDao> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseHolder, int position) throws ParseException {
        ViewHolder holder = (ViewHolder) baseHolder;
        MessageCenterDao dao = mDatas.get(position);
        // type 1 and 2 each get their own icon and title; every other value, including 0, falls
        // back to the third pair.
        if (dao.type == 1) {
            holder.iv.setImageResource(R.mipmap.message_zhanghu);
            holder.tv_title.setText("账户通知");
        }else if (dao.type == 2){
            holder.iv.setImageResource(R.mipmap.message_jiyang);
            holder.tv_title.setText("寄样申请");
        }else {
            holder.iv.setImageResource(R.mipmap.message_server);
            holder.tv_title.setText("服务通知");
        }
        // count 0 hides the badge and clears it, values up to 99 show as they are, and anything
        // larger is capped, so 150 shows 99+ while 7 shows 7.
        if (dao.count == 0){
            holder.tv_message_num.setText("");
            holder.tv_message_num.setVisibility(View.GONE);
        }else {
            if (Integer.valueOf(dao.count) > 99){
                holder.tv_message_num.setText("99+");
            }else {
                holder.tv_message_num.setText(""+dao.count);
            }
            holder.tv_message_num.setVisibility(View.VISIBLE);
        }
        holder.tv_content.setText(dao.title);
        //显示时间
        if (DateUtils.IsToday(DateUtils.timeFormat("" + dao.create_time, "yyyy-MM-dd"))) {
            holder.tv_time.setText(DateUtils.timeFormat("" + dao.create_time, "HH:mm"));
        }else if (DateUtils.IsYesterday(DateUtils.timeFormat("" + dao.create_time, "yyyy-MM-dd"))) {
            holder.tv_time.setText("昨天");
        }else {
            holder.tv_time.setText(DateUtils.timeFormat(dao.create_time, "yyyy.MM.dd"));
        }

        // type travels as a text tag, so 2 becomes "2", and it is sent as the "type" extra. The
        // tag is reset on every bind, so a reused row opens its current category.
        holder.rl_root.setTag(""+dao.type);
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MessageDetailActivity.class).putExtra("type",view.getTag().toString()));
            }
        });

    }

    /**
     * Only one view type exists, so viewType is not consulted.
     */
    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message_center, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tv_title, tv_time, tv_message_num, tv_content;
        ImageView iv;
        RelativeLayout rl_root;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_message_num = itemView.findViewById(R.id.tv_message_num);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv = itemView.findViewById(R.id.iv);
            rl_root = itemView.findViewById(R.id.rl_root);
        }
    }
}
