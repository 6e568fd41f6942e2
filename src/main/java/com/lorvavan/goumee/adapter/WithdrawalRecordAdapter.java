/*
 * Binds withdrawal records into a RecyclerView list: each row shows the record's creation time
 * split into a day part and a time part, its amount, and a status label styled by status code.
 * Rows whose status is neither "1" nor "2" show a reason view. Tapping that view opens a dialog
 * with the record's remark. createViewHOldeHolder inflates a row and ViewHolder caches its views.
 * showViewHolder then fills those views for a position from the inherited data list, and
 * ShowDialog builds and shows the remark dialog.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.WithdrawalItemDao;

import java.text.ParseException;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseRecyclerAdapter<WithdrawalItemDao> {

    public WithdrawalRecordAdapter(Context context, List<WithdrawalItemDao> items) {
        super(context, items);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseviewholder, int position) throws ParseException {
        // The cast holds because createViewHOldeHolder returns only this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) baseviewholder;
        WithdrawalItemDao bean = mDatas.get(position);
        // create_time is split at the first space into day and time of day
        if (bean.create_time.contains(" ")) {
            // For "abc xyz" the first space is at index 3, giving day "abc" and hour "xyz"; any
            // later spaces stay inside hour.
            int testtime = bean.create_time.indexOf(" ");
            String day = bean.create_time.substring(0, testtime);
            String hour = bean.create_time.substring(testtime + 1, bean.create_time.length());
            holder.tv_day.setText(day);
            // A value that ends at its first space leaves hour empty, so the time view gets empty
            // text.
            holder.tv_hour.setText(TextUtils.isEmpty(hour) ? "" : hour);
        }
        holder.tv_price.setText(bean.money);

        // Comparing from the literal means a null status does not throw; null, and any code other
        // than "1" or "2", reaches the last branch.
        if ("1".equals(bean.status)) {
            holder.tv_status.setText("待处理");
            holder.tv_reason.setVisibility(View.GONE);
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_1b9747));
        } else if ("2".equals(bean.status)) {
            holder.tv_reason.setVisibility(View.GONE);
            holder.tv_status.setText("已完成");
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_999));
        } else {
            holder.tv_reason.setVisibility(View.VISIBLE);
            // The remark travels in the view tag so the shared listener reads this row's value. A
            // null remark is stored as an empty string.
            holder.tv_reason.setTag(bean.remark == null ? "" : bean.remark);
            // A fresh listener is set on each bind, replacing whatever listener the recycled view
            // held before.
            holder.tv_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowDialog(R.layout.remark_content_dialog, view.getTag().toString(), mContext);
                }
            });
            holder.tv_status.setText("未通过");
            holder.tv_status.setTextSize(12);
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_999));
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup viewgroup, int timeType) {
        // Inflating against the parent without attaching lets the row's layout params resolve,
        // while RecyclerView adds the view itself.
        View v = mInflater.inflate(R.layout.item_withdrawal_record, viewgroup, false);
        return new ViewHolder(v);
    }

    /**
     * Finds the five row views once per inflated row, so binding does not look them up again.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_day;
        TextView tv_hour;
        TextView tv_price;
        TextView tv_status;
        TextView tv_reason;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            this.tv_hour = (TextView) itemView.findViewById(R.id.tv_hour);
            this.tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            this.tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            this.tv_reason = (TextView) itemView.findViewById(R.id.tv_reason);
        }
    }

    private void ShowDialog(int resources, String contents, Context context) {
        // The anonymous subclass supplies the layout through getMyDialogView and wires that
        // layout's views in myFindview.
        MainDialog mainDialog = new MainDialog(context, 0.66f, -1) {

            @Override
            protected void myFindview(View v) {
                // The close area and the confirm button both only dismiss the dialog; nothing is
                // reported back to the caller.
                v.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
                tv_content.setText(contents);
            }

            @Override
            protected int getMyDialogView() {
                return resources;
            }
        };
        mainDialog.show();
    }

}
