/*
 * Binds PlayTogetherDao entries to item_live_home rows showing a title, a status label chosen from
 * live_status, a product image, spec text, a price with its flag label, a platform icon and the
 * scheduled start time. Every price goes through setPriceTextSize, which passes it through
 * StringUtil.numberFormatting and lets priceTextSize draw the part before the decimal point larger
 * than the rest. The two public listeners are shared by all rows: onClickListener gets the apply
 * button, tagged with data.id, and onClickListener1 gets the row root, tagged with the whole
 * entry; both are read at bind time, so they must be set beforehand.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class FragmentListSchedulingAdapter extends BaseRecyclerAdapter<PlayTogetherDao> {


    public View.OnClickListener onClickListener;
    public View.OnClickListener onClickListener1;

    public FragmentListSchedulingAdapter(Context mContext, List<PlayTogetherDao> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        PlayTogetherDao data = mDatas.get(position);
        viewHolder.tv_goods_name.setText("        " + data.good_info.title);
        // Recycled rows may still show the welfare block from an earlier binding, so it is hidden
        // first and only live_status 1 shows it again.
        viewHolder.rl_welfare.setVisibility(View.GONE);
        // Statuses 2 and 3 share one label, and 5 runs on into 6 so both end with the same label;
        // any other value leaves tv_status with whatever the recycled row last held.
        switch (data.live_status) {
            case 1:
                viewHolder.tv_status.setText("待申佣");
                viewHolder.rl_welfare.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.tv_status.setText("申佣中");
                break;
            case 3:
                viewHolder.tv_status.setText("申佣中");
                break;
            case 4:
                viewHolder.tv_status.setText("待直播");
                break;
            case 5:
                viewHolder.tv_status.setText("已结束");
            case 6:
                viewHolder.tv_status.setText("已结束");
                break;
        }
        if (data.good_info != null) {
            // white_image is preferred, and pict_url is the fallback when white_image is null or
            // empty.
            GlideUtils.loadImage(mContext, 3, TextUtils.isEmpty(data.good_info.white_image) ? data.good_info.pict_url : data.good_info.white_image, viewHolder.imageView);
        } else
            GlideUtils.loadImage(mContext, 3, data.good_info.pict_url, viewHolder.imageView);

        viewHolder.tv_total.setText(data.spec_str);
        // live_type 1 takes its price from price_json and always shows the 拼播价 flag; other types
        // price from sku_info or kurangoods.
        if (data.live_type == 1) {
            float num;
            // With no price entries the goods' final_price is shown.
            if (data.price_json == null || data.price_json.size() == 0) {
                setPriceTextSize(viewHolder.tv_new_price, data.good_info.final_price);
            } else {
                if (data.price_json.size() == 1) {
                    setPriceTextSize(viewHolder.tv_new_price, StringUtil.numberFormatting(data.price_json.get(0).price));
                    num = Float.valueOf(data.price_json.get(0).price);
                } else {
                    // A null or empty price at either end gives 0.
                    if (TextUtils.isEmpty(data.price_json.get(0).price) || TextUtils.isEmpty(data.price_json.get(data.price_json.size() - 1).price)) {
                        num = 0;
                    } else {
                        // Takes the lower of the first and last entries only, so entries in
                        // between are never compared; for first "12.5" and last "9.9", num is 9.9.
                        num = Float.valueOf(data.price_json.get(data.price_json.size() - 1).price) > Float.valueOf(data.price_json.get(0).price) ? Float.valueOf(data.price_json.get(0).price) : Float.valueOf(data.price_json.get(data.price_json.size() - 1).price);

                    }
                }
                // Runs for the one-entry case too, so the text set just above is replaced by the
                // formatted num in both cases.
                setPriceTextSize(viewHolder.tv_new_price, StringUtil.numberFormatting(num));

            }
            viewHolder.tv_new_flag.setText("拼播价");
        } else {
            if (data.sku_info != null) {
                // With sku_info present its kuran_price is shown; the flag is blank when
                // kurangoods has data_source 1, else 库然价.
                setPriceTextSize(viewHolder.tv_new_price, data.sku_info.kuran_price + "");
                if (data.kurangoods != null && data.kurangoods.data_source == 1) {
                    viewHolder.tv_new_flag.setText("");
                } else {
                    viewHolder.tv_new_flag.setText("库然价");
                }
            } else {
                // Without sku_info, data_source 1 falls back to the goods' final_price with a
                // blank flag.
                if (data.kurangoods != null && data.kurangoods.data_source == 1) {
                    viewHolder.tv_new_flag.setText("");
                    setPriceTextSize(viewHolder.tv_new_price, data.good_info.final_price);
                } else {
                    viewHolder.tv_new_flag.setText("库然价");
                    // A missing kurangoods clears the price; the platform icon, click tags and
                    // time are still set below.
                    setPriceTextSize(viewHolder.tv_new_price, data.kurangoods == null ? null : data.kurangoods.kuran_price);
                }
            }

        }
        // user_type 0 and 1 each have their own icon; any other value gets the third icon.
        if (data.good_info.user_type == 0) {
            viewHolder.iv1.setImageResource(R.mipmap.icon_taobao_list);
        } else if (data.good_info.user_type == 1) {
            viewHolder.iv1.setImageResource(R.mipmap.icon_tianmao_list);
        } else {
            viewHolder.iv1.setImageResource(R.mipmap.icon_douyin_list);
        }

        viewHolder.tv_apply.setTag(data.id);
        viewHolder.tv_apply.setOnClickListener(onClickListener);

        viewHolder.rl_root.setTag(data);
        viewHolder.rl_root.setOnClickListener(onClickListener1);

        // getMillis receives start_time with the pattern yyyy-MM-dd HH:mm:ss, and timeFormat
        // receives the result as a string with yyyy.MM.dd HH:mm, shown after the schedule prefix.
        long millis = DateUtils.getMillis(data.start_time, "yyyy-MM-dd HH:mm:ss");
        viewHolder.tv_time.setText("直播排期：" + DateUtils.timeFormat(millis + "", "yyyy.MM.dd HH:mm"));
    }

    /**
     * Colors the first three characters with text_666, the next L characters with color_cf3c42 and
     * the rest with text_666 again; the string must be at least 3 + L characters long or setSpan
     * throws.
     */
    private SpannableString getStageText(String stage, int L) {
        SpannableString spannableString = new SpannableString(stage);
        /*第1个参数:ForegroundColorSpan的构造参数是一个color对象
                      第2个参数:要改变的文字的开始下标
                      第3个参数:要改变的文字的结束下标
                      第4个参数:span的标志
        */
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_666)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 3, 3 + L,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_666)), 3 + L, stage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setPriceTextSize(TextView view, String text1) {
        // A null, or the literal text "null" that concatenating a null reference with "" gives,
        // clears the view instead of showing a number.
        if (null == text1 || "null".equals(text1)) {
            view.setText("");
        } else {
            text1 = StringUtil.numberFormatting(text1);
            SpannableString spannableStringB;
            // Only text with a decimal point gets two sizes: if numberFormatting yields "19.90",
            // "19" shows at 18 and ".90" at 12, while "20" stays one plain size.
            if (text1.contains(".")) {
                spannableStringB = priceTextSize(text1, text1.indexOf("."));
            } else
                spannableStringB = new SpannableString(text1);
            view.setText(spannableStringB);
        }

    }

    private SpannableString priceTextSize(String text, int indexPoint) {
        SpannableString spannableString = new SpannableString(text);
        int norLen = text.length();
        // The true flag makes both sizes dip values that scale with screen density; the point
        // itself falls in the smaller span.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, indexPoint,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), indexPoint, norLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * All but the last character are drawn at 18dip and the last at 13dip, so "abc" gives "ab"
     * large and "c" small; an empty string gives a negative end index and setSpan throws.
     */
    private SpannableString getTextSize(String stage) {
        SpannableString spannableString = new SpannableString(stage);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, stage.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), stage.length() - 1, stage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_live_home, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_time;
        TextView tv_status;
        TextView tv_goods_name;
        TextView tv_new_price;
        TextView tv_old_price;
        TextView tv_new_flag;
        TextView tv_limit_num;
        TextView tv_total;
        TextView tv_apply;
        RelativeLayout rl_welfare;
        TextView tv_see_welfare;
        ImageView iv1;
        ImageView imageView;
        RelativeLayout rl_root;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            tv_new_price = (TextView) convertView.findViewById(R.id.tv_new_price);
            tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);
            tv_limit_num = (TextView) convertView.findViewById(R.id.tv_limit_num);
            tv_total = (TextView) convertView.findViewById(R.id.tv_total);
            imageView = (ImageView) convertView.findViewById(R.id.iv_goods);
            rl_welfare = (RelativeLayout) convertView.findViewById(R.id.rl_welfare);
            tv_see_welfare = (TextView) convertView.findViewById(R.id.tv_see_welfare);
            iv1 = (ImageView) convertView.findViewById(R.id.iv_shop_type);
            tv_new_flag = convertView.findViewById(R.id.tv_new_flag);
            tv_apply = (TextView) convertView.findViewById(R.id.tv_apply);
            rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
        }
    }

}
