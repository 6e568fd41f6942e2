/*
 * Renders each PlayTogetherDao as a product row: image, title, price, commission rate, stock
 * limit, sign-up deadline or start time, sign-up progress bar and a status badge. Tapping a row
 * opens GoodsDatailTogetherPlayActivity with the item's id. Entries that are null or have an empty
 * id report the FOOT view type but use the same row layout, and rows without a good are blanked.
 * The type string given at construction picks the divider colour, and PlayTogetherAdapter passes
 * its own type down to it. setData replaces the list and setFoot appends one entry; both redraw
 * every row.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lorvavan.goumee.widget.RoundSmImageView;

import java.text.ParseException;
import java.util.List;

public class PlaySecondAdapter extends BaseRecyclerAdapter<PlayTogetherDao> {
    /**
     * View type codes returned by getItemViewType; createViewHOldeHolder inflates the same row
     * layout for either value.
     */
    private static int GOODSDATA = 0x01;
    private static int FOOT = 0x02;
    /**
     * Read on every bind: "2" picks the color_e6afaa divider, and any other value, null included,
     * picks color_ebde2b.
     */
    private String type;

    public View.OnClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener<PlayTogetherDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public PlaySecondAdapter(Context context, List<PlayTogetherDao> list, String type) {
        super(context, list);
        this.type=type;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so the caller's later changes to
     * it appear after the next notify.
     */
    public void setData(List<PlayTogetherDao> datas) {

        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or an entry with an empty id is a foot row; in showViewHolder a null entry
        // gets a null tag and blank fields.
        if (mDatas.get(position) == null || TextUtils.isEmpty(mDatas.get(position).id)) {
            return FOOT;
        } else {
            return GOODSDATA;
        }
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holders, int i) throws ParseException {
        ViewHolder holder = (ViewHolder) holders;
        PlayTogetherDao bean = mDatas.get(i);
        // The id lives on the view so the listener reads the row's current id at click time; each
        // bind re-tags a recycled row, so a click opens the item now shown, not an earlier one.
        holder.rl_content.setTag(bean == null ? null : bean.id);
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no item carry a null tag, so a click on them does nothing.
                if (v.getTag() == null) return;
                mContext.startActivity(new Intent(mContext, GoodsDatailTogetherPlayActivity.class).putExtra("id", v.getTag().toString()));
            }
        });
        // Everything after this point needs good. Without it, the row's fields are cleared so a
        // recycled holder does not keep the image, price and status of the item it showed before.
        if (bean == null || bean.good == null) {
            holder.iv_goods.setImageDrawable(null);
            holder.tv_goods_name.setText("");
            holder.tv_new_price.setText("");
            holder.tv_commission.setText("");
            holder.tv_limit_num.setVisibility(View.GONE);
            holder.tv_end_time.setText("");
            holder.tv_sign_up_num.setText("");
            holder.tv_status.setText("");
            holder.tv_status.setBackgroundResource(0);
            holder.tv_signup_rate.setVisibility(View.GONE);
            holder.iv_shop_type.setImageDrawable(null);
            return;
        }
        // white_image is used when it is non-empty; otherwise pict_url is used.
        GlideUtils.loadImage(mContext,  3, TextUtils.isEmpty(bean.good.white_image) ? bean.good.pict_url : bean.good.white_image, holder.iv_goods);
        holder.tv_goods_name.setText("       " + bean.good.title);

        //佣金
        float fcommission = 0;
        int sumlength = 0;
        float sumprice = 0;
        // The commission percent is the stored rate divided by 100, e.g. 1250 gives 12.5. The
        // good's rate is used when kurangoods is null or its data_source is 1; otherwise
        // kurangoods' rate is used, unless it formats to "0", in which case the good's rate is
        // used again.
        if (bean.kurangoods == null || bean.kurangoods.data_source == 1) {
            fcommission = bean.good.commission_rate / 100f;
            sumlength = (fcommission+"%").length();
        } else {
            if ("0".equals(StringUtil.numberFormatting("" + (bean.kurangoods.commission_rate / 100f)))) {
                fcommission = bean.good.commission_rate / 100f;
                sumlength = (fcommission+"%").length();
            } else {
                fcommission = bean.kurangoods.commission_rate / 100f;
                sumlength = (fcommission+"%").length();
            }
        }
        // A non-empty stock shows the limit badge; otherwise the badge is hidden so a recycled row
        // does not keep an old limit.
        if (!TextUtils.isEmpty(bean.stock)) {
            holder.tv_limit_num.setText("限量" + bean.stock + "件");
            holder.tv_limit_num.setVisibility(View.VISIBLE);
        } else {
            holder.tv_limit_num.setVisibility(View.GONE);
        }
        //价格
        if (bean.price_json == null || bean.price_json.size() == 0) {
            setPriceTextSize(holder.tv_new_price, bean.good.final_price + "");
            sumprice = Float.valueOf(bean.good.final_price);
            holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(fcommission+"") + "%");
        } else if (bean.price_json.size() == 1) {
            setPriceTextSize(holder.tv_new_price, bean.price_json.get(0).price);
            sumprice = Float.valueOf(bean.price_json.get(0).price);
            holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(fcommission + "") + "%");
        } else if (!TextUtils.isEmpty(bean.price_json.get(0).price) && !TextUtils.isEmpty(bean.price_json.get(bean.price_json.size() - 1).price)) {
            if (Float.valueOf(bean.price_json.get(bean.price_json.size() - 1).price) > Float.valueOf(bean.price_json.get(0).price)) {
                setPriceTextSize(holder.tv_new_price, bean.price_json.get(0).price);
                sumprice = Float.valueOf(bean.price_json.get(0).price);
                sumprice = Float.valueOf(bean.price_json.get(bean.price_json.size() - 1).price);
            } else {
                setPriceTextSize(holder.tv_new_price, bean.price_json.get(bean.price_json.size() - 1).price);
                sumprice = Float.valueOf(bean.price_json.get(bean.price_json.size() - 1).price);
                sumprice = Float.valueOf(bean.price_json.get(0).price);
            }
            holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(fcommission + "") + "%");
        }
        if ("2".equals(type)){
            holder.line.setBackgroundColor(  mContext.getResources().getColor(R.color.color_e6afaa));
        }else{
            holder.line.setBackgroundColor(  mContext.getResources().getColor(R.color.color_ebde2b));
        }
        holder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));
        // end_time is parsed with the pattern yyyy-MM-dd HH:mm:ss into millis and reprinted as
        // yyyy.MM.dd HH:mm; status 1 replaces this text with the start time.
        holder.tv_end_time.setText("报名截止:" + DateUtils.timeFormat(DateUtils.getMillis(bean.end_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
        holder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_cf3c42));
        // The bar's max is the sign-up capacity and its progress the sign-up count, e.g. 3 of 10
        // fills 30%. It is shown here and hidden again for status 1.
        holder.tv_signup_rate.setMax(bean.max_usercount);
        holder.tv_signup_rate.setProgress(bean.usercount);
        holder.tv_signup_rate.setVisibility(View.VISIBLE);
        holder.tv_sign_up_num.setText("已报名  (" + bean.usercount + "/" + bean.max_usercount + ")");
        // user_type 0 and 1 each have their own icon; any other value gets the third icon.
        if (bean.good.user_type == 0) {
            holder.iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
        } else if (bean.good.user_type == 1) {
            holder.iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
        } else {
            holder.iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
        }
        // These colours are reset on every bind before the switch, so a recycled row that last
        // showed status 1 returns to color_f43324.
        holder.tv_new_flag.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
        holder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
        holder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
        //状态（ 1、即将开始 2、马上拼 6、拼团失败 8、已报名 9、已满员 ）
        switch (bean.get_status) {
            case 1:
                holder.tv_new_flag.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                holder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                holder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                holder.tv_status.setText("即将开始");
                holder.tv_status.setBackgroundResource(R.drawable.circle_15_unstart);
                holder.tv_end_time.setText("报名开始:" + DateUtils.timeFormat(DateUtils.getMillis(bean.start_time, "yyyy-MM-dd HH:mm:ss") + "", "yyyy.MM.dd HH:mm"));
                holder.tv_signup_rate.setVisibility(View.GONE);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                holder.tv_status.setText("马上拼");
                holder.tv_status.setBackgroundResource(R.drawable.circle_15_red);
                holder.tv_status.setTextColor( mContext.getResources().getColor(R.color.white));
                break;
            case 6:
                holder.tv_status.setText("拼团失败");
                holder.tv_status.setBackgroundResource(R.drawable.circle_15_eda);
                holder.tv_status.setTextColor( mContext.getResources().getColor(R.color.white));
                break;
            case 8:
                holder.tv_status.setText("已报名");
                holder.tv_status.setBackgroundResource(R.drawable.circle_15_eda);
                holder.tv_status.setTextColor( mContext.getResources().getColor(R.color.white));
                break;
            case 9:
                holder.tv_status.setText("已满员");
                holder.tv_status.setBackgroundResource(R.drawable.circle_15_eda);
                holder.tv_status.setTextColor( mContext.getResources().getColor(R.color.white));
                break;
            default:
                break;
        }


    }

    /**
     * Sets all but the last character to 18dp and the last to 13dp, e.g. "12%" gives a large "12"
     * and a small "%". The string needs at least one character, or the first span range is invalid
     * and setSpan rejects it.
     */
    private SpannableString getTextSize(String string) {
        SpannableString spannableString = new SpannableString(string);//展示的内容
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(ass, 0, string.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(ass1, string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);          //字号

        return spannableString;
    }

    /**
     * A null price or the literal "null", which concatenating a null value yields, clears the view
     * instead of showing text.
     */
    private void setPriceTextSize(TextView tv_price, String price) {
        if (price == null || "null".equals(price)) {
            tv_price.setText("");
            return;
        }
        // Formatted text with a decimal point gets split sizing at the point; text without one is
        // set as is.
        String temp = StringUtil.numberFormatting(price);
        if (temp.contains(".")) {
            int position = temp.indexOf(".");
            tv_price.setText(priceTextSize(temp, position));
        } else {
            tv_price.setText(temp);
        }
    }

    /**
     * Text before position is 18dp, and the point plus everything after it is 12dp; "12.50" with
     * position 2 gives a large "12" and a small ".50".
     */
    private SpannableString priceTextSize(String string, int position) {
        SpannableString spannableString = new SpannableString(string);//展示的内容
        int length = string.length();
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(ass, 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(ass1, position, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);          //字号

        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_play_together_second, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Colours the first three characters text_999, the next numlength characters color_cf3c42 and
     * the rest text_999 again; the string must be at least 3 + numlength long.
     */
    private SpannableString getStageText(String string, int numlength) {
        SpannableString spannableString = new SpannableString(string);//展示的内容
        int length = string.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
        spannableString.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42));
        spannableString.setSpan(foregroundColorSpan1, 3, 3 + numlength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
        spannableString.setSpan(foregroundColorSpan2, 3 + numlength, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Appends one entry to the current list and redraws every row; an entry that is null or has an
     * empty id is laid out as a foot row.
     */
    public void setFoot(PlayTogetherDao datas) {
        mDatas.add(datas);
        notifyDataSetChanged();
    }
    /**
     * Looks up each row view once per inflated row so that binding only sets values;
     * tv_signup_rate is a ProgressBar.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        RoundSmImageView iv_goods;
        TextView tv_goods_name, tv_commission, tv_limit_num;
        RelativeLayout rl_content;
        ImageView iv_shop_type;
        TextView tv_new_price, tv_old_price;
        TextView tv_end_time, tv_sign_up_num;
        TextView tv_status,tv_new;
        ProgressBar tv_signup_rate;
        View line;
        TextView tv_new_flag;
        public ViewHolder(View view) {
            super(view);
            rl_content = view.findViewById(R.id.rl_content);
            iv_goods = view.findViewById(R.id.goods);
            iv_shop_type = view.findViewById(R.id.iv_shop_type);
            tv_commission = view.findViewById(R.id.tv_commission);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_limit_num = view.findViewById(R.id.tv_limit_num);
            tv_new_price = view.findViewById(R.id.tv_new_price);
            tv_old_price = view.findViewById(R.id.tv_old_price);
            tv_end_time = view.findViewById(R.id.tv_end_time);
            tv_sign_up_num = view.findViewById(R.id.tv_sign_up_num);
            tv_status = view.findViewById(R.id.tv_status);
            tv_signup_rate = view.findViewById(R.id.tv_signup_rate);
            tv_new= view.findViewById(R.id.tv_new);
            line= view.findViewById(R.id.v_line);
            tv_new_flag= view.findViewById(R.id.tv_new_flag);
        }
    }
}
