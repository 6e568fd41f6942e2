/*
 * Binds a list of GoodsInfoDao items to three row layouts chosen from each item's live_group_info.
 * No group info gives a header row that binds nothing. live_type 1 gives the group-buy row, filled
 * field by field here, and any other live_type gives a row handed whole to
 * HomeMallGoodsCommonView. createViewHOldeHolder must map the same type numbers to the same holder
 * classes, because showViewHolder picks its branch by holder class and casts to GroupHolder in the
 * fallback. The group-buy branch works out a commission percentage, a price from price_json or
 * final_price, and a colour scheme from get_status.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.widget.HomeMallGoodsCommonView;

import java.text.ParseException;
import java.util.List;

/**
 * 通用商品布局实现
 */
public class HomeGoodsCommonAdapter extends BaseRecyclerAdapter<GoodsInfoDao> {
    public View.OnClickListener onClickListener;

    /**
     * Formats the price with StringUtil.numberFormatting, then splits at the first '.' so the
     * whole part is large and the dot plus decimals small. If the formatted text is "19.9", index
     * is 2, so "19" is large and ".9" small. Text with no dot is shown as one plain run at the
     * view's own size.
     */
    private void setPriceTextSize(TextView textView, String priceText) {
        String text = StringUtil.numberFormatting(priceText);
        if (text.contains(".")) {
            int index = text.indexOf(".");
            textView.setText(priceTextSize(text, index));
        } else {
            textView.setText(text);
        }
    }

    /**
     * Only forwards to the base adapter; group-buy rows also get their own listener on rl_content
     * in showViewHolder.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener<GoodsInfoDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public HomeGoodsCommonAdapter(Context context, List<GoodsInfoDao> datas) {
        super(context, datas);
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        // The item is read before the holder check, so position must be valid for mDatas even for
        // header rows.
        GoodsInfoDao data = mDatas.get(position);
        // Header rows use a static layout, so nothing is bound.
        if (holder instanceof EmptyHolder) {

        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mallGoodsCommonView.setPosition(position);
            viewHolder.mallGoodsCommonView.populate(data);
        } else {
            // Reached only for live_type 1 rows, whose live_group_info is non-null under
            // getItemViewType, so the dereferences below rely on that mapping.
            GroupHolder groupHolder = (GroupHolder) holder;
            // Overwrites the item's own id with the group record's id in the shared list, so
            // anything reading data.id later sees the group id.
            data.id = data.live_group_info.id;
            // The click handler reads the id back from the tag, so a recycled row opens the item
            // it was last bound to.
            groupHolder.rl_content.setTag(data.id);
            groupHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, GoodsDatailTogetherPlayActivity.class).putExtra("id", v.getTag().toString()));
                }
            });
            // Prefers white_image and falls back to pict_url when white_image is null or empty.
            GlideUtils.loadImage(mContext, 3, TextUtils.isEmpty(data.white_image) ? data.pict_url : data.white_image, groupHolder.iv_goods);
            groupHolder.tv_goods_name.setText(data.title);
            // user_type 0 and 1 get their own badges; every other value, negatives included, shows
            // the icon_douyin_list badge.
            if (data.user_type == 0) {
                groupHolder.iv_flag.setImageResource(R.mipmap.icon_taobao_list);
            } else if (data.user_type == 1) {
                groupHolder.iv_flag.setImageResource(R.mipmap.icon_tianmao_list);
            } else {
                groupHolder.iv_flag.setImageResource(R.mipmap.icon_douyin_list);
            }
            // yj is a rate divided by 100, so 2050 gives 20.5. The kurangoods rate is used when
            // kurangoods exists, its data_source is not 1, and its formatted value is not exactly
            // "0"; otherwise the item's own commission_rate is used.
            float yj = 0;
            if (data.kurangoods != null && data.kurangoods.data_source!=1) {
                if ("0".equals(StringUtil.numberFormatting("" + data.kurangoods.commission_rate / 100f))) {
                    yj = data.commission_rate / 100f;
                } else {
                    yj = data.kurangoods.commission_rate / 100f;
                }
            } else {
                yj = data.commission_rate / 100f;
            }
            // A blank stock hides the limit label rather than printing it with no number.
            if (!TextUtils.isEmpty(data.live_group_info.stock)) {
                groupHolder.tv_limit_num.setText("限量" + data.live_group_info.stock + "件");
                groupHolder.tv_limit_num.setVisibility(View.VISIBLE);
            } else {
                groupHolder.tv_limit_num.setVisibility(View.GONE);
            }
            // A null or empty price_json falls through to final_price below; a single entry shows
            // that entry's price.
            if (data.live_group_info.price_json != null && data.live_group_info.price_json.size() != 0) {
                if (data.live_group_info.price_json.size() == 1) {
                    setPriceTextSize(groupHolder.tv_new_price, data.live_group_info.price_json.get(0).price);
                    groupHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting("" + yj) + "%");
                } else {
                    // With two or more entries only the first and last are compared. If either of
                    // them is null or empty, tv_new_price and tv_commission are left untouched in
                    // this pass.
                    if (!TextUtils.isEmpty(data.live_group_info.price_json.get(0).price) && !TextUtils.isEmpty(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price)) {
                        Float minMuchOldPrice = 0f;
                        Float maxMuchOldPrice = 0f;
                        // Float.valueOf throws NumberFormatException on non-numeric text, and
                        // nothing here catches it. With a first price of "9.9" and a last of
                        // "19.9", 19.9 > 9.9, so "9.9" is shown; equal values take the else branch
                        // and show the last entry.
                        if (Float.valueOf(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price) > Float.valueOf(data.live_group_info.price_json.get(0).price)) {
                            setPriceTextSize(groupHolder.tv_new_price, data.live_group_info.price_json.get(0).price);
                            minMuchOldPrice = Float.valueOf(data.live_group_info.price_json.get(0).price);
                            maxMuchOldPrice = Float.valueOf(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price);
                        } else {
                            setPriceTextSize(groupHolder.tv_new_price, data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price);

                            minMuchOldPrice = Float.valueOf(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price);
                            maxMuchOldPrice = Float.valueOf(data.live_group_info.price_json.get(0).price);
                        }
                        groupHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting("" + yj) + "%");
                    }
                }
            } else {
                setPriceTextSize(groupHolder.tv_new_price, data.final_price);
                groupHolder.tv_commission.setText("佣金" + StringUtil.numberFormatting("" + yj) + "%");
            }
            // The struck-through original price is always zk_final_price, whichever branch set the
            // new price.
            groupHolder.tv_old_price.setText("¥ " + StringUtil.numberFormatting( data.zk_final_price));
            // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is
            // turned back on in the next line.
            groupHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            groupHolder.tv_old_price.getPaint().setAntiAlias(true);
            // get_status 1 uses the color_00bb3d scheme, hides the sign-up count and shows the
            // sign-up start. Any other value uses the color_f43324 scheme, shows the count and
            // shows the deadline. Both branches set the same views, so a recycled row never keeps
            // the other scheme.
            if (data.live_group_info.get_status == 1) {
                groupHolder.tv_new_iv.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                groupHolder.ll_signup_num.setVisibility(View.GONE);
                groupHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                groupHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                // start_time is read with the pattern yyyy-MM-dd HH:mm:ss via DateUtils.getMillis,
                // turned into a string and re-rendered by timeFormat as yyyy.MM.dd HH:mm.
                if (!TextUtils.isEmpty(data.live_group_info.end_time_format)) {
                    groupHolder.tv_end_time.setText("报名开始："  + DateUtils.timeFormat( DateUtils.getMillis(data.live_group_info.start_time, "yyyy-MM-dd HH:mm:ss")+"", "yyyy.MM.dd HH:mm"));
                } else {
                    groupHolder.tv_end_time.setText("");
                }
                groupHolder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                groupHolder.tv_commission.setBackgroundResource(R.drawable.circle_15_00bb3d);
            } else {
                groupHolder.ll_signup_num.setVisibility(View.VISIBLE);
                groupHolder.tv_new_iv.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                groupHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                groupHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                // Same conversion as the start time, applied to end_time.
                if (!TextUtils.isEmpty(data.live_group_info.end_time_format)) {
                    groupHolder.tv_end_time.setText("报名截止:" + DateUtils.timeFormat( DateUtils.getMillis(data.live_group_info.end_time, "yyyy-MM-dd HH:mm:ss")+"", "yyyy.MM.dd HH:mm"));
                } else {
                    groupHolder.tv_end_time.setText("");
                }
                groupHolder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_ff7810));
                groupHolder.tv_commission.setBackgroundResource(R.drawable.circle_15_red);
            }
            // The live_time background is applied on every bind, whatever the status.
            groupHolder.live_time.setBackgroundResource(R.drawable.circle_bottom_4dp_pin);
            // setProgress clamps to the current max, so setting this item's max first keeps its
            // count from being cut to the previous row's max. A count of 12 with a max of 50 fills
            // 24% and the label reads (12/50).
            groupHolder.tv_signup_rate.setMax(data.live_group_info.max_usercount);
            groupHolder.tv_signup_rate.setProgress(data.live_group_info.usercount);
            groupHolder.tv_signup_rate.setVisibility(View.VISIBLE);
            groupHolder.tv_sign_up_num.setText("已报名  (" + data.live_group_info.usercount + "/" + data.live_group_info.max_usercount + ")");
            // Live_time is cleared when empty, so a recycled row does not keep the previous
            // item's text.
            if (!TextUtils.isEmpty(data.live_group_info.live_time)) {
                groupHolder.live_time.setText(DateUtils.timeFormat( DateUtils.getMillis(data.live_group_info.live_time, "yyyy-MM-dd HH:mm:ss")+"", "MM.dd HH:mm") + " 开播");
            } else {
                groupHolder.live_time.setText("");
            }

        }
    }

    /**
     * Characters [0, index) get 18 and [index, end) get 12; the true flag makes AbsoluteSizeSpan
     * read the sizes as dip. index must lie within 0..length or setSpan throws.
     */
    private SpannableString priceTextSize(String text, int index) {
        int bigTextSize = 18;
        int smallTextSize = 12;
        SpannableString priceSpannableString = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan0, sizeSpan1;
        int length = text.length();
        sizeSpan0 = new AbsoluteSizeSpan(bigTextSize, true);
        sizeSpan1 = new AbsoluteSizeSpan(smallTextSize, true);
        priceSpannableString.setSpan(sizeSpan0, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannableString.setSpan(sizeSpan1, index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSpannableString;
    }

    /**
     * Every character but the last gets 18dp and the last gets 13dp, so "12x" shows "12" large and
     * "x" small. text must not be empty, since that gives a span end of -1.
     */
    private SpannableString getStageText(String text) {
        int bigTextSize = 18;
        int smallTextSize = 13;
        SpannableString priceSpannableString = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan0, sizeSpan1;
        int length = text.length();
        sizeSpan0 = new AbsoluteSizeSpan(bigTextSize, true);
        sizeSpan1 = new AbsoluteSizeSpan(smallTextSize, true);
        priceSpannableString.setSpan(sizeSpan0, 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannableString.setSpan(sizeSpan1, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSpannableString;
    }

    /**
     * The first three characters get text_999, the next txtLen get color_cf3c42, and the rest get
     * text_999 again. With "abc12def" and txtLen 2, only "12" is accented. text must be at least 3
     * + txtLen long or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString getStageText(String text, int txtLen) {
        SpannableString priceSpannableString = new SpannableString(text);
        ForegroundColorSpan sizeSpan0, sizeSpan1;
        int length = text.length();
        sizeSpan0 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
        sizeSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42));
        priceSpannableString.setSpan(sizeSpan0, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannableString.setSpan(sizeSpan1, 3, 3 + txtLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 3 + txtLen, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return priceSpannableString;
    }

    /**
     * viewType 2 and 1 get their own layouts; any other value, including the 3 from
     * getItemViewType, gets new_goods_head and an EmptyHolder.
     */
    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerViewHolder holder;
        if (viewType == 2) {
            View view = mInflater.inflate(R.layout.home_item_home_layout, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == 1) {
            View view = mInflater.inflate(R.layout.home_item_list_playtogerther, parent, false);
            holder = new GroupHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.new_goods_head, parent, false);
            holder = new EmptyHolder(view);
        }
        return holder;
    }

    /**
     * The type depends only on live_group_info: null gives 3, live_type 1 gives 1, and anything
     * else gives 2. An item whose live_type is 0 renders through HomeMallGoodsCommonView.
     */
    @Override
    public int getItemViewType(int position) {
        GoodsTypeDao goodsTypeDao = mDatas.get(position).live_group_info;
        if (goodsTypeDao != null && goodsTypeDao.live_type == 1) return 1;
        else if (goodsTypeDao != null && goodsTypeDao.live_type != 1) return 2;
        return 3;
    }

    /**
     * Holder for type 2 rows; all binding goes through the single mallgoodsview child.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        HomeMallGoodsCommonView mallGoodsCommonView;


        public ViewHolder(View itemView) {
            super(itemView);
            mallGoodsCommonView = itemView.findViewById(R.id.mallgoodsview);


        }
    }

    public class EmptyHolder extends BaseRecyclerViewHolder {
        ImageView iv_goods;

        public EmptyHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Looks up the group-buy row's views once per inflated row, so showViewHolder can rebind them
     * without searching again.
     */
    public class GroupHolder extends BaseRecyclerViewHolder {
        RelativeLayout rl_content;
        ImageView iv_goods;
        ImageView iv_flag;
        TextView tv_commission;
        TextView tv_new;
        TextView tv_goods_name;
        TextView tv_limit_num;
        TextView tv_new_price;
        TextView tv_old_price;
        TextView live_time;
        TextView tv_end_time;
        ProgressBar tv_signup_rate;
        TextView tv_sign_up_num;
        LinearLayout ll_signup_num;
        TextView tv_new_iv;

        public GroupHolder(View itemView) {
            super(itemView);
            rl_content = itemView.findViewById(R.id.rl_content);
            iv_goods = itemView.findViewById(R.id.iv_goods);
            iv_flag = itemView.findViewById(R.id.iv_flag);
            tv_commission = itemView.findViewById(R.id.tv_commission);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_limit_num = itemView.findViewById(R.id.tv_limit_num);
            tv_new_price = itemView.findViewById(R.id.tv_new_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            live_time = itemView.findViewById(R.id.live_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            tv_signup_rate = itemView.findViewById(R.id.tv_signup_rate);
            tv_sign_up_num = itemView.findViewById(R.id.tv_sign_up_num);
            tv_new = itemView.findViewById(R.id.tv_new);
            ll_signup_num = itemView.findViewById(R.id.ll_signup_num);
            tv_new_iv = itemView.findViewById(R.id.tv_new_iv);
        }
    }

    /**
     * Builds an outlined label with 9sp text, 10px side padding, a 15px right margin, a 30px
     * height and a 1px border with 3px corners.
     */
    private TextView addText(String text) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 0, 10, 0);
        // The cast holds because LinearLayout.LayoutParams were set just above; the margin takes
        // effect when they are set again.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, 0, 15, 0);
        textView.setLayoutParams(layoutParams);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setHeight(30);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(3);
        textView.setTextSize(9);
        gradientDrawable.setColor(Color.parseColor("#00FFFFFF"));
        // "New#FF8800" splits to "New" and "FF8800", and the colour is rebuilt with a leading '#'.
        // Text ending in '#' splits to one part, so strings[1] throws. A part that is not valid
        // hex makes parseColor throw IllegalArgumentException.
        if (text.contains("#")) {
            String[] strings = text.split("#");
            textView.setText(strings[0]);
            gradientDrawable.setStroke(1, Color.parseColor("#" + strings[1]));
            textView.setTextColor(Color.parseColor("#" + strings[1]));
        } else {
            textView.setText(text);
            textView.setTextColor(Color.parseColor("#E3375D"));
            gradientDrawable.setStroke(1, Color.parseColor("#E3375D"));
        }
        textView.setBackgroundDrawable(gradientDrawable);
        return textView;
    }
}
