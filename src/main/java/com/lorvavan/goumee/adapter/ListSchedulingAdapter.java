/*
 * Shows one row per LiveSchedulingDao with its time, shipment and commission counts, product total
 * and a countdown line. Tapping a row opens LiveSchedulingByDayActivity with the extra "type" set
 * to "edit" and the row's item as "date", read back from the row view's tag. The constructor's
 * type string only affects styling: in "list" mode the first row's time is bold. Rows are always
 * built from item_live_scheduling.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.LiveSchedulingDao;
import com.lorvavan.goumee.ui.livescheduling.activity.LiveSchedulingByDayActivity;

import java.text.ParseException;
import java.util.List;

public class ListSchedulingAdapter extends BaseRecyclerAdapter<LiveSchedulingDao> {


    public View.OnClickListener onClickListener;
    /**
     * Compared with "list" on each bind; any other value, including null, leaves every time in
     * normal weight.
     */
    public String type;

    public ListSchedulingAdapter(Context context, List<LiveSchedulingDao> listData,String type) {
        super(context, listData);
        this.type=type;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) throws ParseException {
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        LiveSchedulingDao dao = mDatas.get(i);
        holder.tv_time.setText(dao.live_time_format);
        // The click handler reads the item from the tag rather than from i, and the tag is
        // rewritten on each bind, so a recycled row always opens its current item.
        holder.root.setTag(dao);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveSchedulingDao dao = (LiveSchedulingDao) v.getTag();
                // putExtra has no Object overload, so this call relies on LiveSchedulingDao being
                // Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, LiveSchedulingByDayActivity.class).putExtra("type","edit").putExtra("date",dao));
            }
        });

        holder.rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each count is turned into a String before setText; passing an int would pick the
        // resource-id overload of setText instead of showing the number.
        holder.arrive.setText(dao.arrival_count + "");
        holder.unarrive.setText(dao.send_count + "");
        holder.unfahuo.setText(dao.unsend_count + "");
        holder.tv_be_apply.setText(dao.waiting_commission + "");
        holder.tv_applying.setText(dao.apply_commission + "");
        holder.tv_over.setText(dao.wating_live + "");


        // Three cases, matched by exact string: "0分" swaps in a fixed started message in
        // color_f43324, "已结束" is shown as is in text_999, and any other value, for example "X",
        // becomes "距开播还剩 X" in text_666. Each branch sets a color, so a recycled row never keeps
        // another case's color.
        if ("0分".equals(dao.countdown)) {
            holder.tv_time_countdown.setText("已到开播时间");
            holder.tv_time_countdown.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
        } else if ("已结束".equals(dao.countdown)) {
            holder.tv_time_countdown.setText(dao.countdown);
            holder.tv_time_countdown.setTextColor(mContext.getResources().getColor(R.color.text_999));
        } else {
            holder.tv_time_countdown.setText("距开播还剩 " + dao.countdown);
            holder.tv_time_countdown.setTextColor(mContext.getResources().getColor(R.color.text_666));
        }
        holder.tv_total.setText("共" + dao.good_count + "款商品");
        // Both branches set the typeface because holders are reused: a holder made bold at
        // position 0 would otherwise stay bold when rebound further down.
        if(i==0&&"list".equals(type)){
            holder.tv_time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.tv_time.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

    }

    private SpannableString getStageText(String stage, int sub) {
        SpannableString spannableString = new SpannableString(stage);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 2,
                2 + sub, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 2 + sub,
                stage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 2,
                2 + sub, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 2 + sub,
                stage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int layoutResId) {
        // Every row inflates item_live_scheduling whatever layoutResId is passed; parent supplies
        // only the layout params because attachToRoot is false.
        View view = mInflater.inflate(R.layout.item_live_scheduling, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Finds each row view once when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout root;
        private TextView tv_be_apply, tv_applying, tv_over, arrive, unarrive, unfahuo, tv_total,tv_time_countdown, tv_detail;
        private RelativeLayout rlTime;
        private TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_be_apply = (TextView) itemView.findViewById(R.id.tv_be_apply);
            tv_applying = (TextView) itemView.findViewById(R.id.tv_applying);
            tv_over = (TextView) itemView.findViewById(R.id.tv_over);
            rlTime = (RelativeLayout) itemView.findViewById(R.id.rl_time);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            arrive = (TextView) itemView.findViewById(R.id.arrive);
            unarrive = (TextView) itemView.findViewById(R.id.unarrive);
            unfahuo = (TextView) itemView.findViewById(R.id.unfahuo);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            tv_time_countdown = (TextView) itemView.findViewById(R.id.tv_time_countdown);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            root = (LinearLayout) itemView.findViewById(R.id.rl_root);

        }
    }

}
