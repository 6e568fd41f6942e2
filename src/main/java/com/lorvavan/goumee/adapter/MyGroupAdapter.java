/*
 * Binds each PlayTogetherDao into an item_my_group row. A row shows the product image and title, a
 * commission percentage, a stock limit, a price, a selection mark, a shop-type icon, deadline and
 * live times, sign-up progress and a status badge. showViewHolder runs again every time a recycled
 * ViewHolder is reused, so it first applies default colors, backgrounds and visibility and then
 * lets the get_status switch override them. Several texts are written twice, and the later write
 * wins. Row clicks go to the shared public onClickListener, which identifies the row from the
 * position string stored as the view tag.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.PlayTogetherDao;

import java.text.ParseException;
import java.util.List;

/**
 * 活动商品列表
 */
public class MyGroupAdapter extends BaseRecyclerAdapter<PlayTogetherDao> {

    /**
     * One listener shared by every row's rl_content. Each bind passes in whatever value the field
     * holds at that moment, so assign it before rows bind. A null value leaves the row with no
     * click handler.
     */
    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<PlayTogetherDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public MyGroupAdapter(Context context, List<PlayTogetherDao> datas) {
        super(context, datas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        final PlayTogetherDao data = mDatas.get(position);
        float comm = 0;
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is stored as a String, so the listener has to parse it back: the third row
        // carries "2".
        viewHolder.rl_content.setTag(position + "");
        viewHolder.rl_content.setOnClickListener(onClickListener);
        // Prefers white_image and falls back to pict_url only when white_image is null or empty.
        GlideUtils.loadImage(mContext, 3, TextUtils.isEmpty(data.good.white_image) ? data.good.pict_url : data.good.white_image, viewHolder.iv_goods);
        viewHolder.tv_goods_name.setText("       " + data.good.title);
        // Picks the commission source. With no kurangoods, or when data_source is 1, the good's
        // rate is used. The rate is divided by 100 before display, so a rate of 1500 gives 15.0,
        // shown as a percentage.
        if (data.kurangoods == null)
            comm = data.good.commission_rate / 100f;
        else {
            if (data.kurangoods.data_source == 1) {
                comm = data.good.commission_rate / 100f;
                ("" + comm + "%").length();
            } else if ("0".equals(StringUtil.numberFormatting("" + (data.kurangoods.commission_rate / 100f)))) {
                comm = data.good.commission_rate / 100f;
                ("" + comm + "%").length();
            } else {
                comm = data.kurangoods.commission_rate / 100f;
                ("" + comm + "%").length();
            }
        }
        /**
         * 限量描述
         */
        if (!TextUtils.isEmpty(data.stock)) {
            viewHolder.tv_limit_num.setText("限量" + data.stock + "件");
            viewHolder.tv_limit_num.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_limit_num.setVisibility(View.GONE);
        }

        // Chooses how the price is shown. A single entry shows that entry's price. Several entries
        // show the lower of the first and last entries. No entries at all falls back to the good's
        // final_price.
        if (data.price_json != null && data.price_json.size() != 0) {
            if (data.price_json.size() == 1) {
                setPriceTextSize(viewHolder.tv_new_price, data.price_json.get(0).price);
                // Float.valueOf throws NumberFormatException if the price string is not numeric,
                // which aborts the whole bind.
                float new_price = Float.valueOf(data.price_json.get(0).price);
                viewHolder.tv_commission.setText("佣金" + StringUtil.numberFormattingUnnecessary(comm + "") + "%");
            } else {
                // Only the first and last entries are checked, and a blank one at either end
                // clears the price text. Entries in the middle are never read.
                if (TextUtils.isEmpty(data.price_json.get(0).price) || TextUtils.isEmpty(data.price_json.get(data.price_json.size() - 1).price)) {
                    viewHolder.tv_new_price.setText("");
                    viewHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting(comm + "") + "%");
                } else {
                    // The lower endpoint is shown. With a first price of "9.9" and a last price of
                    // "19.9", 19.9 > 9.9, so 9.9 is displayed. If the two are equal, the last
                    // entry is used.
                    if (Float.valueOf(data.price_json.get(data.price_json.size() - 1).price) > Float.valueOf(data.price_json.get(0).price)) {
                        setPriceTextSize(viewHolder.tv_new_price, data.price_json.get(0).price);
                        float new_price = Float.valueOf(data.price_json.get(0).price);
                        float old_price = Float.valueOf(data.price_json.get(data.price_json.size() - 1).price);
                    } else {
                        setPriceTextSize(viewHolder.tv_new_price, data.price_json.get(data.price_json.size() - 1).price);
                        float new_price = Float.valueOf(data.price_json.get(data.price_json.size() - 1).price);
                        float old_price = Float.valueOf(data.price_json.get(0).price);
                    }
                    viewHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting(comm + "") + "%");
                }
            }

        } else {
            // final_price is turned into a string before being formatted, just like the prices
            // from price_json.
            setPriceTextSize(viewHolder.tv_new_price, data.good.final_price + "");
            float new_price = Float.valueOf(data.good.final_price);
            viewHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting(comm + "") + "%");
        }

        // selectStatus 0 hides the check mark and 1 shows the default icon. Any other value shows
        // the selected icon.
        if (data.selectStatus == 0) {
            viewHolder.iv_check.setVisibility(View.GONE);
        } else if (data.selectStatus == 1) {
            viewHolder.iv_check.setVisibility(View.VISIBLE);
            viewHolder.iv_check.setImageResource(R.mipmap.mypinbo_list_default_icon);
        } else {
            viewHolder.iv_check.setVisibility(View.VISIBLE);
            viewHolder.iv_check.setImageResource(R.mipmap.mypinbo_list_select_icon);
        }

        // user_type 0 and 1 each have their own icon. Every other value, including unknown ones,
        // gets the third icon.
        if (data.good.user_type == 0) {
            viewHolder.iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
        } else if (data.good.user_type == 1) {
            viewHolder.iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
        } else {
            viewHolder.iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
        }
        if (!TextUtils.isEmpty(data.end_time_format)) {
            viewHolder.tv_end_time.setText("报名截止：" + data.end_time_format);
        } else {
            viewHolder.tv_end_time.setText("");
        }
        if (!TextUtils.isEmpty(data.live_time)) {
            viewHolder.live_time.setText(data.live_time + "开播");
        } else {
            viewHolder.live_time.setText("");
        }

        // Resets the default background and colors on every bind. Case 1 of the switch changes
        // them, and a recycled row would otherwise keep those changes.
        viewHolder.live_time.setBackgroundResource(R.drawable.circle_bottom_4dp_pin);
        viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));
        viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));

        if (data.end_time != null) {
            viewHolder.tv_end_time.setText("报名截止:" + DateUtils.timeFormat(DateUtils.getMillis(data.end_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
        }
        // The max is set before the progress so the progress is measured against this row's max.
        // For usercount 3 and max_usercount 10, the label reads 已报名  (3/10).
        viewHolder.tv_signup_rate.setMax(data.max_usercount);
        viewHolder.tv_signup_rate.setProgress(data.usercount);
        // Made visible on every bind because case 1 hides it.
        viewHolder.tv_signup_rate.setVisibility(View.VISIBLE);
        viewHolder.tv_sign_up_num.setText("已报名  (" + data.usercount + "/" + data.max_usercount + ")");
        if (!TextUtils.isEmpty(data.live_time)) {
            // Reformats live_time to MM.dd HH:mm with the same parse-then-format path used for the
            // deadline.
            viewHolder.live_time.setText(DateUtils.timeFormat(DateUtils.getMillis(data.live_time, "yyyy-MM-dd HH:mm:ss") + "", "MM.dd HH:mm") + " 开播");
        }

        // Sets the badge text, background and text color for each status. Values other than 1, 2,
        // 6, 8 and 9 make no change to the badge here.
        switch (data.get_status) {
            case 1:
                viewHolder.tv_status.setText("即将开始");
                viewHolder.tv_status.setBackgroundResource(R.drawable.circle_15_unstart);
                if (data.start_time != null) {
                    viewHolder.tv_end_time.setText("报名开始：" + DateUtils.timeFormat(DateUtils.getMillis(data.start_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
                }
                viewHolder.tv_signup_rate.setVisibility(View.GONE);
                viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_71b));
                viewHolder.live_time.setBackgroundResource(R.drawable.circle_bottom_4dp_unstart);
                viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_71b));
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                viewHolder.tv_status.setText("马上拼");
                viewHolder.tv_status.setBackgroundResource(R.drawable.circle_15_red);
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 6:
                viewHolder.tv_status.setText("拼团失败");
                viewHolder.tv_status.setBackgroundResource(R.drawable.circle_15_eda);
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_a9a9a9));
                break;
            case 8:
                viewHolder.tv_status.setText("已报名");
                viewHolder.tv_status.setBackgroundResource(R.drawable.circle_15_eda);
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_a9a9a9));
                break;
            case 9:
                viewHolder.tv_status.setText("已满员");
                viewHolder.tv_status.setBackgroundResource(R.drawable.circle_15_eda);
                viewHolder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_a9a9a9));
                break;
        }
    }

    /**
     * Formats the price with StringUtil.numberFormatting. If the result has a decimal point, the
     * part after it is drawn smaller. Otherwise it is set as plain text.
     */
    private void setPriceTextSize(TextView priceTextView, String price) {
        String priceStr = StringUtil.numberFormatting(price);
        if (priceStr.contains(".")) {
            priceTextView.setText(priceTextSize(priceStr, priceStr.indexOf(".")));
        } else {
            priceTextView.setText(priceStr);
        }
    }

    // 改变文字size
    private SpannableString priceTextSize(String str, int index) {
        // Splits at index: [0, index) is drawn at 18 and [index, length) at 12, both in dip units.
        // For "12.5" the index is 2, so "12" is large and ".5" small.
        SpannableString spannableString = new SpannableString(str);
        int length = str.length();
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 改变文字颜色
    private SpannableString getStageText(String str, int start) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 3, 3 + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 3 + start, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 改变文字size，最后一个字符较小
    private SpannableString getTextSize(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // 改变文字颜色
    private SpannableString getPriceText(String str, int start) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 3, 3 + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 3 + start, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout params of item_my_group apply.
        View view = mInflater.inflate(R.layout.item_my_group, parent, false);
        return new ViewHolder(view);
    }


    public void setData(List<PlayTogetherDao> datas) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // after the next notify. Every row is then redrawn.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row, looked up once at creation so showViewHolder can reuse them on
     * each bind.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_goods;
        TextView tv_commission;
        TextView tv_goods_name;
        TextView tv_limit_num;
        TextView tv_new_price;
        TextView tv_old_price;
        TextView live_time;
        TextView tv_end_time;
        TextView tv_sign_up_num;
        TextView tv_status;
        ProgressBar tv_signup_rate;
        TextView tv_new;
        ImageView iv_check;
        ImageView iv_shop_type;
        RelativeLayout rl_content;

        public ViewHolder(View convertView) {
            super(convertView);
            iv_shop_type = convertView.findViewById(R.id.iv_shop_type);
            rl_content = convertView.findViewById(R.id.rl_content);
            // The goods image is looked up under the id goods, not iv_goods.
            iv_goods = convertView.findViewById(R.id.goods);
            tv_commission = convertView.findViewById(R.id.tv_commission);
            tv_goods_name = convertView.findViewById(R.id.tv_goods_name);
            tv_limit_num = convertView.findViewById(R.id.tv_limit_num);
            tv_new_price = convertView.findViewById(R.id.tv_new_price);
            tv_old_price = convertView.findViewById(R.id.tv_old_price);
            live_time = convertView.findViewById(R.id.live_time);
            tv_end_time = convertView.findViewById(R.id.tv_end_time);
            tv_sign_up_num = convertView.findViewById(R.id.tv_sign_up_num);
            tv_status = convertView.findViewById(R.id.tv_status);
            tv_signup_rate = convertView.findViewById(R.id.tv_signup_rate);
            tv_new = convertView.findViewById(R.id.tv_new);
            iv_check = convertView.findViewById(R.id.iv_check);
        }
    }
}
