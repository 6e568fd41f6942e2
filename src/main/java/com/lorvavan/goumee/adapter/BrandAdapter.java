/*
 * Fills each RecyclerView row from a BrandDao: the special's title, picture and tags, a
 * reformatted live schedule time, a review-status label with an optional cancel or refusal panel,
 * and a channel badge. showViewHolder does the binding, reading mDatas by position, while
 * ViewHolder caches the views of the item_brand layout. Row clicks reach the constructor's
 * listener, and the cancel control reaches cancelOnclick, which callers set on the public field.
 * Holders are reused, so each bind puts every optional view into a definite state.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.BrandDao;

import java.text.ParseException;
import java.util.List;

public class BrandAdapter extends BaseRecyclerAdapter<BrandDao> {

    /**
     * Receives clicks on the row content; the clicked view's tag is the special's id, or null when
     * the row has no special.
     */
    public View.OnClickListener onClickListener;
    /**
     * Not set by the constructor; each pending-review row attaches whatever listener this field
     * holds at bind time.
     */
    public View.OnClickListener cancelOnclick;

    @Override
    public void setOnItemClickListener(OnItemClickListener<BrandDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public BrandAdapter(Context context, List<BrandDao> mDatas, View.OnClickListener listener) {
        super(context, mDatas);
        this.onClickListener = listener;
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseHolder, int position) throws ParseException {
        ViewHolder holder = (ViewHolder) baseHolder;
        BrandDao dao = mDatas.get(position);
        // A null special falls back for the title; lines below treat such a row as having no id,
        // picture, tags or channel.
        holder.tv_goods_name.setText(dao.special == null ? "dao.good_title" : dao.special.title);
        if (!TextUtils.isEmpty(dao.start_time)) {
            // The schedule is parsed to epoch milliseconds and passed on as a decimal string,
            // which timeFormat renders in the dotted pattern without seconds.
            String time = "" + DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss");
            time = DateUtils.timeFormat(time, "yyyy.MM.dd HH:mm");
            holder.tv_time.setText("直播排期：" + time);
            holder.tv_time.setVisibility(View.VISIBLE);
        } else {
            holder.tv_time.setVisibility(View.GONE);
        }

        // A listener reading this tag sees null for rows without a special.
        holder.rlcontent.setTag(dao.special == null ? null : dao.special.id);
        holder.rlcontent.setOnClickListener(onClickListener);
        // Both panels are hidden before the switch so a recycled holder that last showed a pending
        // or refused row drops that panel; each case then shows only its own.
        holder.rl_welfare.setVisibility(View.GONE);
        holder.rl_refuse.setVisibility(View.GONE);
        // Status codes: 0 shows no label, 1 is pending with the cancel panel, 2 approved, 3
        // rejected with an optional reason, 4 cancelled.
        switch (dao.special_apply_examine_status) {
            case 0:
                holder.tv_status.setText("");
                break;
            case 1:
                holder.tv_status.setText("待审核");
                holder.rl_welfare.setVisibility(View.VISIBLE);
                holder.rl_refuse.setVisibility(View.GONE);
                // The cancel tag is the application row's own id, not the special's id that the
                // row content carries.
                holder.tv_cancel.setTag(dao.id);
                holder.tv_cancel.setOnClickListener(cancelOnclick);
                break;
            case 2:
                holder.tv_status.setText("已通过");
                break;
            case 3:
                holder.tv_status.setText("未通过");
                if (!TextUtils.isEmpty(dao.examine_remark)) {
                    holder.rl_refuse.setVisibility(View.VISIBLE);
                    holder.tv_refuse.setText(dao.examine_remark);
                } else {
                    holder.rl_refuse.setVisibility(View.GONE);
                }
                break;
            case 4:
                holder.tv_status.setText("已取消");
                break;
        }

        GlideUtils.loadImage(mContext, 3, dao.special == null ? null : dao.special.special_pic, holder.iv_goods);
        // Each tag is cleared as well as hidden, so a recycled holder never shows the previous
        // row's tag.
        if (dao.special == null || TextUtils.isEmpty(dao.special.tag1)) {
            holder.tag1.setVisibility(View.GONE);
            holder.tag1.setText("");
        } else {
            holder.tag1.setVisibility(View.VISIBLE);
            holder.tag1.setText(dao.special.tag1);
        }
        if (dao.special == null || TextUtils.isEmpty(dao.special.tag2)) {
            holder.tag2.setVisibility(View.GONE);
            holder.tag2.setText("");
        } else {
            holder.tag2.setVisibility(View.VISIBLE);
            holder.tag2.setText(dao.special.tag2);
        }
        // Channel 2 gets the 小店 badge in the ff004f style; any other value, including a row
        // without a special, gets the 淘宝 badge.
        if (dao.special != null && dao.special.goods_channel == 2){
            holder.tv_shop_type.setText("小店");
            holder.tv_shop_type.setBackgroundResource(R.drawable.circle_3dp_ff004f);
            holder.tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.color_ff004f));
        }else {
            holder.tv_shop_type.setText("淘宝");
            holder.tv_shop_type.setBackgroundResource(R.drawable.circle_3dp_ff4200);
            holder.tv_shop_type.setTextColor(mContext.getResources().getColor(R.color.end_color));
        }
    }

    /**
     * Draws the first character at 12dp and the rest at 16dp, so in "¥99" the sign is smaller than
     * "99"; the string needs at least one character.
     */
    private SpannableString priceTextSize(String str) {
        SpannableString spannableString = new SpannableString(str);
        int length = str.length();
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int type) {
        View view = mInflater.inflate(R.layout.item_brand, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_status;
        ImageView iv_goods;
        TextView tag1;
        TextView tag2;
        TextView tv_shop_type;
        TextView tv_goods_name;
        TextView tv_time;
        RelativeLayout rlcontent;
        RelativeLayout rl_welfare;
        RelativeLayout rl_refuse;
        TextView tv_refuse;
        TextView tv_cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_shop);
            tv_status = itemView.findViewById(R.id.tv_status);
            tag1 = itemView.findViewById(R.id.tag1);
            tag2 = itemView.findViewById(R.id.tag2);
            tv_refuse = itemView.findViewById(R.id.tv_refuse);
            tv_shop_type = itemView.findViewById(R.id.tv_shop_type);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            rlcontent = itemView.findViewById(R.id.rl_content);
            rl_welfare = itemView.findViewById(R.id.rl_welfare);
            rl_refuse = itemView.findViewById(R.id.rl_refuse);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
        }
    }

    /**
     * Replaces the backing list by reference without notifying the adapter, so a redraw needs a
     * separate notify call.
     */
    public void setNewData(List<BrandDao> mDatas) {
        this.mDatas = mDatas;
    }
}
