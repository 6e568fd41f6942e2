/*
 * Binds a list of PlayTogetherDao items to RecyclerView rows, picking the row layout from each
 * item's live_type through getItemViewType and createViewHOldeHolder. Items with live_type 2 get a
 * FreeViewHolder, and their good is handed whole to a MallGoodsCommonView. Any other value gets
 * the card ViewHolder, which showViewHolder fills field by field: image, title, limited stock,
 * price, commission percent, struck-through original price, sign-up window, progress and live
 * time. Private helpers build SpannableStrings that color or size parts of those texts. Tapping a
 * card opens GoodsDatailTogetherPlayActivity with the item's id.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.widget.MallGoodsCommonView;

import java.text.ParseException;
import java.util.List;

public class FreeSamplesSecondAdapter extends BaseRecyclerAdapter<PlayTogetherDao> {
    /**
     * Compared with the live_type returned by getItemViewType: 2 selects the FreeViewHolder
     * layout, and every other value selects the card layout.
     */
    private static int FREE = 2;
    private static int GROUP = 1;

    public FreeSamplesSecondAdapter(Context context, List<PlayTogetherDao> data) {
        super(context, data);
    }

    public View.OnClickListener onClickListener;

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final PlayTogetherDao dao = mDatas.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The id is kept as the view's tag and read back in onClick, so a recycled view always
            // opens the item it currently shows, not the one bound when the listener was created.
            viewHolder.rl_content.setTag(dao.id);
            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, GoodsDatailTogetherPlayActivity.class)
                            .putExtra("id", view.getTag().toString()));
                }
            });

            // TextUtils.isEmpty treats null as empty, so pict_url is used whenever white_image is
            // null or "".
            GlideUtils.loadImage(mContext, 3, TextUtils.isEmpty(dao.good.white_image) ? dao.good.pict_url : dao.good.white_image, viewHolder.iv_goods);

            viewHolder.tv_goods_name.setText(dao.good.title);

            // Percent shown as commission. kurangoods.commission_rate is used only when kurangoods
            // exists, its data_source is not 1 and commission/100 formats to something other than
            // "0". Otherwise good.commission_rate is used. Either rate is divided by 100, so a
            // rate of 1550 becomes 15.5.
            float commissionPrice;
            if (null != dao.kurangoods && dao.kurangoods.data_source != 1) {
                if ("0".equals(StringUtil.numberFormatting("" + (dao.kurangoods.commission / 100f)))) {
                    commissionPrice = dao.good.commission_rate / 100f;
                } else {
                    commissionPrice = dao.kurangoods.commission_rate / 100f;
                }
            } else {
                commissionPrice = dao.good.commission_rate / 100f;
            }

            if (!TextUtils.isEmpty(dao.stock)) {
                // The prefix "限量 " is three characters, which matches the fixed index 3 in
                // getStageText. For stock "20" the text "限量 20 件" has 7 characters: 0–3 grey, 3–5
                // red, 5–7 grey.
                viewHolder.tv_limit_num.setText(getStageText("限量 " + dao.stock + " 件", dao.stock.length()));
                viewHolder.tv_limit_num.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_limit_num.setVisibility(View.GONE);
            }

            //单价，多价段
            if (null == dao.price_json || dao.price_json.size() == 0) {
                // No price tiers, so the good's final_price is shown.
                setPriceTextSize(viewHolder.tv_new_price, dao.good.final_price);
                Float.valueOf(dao.good.final_price);
                viewHolder.tv_commission.setText("佣金 " + StringUtil.numberFormatting(commissionPrice + "") + "%");
            } else if (dao.price_json.size() == 1) {
                setPriceTextSize(viewHolder.tv_new_price, dao.price_json.get(0).price);
                Float.valueOf(dao.price_json.get(0).price);
                viewHolder.tv_commission.setText("佣金 " + StringUtil.numberFormatting(commissionPrice + "") + "%");
            } else {
                // With several tiers, only the first and last entries are compared, and the lower
                // of the two is shown. Both must be non-empty, because Float.valueOf would throw
                // on an empty string.
                if (!TextUtils.isEmpty(dao.price_json.get(0).price)
                        && !TextUtils.isEmpty(dao.price_json.get(dao.price_json.size() - 1).price)) {
                    float commission;
                    float oldPrice;
                    // Example: first "9.9" and last "19.9" gives 19.9 > 9.9, so 9.9 is displayed.
                    // With first "19.9" and last "9.9", the else branch shows 9.9 from the last
                    // entry.
                    if (Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price) > Float.valueOf(dao.price_json.get(0).price)) {
                        setPriceTextSize(viewHolder.tv_new_price, dao.price_json.get(0).price);
                        oldPrice = Float.valueOf(dao.price_json.get(0).price);
                        commission = Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price);
                    } else {
                        setPriceTextSize(viewHolder.tv_new_price, dao.price_json.get(dao.price_json.size() - 1).price);
                        oldPrice = Float.valueOf(dao.price_json.get(dao.price_json.size() - 1).price);
                        commission = Float.valueOf(dao.price_json.get(0).price);
                    }
                    float oldPrice1 = Float.valueOf(oldPrice);
                    viewHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting(commissionPrice + "") + "%");
                }
            }
            // A non-empty live_time is replaced again below by a reformatted date. This first
            // assignment also clears text left over from a previously bound item.
            if (!TextUtils.isEmpty(dao.live_time)) {
                viewHolder.live_time.setText(dao.live_time + "开播");
            } else {
                viewHolder.live_time.setText("");
            }
            viewHolder.live_time.setBackgroundResource(R.drawable.circle_bottom_4dp_pin);
            viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));
            viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));

            // setFlags replaces every paint flag, including anti-aliasing, which is why
            // anti-aliasing is switched back on right after the strike-through is applied.
            viewHolder.tv_old_price.setText("¥ " + StringUtil.numberFormatting(dao.good.zk_final_price));
            viewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            viewHolder.tv_old_price.getPaint().setAntiAlias(true);// 抗锯齿

            // end_time is parsed as "yyyy-MM-dd HH:mm:ss" into milliseconds, passed on as a string
            // and reformatted as "yyyy.MM.dd HH:mm". The get_status branch below rewrites this
            // text.
            viewHolder.tv_end_time.setText("报名截止:" + DateUtils.timeFormat(DateUtils.getMillis(dao.end_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With usercount 30 and max_usercount 50, the bar shows 30 of 50 and the label reads
            // "已报名  (30/50)".
            viewHolder.tv_signup_rate.setMax(dao.max_usercount);
            viewHolder.tv_signup_rate.setProgress(dao.usercount);
            viewHolder.tv_signup_rate.setVisibility(View.VISIBLE);
            viewHolder.tv_sign_up_num.setText("已报名  (" + dao.usercount + "/" + dao.max_usercount + ")");
            // Overwrites the raw live_time text set earlier with a shorter "MM.dd HH:mm" form
            // followed by " 开播".
            if (!TextUtils.isEmpty(dao.live_time)) {
                viewHolder.live_time.setText(DateUtils.timeFormat(DateUtils.getMillis(dao.live_time, "yyyy-MM-dd HH:mm:ss") + "", "MM.dd HH:mm") + " 开播");
            }

            // When get_status is 1, the prices and the time use the green color, and the time
            // shows the sign-up start. Otherwise the prices are red, the time is orange and shows
            // the deadline. In both cases the time line stays empty when end_time_format is empty,
            // even though start_time is what gets formatted here.
            if (dao.get_status == 1) {
                viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                if (!TextUtils.isEmpty(dao.end_time_format)) {
                    viewHolder.tv_end_time.setText("报名开始：" + DateUtils.timeFormat(DateUtils.getMillis(dao.start_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
                } else {
                    viewHolder.tv_end_time.setText("");
                }
                viewHolder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                viewHolder.tv_commission.setBackgroundResource(R.drawable.circle_15_00bb3d);
            } else {
                viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                if (!TextUtils.isEmpty(dao.end_time_format)) {
                    viewHolder.tv_end_time.setText("报名截止:" + DateUtils.timeFormat(DateUtils.getMillis(dao.end_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
                } else {
                    viewHolder.tv_end_time.setText("");
                }
                viewHolder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_ff7810));
                viewHolder.tv_commission.setBackgroundResource(R.drawable.circle_15_red);
            }

        } else {
            // Any holder that is not a ViewHolder is assumed to be a FreeViewHolder.
            FreeViewHolder freeHolder = (FreeViewHolder) holder;
            // live_type and kurangoods are copied onto the good because populate receives only
            // dao.good. kurangoods is copied only when non-null, so any value already on the good
            // is kept.
            dao.good.live_type = dao.live_type;
            if (dao.kurangoods != null) {
                dao.good.kurangoods = dao.kurangoods;
            }
            freeHolder.mallGoodsCommonView.populate(dao.good);
        }
    }

    /**
     * Colors a string as three grey prefix characters, then a red run of length a, then a grey
     * remainder. The string must have at least 3 + a characters, or setSpan throws.
     */
    private SpannableString getStageText(String stage, int a) {
        SpannableString spannableString = new SpannableString(stage);
        int a1 = stage.length();
        spannableString.setSpan(new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.text_999)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.color_cf3c42)), 3, 3 + a,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                        mContext.getResources().getColor(R.color.text_999)), 3 + a, stage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Sizes all but the last character at 18dp and the last character at 13dp. An empty string
     * would give a span end of -1 and throw.
     */
    private SpannableString getTextSize(String stage) {
        SpannableString spannableString = new SpannableString(stage);
        int a1 = stage.length();
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, stage.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), stage.length() - 1, stage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Builds the same grey/red/grey span layout as getStageText, with the same length requirement.
     */
    private SpannableString getPriceText(String stage, int a) {
        SpannableString spannableString = new SpannableString(stage);
        int a1 = stage.length();
        spannableString.setSpan(new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.text_999)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.color_cf3c42)), 3, 3 + a,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.text_999)), 3 + a, stage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * viewType is the live_type from getItemViewType. Only 2 gets item_home_layout, and every
     * other value, including 1, gets the card layout.
     */
    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        if (viewType == FREE) {
            View view = mInflater.inflate(R.layout.item_home_layout, parent, false);
            FreeViewHolder holder = new FreeViewHolder(view);
            return holder;
        } else {
            View view = mInflater.inflate(R.layout.item_list_playtogerther, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<PlayTogetherDao> listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * Formats the price, then shows the part before the decimal point at 18dp and the point and
     * decimals at 12dp. Example: "12.5" shows "12" large and ".5" small. Text without a point is
     * shown plainly at the TextView's own size.
     */
    private void setPriceTextSize(TextView textView, String price) {
        price = StringUtil.numberFormatting(price);
        if (price.contains(".")) {
            int pointIndex = price.indexOf(".");
            textView.setText(priceTextSize(price, pointIndex));
        } else {
            textView.setText(price);
        }
    }

    private SpannableString priceTextSize(String str, int pointIndex) {
        SpannableString spannableString = new SpannableString(str);
        int a1 = str.length();
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, pointIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), pointIndex, a1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Holds the card's views, each looked up once when the holder is created so binding does no
     * further findViewById calls.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        RelativeLayout rl_content;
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

        public ViewHolder(View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_content);
            iv_goods = itemView.findViewById(R.id.goods);
            tv_commission = itemView.findViewById(R.id.tv_commission);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_limit_num = itemView.findViewById(R.id.tv_limit_num);
            tv_new_price = itemView.findViewById(R.id.tv_new_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            live_time = itemView.findViewById(R.id.live_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_sign_up_num = itemView.findViewById(R.id.tv_sign_up_num);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_signup_rate = itemView.findViewById(R.id.tv_signup_rate);
            tv_new = itemView.findViewById(R.id.tv_new);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw live_type, so the values stored in the data decide which of the two
        // layouts each row uses.
        return mDatas.get(position).live_type;
    }


    /**
     * Wraps a single MallGoodsCommonView, which renders the whole good through populate.
     */
    public class FreeViewHolder extends BaseRecyclerViewHolder {
        MallGoodsCommonView mallGoodsCommonView;

        public FreeViewHolder(View view) {
            super(view);
            mallGoodsCommonView = view.findViewById(R.id.mallgoodsview);
        }
    }

}
