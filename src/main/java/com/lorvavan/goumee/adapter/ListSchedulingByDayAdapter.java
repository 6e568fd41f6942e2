/*
 * Renders the goods lined up for one day of live selling, one PlayTogetherDao per row.
 * showViewHolder fills the title, a sample-status label from apply_status, a commission label from
 * live_status, the image, a price with an optional struck-through original, two icons and the
 * start time. The price source depends on live_type: 1 reads price_json or good_info, other values
 * read sku_info or kurangoods. Each current price passes through setPriceTextSize and
 * priceTextSize, which draw the part before the decimal point larger. The welfare button shares
 * the adapter's onClickListener and carries its item as the view tag.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class ListSchedulingByDayAdapter extends BaseRecyclerAdapter<PlayTogetherDao> {


    /**
     * Set by the owner; each bind attaches whatever it holds at that moment to the row's
     * tv_see_welfare, so rows bound while it is null get no click handling on that button.
     */
    public View.OnClickListener onClickListener;

    public ListSchedulingByDayAdapter(Context context, List<PlayTogetherDao> listData) {
        super(context, listData);
    }

    private SpannableString getTextSize(String str) {
        SpannableString spannableString = new SpannableString(str);
        int size = str.length();
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), str.length() - 1,
                str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) throws ParseException {
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        PlayTogetherDao goodDao = mDatas.get(i);
        holder.tv_goods_name.setText("               " + goodDao.good_info.title);
        // Both labels are reset to color_cf3c42 first because only some statuses below switch to
        // color_00bb3d, and a recycled row would otherwise keep the green.
        holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));
        holder.tv_status1.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));

        // apply_status 3, 6, 7 and 8 all show the same arrived label in green; 0, 1, 2, 4 and 5
        // each have their own label in the reset red; other values leave the text as it is.
        switch (goodDao.apply_status) {
            case 0:
                holder.tv_status.setText("待审核");
                break;
            case 1:
                holder.tv_status.setText("未发货");
                break;
            case 2:
                holder.tv_status.setText("途中");
                break;
            case 3:
                holder.tv_status.setText("已到样");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                break;
            case 4:
                holder.tv_status.setText("已取消");
                break;
            case 5:
                holder.tv_status.setText("未通过");
                break;
            case 6:
                holder.tv_status.setText("已到样");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                break;
            case 7://逻辑 7的时候已到样
                holder.tv_status.setText("已到样");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                break;
            case 8:
                holder.tv_status.setText("已到样");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                break;

            default:
                break;
        }
        // The commission label appears only when need_commission_apply is 1: live_status 2 and 3
        // share one label, 4 and 5 share a green one, and any other flag value clears the text.
        if (goodDao.need_commission_apply == 1) {
            switch (goodDao.live_status) {
                case 1:
                    holder.tv_status1.setText("待申佣");
                    break;
                case 2:
                    holder.tv_status1.setText("申佣中");
                    break;
                case 3:
                    holder.tv_status1.setText("申佣中");
                    break;
                case 4:
                    holder.tv_status1.setText("已通过");
                    holder.tv_status1.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                    break;
                case 5:
                    holder.tv_status1.setText("已通过");
                    holder.tv_status1.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                    break;
                default:
                    break;
            }
        } else {
            holder.tv_status1.setText("");
        }

        if (goodDao.good_info != null) {
            // white_image wins when it is non-empty; otherwise pict_url is loaded.
            String imgUrl = TextUtils.isEmpty(goodDao.good_info.white_image) ? goodDao.good_info.pict_url : goodDao.good_info.white_image;
            GlideUtils.loadImage(mContext, 3, imgUrl, holder.imageView);
        } else {
            GlideUtils.loadImage(mContext, 3, goodDao.good_info.pict_url, holder.imageView);
        }

        holder.tv_total.setText(goodDao.spec_str);
        // live_type 1 takes its price from price_json or good_info, and every other live_type uses
        // the sku_info and kurangoods branch below. The float price kept here feeds the old-price
        // check.
        if (goodDao.live_type == 1) {
            float price = 0;
            // With no price_json the good's final_price is shown, and the old-price check below
            // compares against it.
            if (goodDao.price_json == null || goodDao.price_json.size() == 0) {
                setPriceTextSize(holder.tv_new_price, goodDao.good_info.final_price);
                if (!TextUtils.isEmpty(goodDao.good_info.final_price)) {
                    price = Float.valueOf(goodDao.good_info.final_price);
                }
            } else {
                // With one entry, its price is both displayed and used for the comparison;
                // Float.valueOf throws NumberFormatException on text that is not a number.
                if (goodDao.price_json.size() == 1) {
                    setPriceTextSize(holder.tv_new_price, StringUtil.numberFormatting(goodDao.price_json.get(0).price));
                    price = Float.valueOf(goodDao.price_json.get(0).price);
                } else if (!TextUtils.isEmpty(goodDao.price_json.get(0).price) && !TextUtils.isEmpty(goodDao.price_json.get(goodDao.price_json.size() - 1).price)) {
                    float a = Float.valueOf(goodDao.price_json.get(goodDao.price_json.size() - 1).price);
                    float b = Float.valueOf(goodDao.price_json.get(0).price);
                    if (a > b) {
                        price = Float.valueOf(goodDao.price_json.get(0).price);
                    } else {
                        price = Float.valueOf(goodDao.price_json.get(goodDao.price_json.size() - 1).price);
                    }


                }
                setPriceTextSize(holder.tv_new_price, StringUtil.numberFormatting(price));

            }

            // The original price is shown struck through only when it is present and higher than
            // the chosen price; with price 29.9 and zk_final_price "49" it appears, with
            // zk_final_price "29.9" it is hidden.
            if (!TextUtils.isEmpty(goodDao.good_info.zk_final_price) && price < Float.valueOf(goodDao.good_info.zk_final_price)) {
                holder.tv_old_price.setText("¥ " + StringUtil.numberFormatting(goodDao.good_info.zk_final_price));
                // Paint.setFlags replaces the whole flag set with strike-through rather than
                // adding to it.
                holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_old_price.setVisibility(View.VISIBLE);
            } else {
                holder.tv_old_price.setVisibility(View.GONE);
            }


        } else {
            // The limit line is cleared and hidden for every live_type other than 1.
            holder.tv_limit_num.setText("");
            holder.tv_limit_num.setVisibility(View.GONE);
            // Price sources are tried in order: sku_info first, then kurangoods whose data_source
            // is 1, then any other kurangoods.
            if (goodDao.sku_info != null) {
                setPriceTextSize(holder.tv_new_price, goodDao.sku_info.kuran_price + "");
                // Both sides are parsed as Double, so zk_final_price has to hold a number on this
                // path.
                if (Double.valueOf(goodDao.sku_info.kuran_price) < Double.valueOf(goodDao.good_info.zk_final_price)) {
                    holder.tv_old_price.setVisibility(View.VISIBLE);
                    holder.tv_old_price.setText("¥" + StringUtil.numberFormatting(goodDao.good_info.zk_final_price + ""));
                    holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.tv_old_price.setVisibility(View.GONE);
                }
            } else if (goodDao.kurangoods != null && goodDao.kurangoods.data_source == 1) {
                // This branch shows good_info.final_price and bases the old price on coupon_amount
                // instead of comparing prices: a coupon that formats to "0" hides it, and any
                // other value shows zk_final_price.
                setPriceTextSize(holder.tv_new_price, goodDao.good_info.final_price);
                if (TextUtils.isEmpty(goodDao.good_info.coupon_amount + "") || "0".equals("" + StringUtil.numberFormatting(goodDao.good_info.coupon_amount + ""))) {
                    holder.tv_old_price.setVisibility(View.GONE);
                } else {
                    holder.tv_old_price.setText("¥ " + goodDao.good_info.zk_final_price);
                    holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // setFlags above left strike-through as the only flag, so anti-aliasing is
                    // switched back on for this text.
                    holder.tv_old_price.getPaint().setAntiAlias(true);//抗锯齿
                    holder.tv_old_price.setVisibility(View.VISIBLE);

                }

            } else if (goodDao.kurangoods != null) {
                // Here kuran_price is displayed; when it is empty neither inner branch runs, so
                // tv_old_price keeps the visibility and text it already had.
                setPriceTextSize(holder.tv_new_price, goodDao.kurangoods.kuran_price);
                if (!TextUtils.isEmpty(goodDao.kurangoods.kuran_price)) {
                    if (Double.valueOf(goodDao.kurangoods.kuran_price) < Double.valueOf(goodDao.good_info.zk_final_price)) {
                        holder.tv_old_price.setVisibility(View.VISIBLE);
                        holder.tv_old_price.setText("¥" + StringUtil.numberFormatting(goodDao.good_info.zk_final_price + ""));
                        holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder.tv_old_price.setVisibility(View.GONE);
                    }
                }
            } else {

                // No price source is set here. The welfare button, icons and start time are still
                // bound below.
            }

        }
        // The welfare row is made visible on every bind, and tv_see_welfare carries its item in
        // the tag so the shared listener knows which good was tapped.
        holder.rl_welfare.setVisibility(View.VISIBLE);
        holder.tv_see_welfare.setTag(goodDao);
        holder.tv_see_welfare.setOnClickListener(onClickListener);

        // good_info.user_type picks the first icon: 0 and 1 each have their own, and any other
        // value gets the third one.
        if (goodDao.good_info.user_type == 0) {
            holder.iv1.setImageResource(R.mipmap.icon_taobao_list);
        } else if (goodDao.good_info.user_type == 1) {
            holder.iv1.setImageResource(R.mipmap.icon_tianmao_list);
        } else {
            holder.iv1.setImageResource(R.mipmap.icon_douyin_list);
        }
        // live_type picks the second icon the same way: 1 and 2 have their own, and every other
        // value shares icon_zhuanchan.
        if (goodDao.live_type == 1) {
            holder.iv2.setImageResource(R.mipmap.icon_pinbo);
        } else if (goodDao.live_type == 2) {
            holder.iv2.setImageResource(R.mipmap.danbo);
        } else {
            holder.iv2.setImageResource(R.mipmap.icon_zhuanchan);
        }

        // start_time must match "yyyy-MM-dd HH:mm:ss"; it is turned into milliseconds, passed back
        // as a string and reformatted as HH:mm, so a start at 20:30:00 shows "20:30 开播".
        holder.tv_time.setText(DateUtils.timeFormat(
                DateUtils.getMillis(goodDao.start_time, "yyyy-MM-dd HH:mm:ss") + "", "HH:mm") + " 开播");
    }

    private SpannableString getStageText(String stage, int sub) {
        SpannableString spannableString = new SpannableString(stage);
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_666)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 3,
                3 + sub, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_666)), 3 + sub,
                stage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableString;
    }

    /**
     * 设置text大小
     */
    private void setPriceTextSize(TextView tv, String txt) {
        // Both null and the literal "null", which concatenating a null produces, clear the view
        // instead of showing a price.
        if (txt != null && !"null".equals(txt)) {
            txt = StringUtil.numberFormatting(txt);
            // Only text with a decimal point gets the two-size split; whole numbers are shown
            // plainly. For "29.9" the point is at index 2, so "29" is drawn large and ".9" small.
            if (txt.contains(".")) {
                tv.setText(priceTextSize(txt, txt.indexOf(".")));
            } else {
                tv.setText(txt);
            }
        } else {
            tv.setText("");
        }
    }

    /**
     * The first sub characters get 18 and the rest up to the end get 12; the true flag makes both
     * sizes dp rather than pixels, so they scale with screen density. sub has to lie between 0 and
     * the string length.
     */
    private SpannableString priceTextSize(String stage, int sub) {
        SpannableString spannableString = new SpannableString(stage);
        int size = stage.length();
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, sub,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), sub, size,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int layoutResId) {
        // Every row inflates item_live_day whatever layoutResId is given.
        View view = mInflater.inflate(R.layout.item_live_day, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Holds the row's views, found once when the row is inflated, so each bind only sets content.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tv_time;
        TextView tv_status;
        TextView tv_status1;
        TextView tv_goods_name;
        TextView tv_new_price;
        TextView tv_old_price;
        TextView tv_limit_num, tv_total;
        private ImageView imageView;
        RelativeLayout rl_welfare;
        TextView tv_see_welfare;
        ImageView iv1, iv2;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_status1 = (TextView) itemView.findViewById(R.id.tv_status1);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_new_price = (TextView) itemView.findViewById(R.id.tv_new_price);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            tv_limit_num = (TextView) itemView.findViewById(R.id.tv_limit_num);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods);
            rl_welfare = (RelativeLayout) itemView.findViewById(R.id.rl_welfare);
            tv_see_welfare = (TextView) itemView.findViewById(R.id.tv_see_welfare);
            iv1 = (ImageView) itemView.findViewById(R.id.iv_shop_type);
            iv2 = (ImageView) itemView.findViewById(R.id.iv_shop_type1);

        }
    }

}
