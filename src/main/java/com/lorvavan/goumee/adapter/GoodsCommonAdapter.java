/*
 * Binds a list of goods records to three row layouts, chosen by each record's live_group_info. A
 * null live_group_info gives a header row that nothing is bound to. A live_type of 1 gives a
 * group-buy row that is filled in here, and any other type passes the record to a
 * MallGoodsCommonView. getItemViewType returns 1, 2 or 3, and createViewHOldeHolder maps 1 to
 * GroupHolder, 2 to ViewHolder and anything else to EmptyHolder, so showViewHolder picks its
 * branch by holder class. Group rows show a commission rate, a price or lowest tier price styled
 * by setPriceTextSize, an original price, a sign-up state and a broadcast time, and a tap opens a
 * group detail screen.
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
import com.lorvavan.goumee.widget.MallGoodsCommonView;

import java.text.ParseException;
import java.util.List;

public class GoodsCommonAdapter extends BaseRecyclerAdapter<GoodsInfoDao> {

    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<GoodsInfoDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public GoodsCommonAdapter(Context context, List<GoodsInfoDao> data) {
        super(context, data);
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder vh, int position) throws ParseException {
        // The record is fetched before the holder type is checked, so header rows still index
        // mDatas even though they use nothing from it.
        GoodsInfoDao data = mDatas.get(position);
        if (vh instanceof EmptyHolder) {
        } else if (vh instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) vh;
            // Rows whose live_type is not 1 are drawn entirely by the custom view, and none of the
            // group fields below apply to them.
            holder.mallGoodsCommonView.populate(data);

        } else {

            // Only live_type 1 records get a GroupHolder from createViewHOldeHolder, and
            // getItemViewType returns 1 only when live_group_info is non-null, so live_group_info
            // can be dereferenced freely below.
            GroupHolder holder = (GroupHolder) vh;
            // The record's own id is overwritten with the group id, which changes the list item
            // itself. The tag then carries that id, so the click handler reads it from the tapped
            // view instead of from a captured position.
            data.id = data.live_group_info.id;
            holder.rl_content.setTag(data.id);
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is turned into a string and sent under the "id" extra to the group
                    // detail screen.
                    mContext.startActivity(new Intent(mContext, GoodsDatailTogetherPlayActivity.class)
                            .putExtra("id", v.getTag().toString()));
                }
            });
            // white_image takes priority, and pict_url is used only when white_image is null or
            // empty.
            if (TextUtils.isEmpty(data.white_image)) {
                GlideUtils.loadImage(mContext, 3, data.pict_url, holder.iv_goods);
            } else {
                GlideUtils.loadImage(mContext, 3, data.white_image, holder.iv_goods);
            }

            holder.tv_goods_name.setText(data.title);
            // user_type 0 and 1 get their own platform icons, and every other value, including
            // negatives, falls through to the third icon.
            if (data.user_type == 0) {
                holder.iv_flag.setImageResource(R.mipmap.icon_taobao_list);
            } else if (data.user_type == 1) {
                holder.iv_flag.setImageResource(R.mipmap.icon_tianmao_list);
            } else {
                holder.iv_flag.setImageResource(R.mipmap.icon_douyin_list);
            }
            //佣金比率
            float rat;
            // The record's own commission_rate is used when there is no kurangoods, when its
            // data_source is 1, or when the kurangoods rate formats to "0". Otherwise the
            // kurangoods rate is used. Dividing by 100f keeps the fraction, so a rate of 1250
            // gives rat 12.5 rather than 12.
            if (data.kurangoods == null || data.kurangoods.data_source == 1) {
                rat = data.commission_rate / 100f;
            } else {
                if("0".equals(StringUtil.numberFormatting(data.kurangoods.commission_rate/100f+""))){
                    rat = data.commission_rate / 100f;
                }else{
                    rat = data.kurangoods.commission_rate / 100f;
                }
                
            }
            //库存上限设置显示
            if (!TextUtils.isEmpty(data.live_group_info.stock)) {
                // Stock is compared as text, so a null or empty value hides the limit label.
                holder.tv_limit_num.setText("限量" + data.live_group_info.stock + "件");
                holder.tv_limit_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_limit_num.setVisibility(View.GONE);
            }
            //根据拼团价格判断是否显示阶梯价
            if (data.live_group_info.price_json == null || data.live_group_info.price_json.size() == 0) {//拼团无阶梯价
                // With no tiers the price comes from final_price, and the same commission text is
                // written in each tier branch.
                setPriceTextSize(holder.tv_new_price, data.final_price);
                holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(rat + "") + "%");
            } else if (data.live_group_info.price_json.size() == 1) {//拼团固定一阶梯价
                setPriceTextSize(holder.tv_new_price, data.live_group_info.price_json.get(0).price);
                holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(rat + "") + "%");
            } else {
                // These checks skip the range when either end price is null or empty, so
                // Float.valueOf only sees present values.
                if (!TextUtils.isEmpty(data.live_group_info.price_json.get(0).price) && !TextUtils.isEmpty(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price)) {
                    float minPrice;
                    float maxPrice;
                    // The first and last tiers are compared as floats and the smaller one is
                    // displayed, so tiers in price_json may run in either order. For example, a
                    // first tier of "39.9" and a last of "29.9" give 29.9 > 39.9 false, so "29.9"
                    // is shown. Equal ends take the else branch and show the last tier.
                    // Float.valueOf throws NumberFormatException on non-numeric text.
                    if (Float.valueOf(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price) > Float.valueOf(data.live_group_info.price_json.get(0).price)) {
                        setPriceTextSize(holder.tv_new_price, data.live_group_info.price_json.get(0).price);
                        minPrice = Float.valueOf(data.live_group_info.price_json.get(0).price);
                        maxPrice = Float.valueOf(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price);
                    } else {
                        setPriceTextSize(holder.tv_new_price, data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price);
                        minPrice = Float.valueOf(data.live_group_info.price_json.get(data.live_group_info.price_json.size() - 1).price);
                        maxPrice = Float.valueOf(data.live_group_info.price_json.get(0).price);
                    }

                    holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(rat + "") + "%");
                }
            }
            //划线价 原价
            holder.tv_old_price.setText("¥ " + StringUtil.numberFormatting(data.zk_final_price));
            //添加中划线
            holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //消除锯齿
            holder.tv_old_price.getPaint().setAntiAlias(true);

            //报名状态
            if (data.live_group_info.get_status == 1) {
                // When get_status is 1, the row uses the green scheme, hides the sign-up count row
                // and labels a start time. Any other value uses the red and orange scheme, shows
                // the count row and labels a deadline. Each branch sets every colour, visibility
                // and background, so a recycled holder never keeps the other state's look.
                holder.tv_new_iv.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                holder.ll_signup_num.setVisibility(View.GONE);
                holder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                holder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                // The parsed millis are passed as a string to timeFormat to get the yyyy.MM.dd
                // HH:mm display form.
                if (!TextUtils.isEmpty(data.live_group_info.end_time_format)) {
                    long expect_timemillis = DateUtils.getMillis(data.live_group_info.start_time, "yyyy-MM-dd HH:mm:ss");
                    holder.tv_end_time.setText("报名开始：" + DateUtils.timeFormat(expect_timemillis + "", "yyyy.MM.dd HH:mm"));
                } else {
                    holder.tv_end_time.setText("");
                }
                holder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                holder.tv_commission.setBackgroundResource(R.drawable.circle_15_00bb3d);
            } else {
                holder.ll_signup_num.setVisibility(View.VISIBLE);
                holder.tv_new_iv.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                holder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                holder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                if (!TextUtils.isEmpty(data.live_group_info.end_time_format)) {
                    long expect_timemillis = DateUtils.getMillis(data.live_group_info.end_time, "yyyy-MM-dd HH:mm:ss");
                    holder.tv_end_time.setText("报名截止:" + DateUtils.timeFormat(expect_timemillis + "", "yyyy.MM.dd HH:mm"));
                } else {
                    holder.tv_end_time.setText("");
                }
                holder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_ff7810));
                holder.tv_commission.setBackgroundResource(R.drawable.circle_15_red);
            }
            holder.live_time.setBackgroundResource(R.drawable.circle_bottom_4dp_pin);
            // The max is set before the progress, so the progress is measured against this row's
            // max_usercount rather than a recycled row's max; ProgressBar clamps progress into
            // 0..max. For example, usercount 12 and max_usercount 50 fill about a quarter of the
            // bar and read (12/50).
            holder.tv_signup_rate.setMax(data.live_group_info.max_usercount);
            holder.tv_signup_rate.setProgress(data.live_group_info.usercount);
            holder.tv_signup_rate.setVisibility(View.VISIBLE);
            holder.tv_sign_up_num.setText("已报名  (" + data.live_group_info.usercount + "/" + data.live_group_info.max_usercount + ")");
            // live_time is cleared when absent, so a recycled holder does not keep the previous
            // item's broadcast time.
            if (!TextUtils.isEmpty(data.live_group_info.live_time)) {
                long expect_timemillis = DateUtils.getMillis(data.live_group_info.live_time, "yyyy-MM-dd HH:mm:ss");
                holder.live_time.setText(DateUtils.timeFormat(expect_timemillis + "", "MM.dd HH:mm") + " 开播");
            } else {
                holder.live_time.setText("");
            }

        }
    }

    /**
     * Both null and the literal text "null" clear the view. Other values go through
     * numberFormatting, and only results containing a decimal point get split font sizes.
     */
    private void setPriceTextSize(TextView textView, String text) {
        if (text == null || "null".equals(text)) {
            textView.setText("");
            return;
        }
        text = StringUtil.numberFormatting(text);
        if (text.contains(".")) {
            int ind = text.indexOf(".");
            textView.setText(priceTextSize(text, ind));
        } else {
            textView.setText(text);
        }

    }


    /**
     * inds is the index of the decimal point, so the point itself goes into the 12dp part. For
     * example, "12.50" with inds 2 shows "12" at 18dp and ".50" at 12dp.
     */
    private SpannableString priceTextSize(String str, int inds) {
        SpannableString spannableString = new SpannableString(str);//创建SpannableString对象
        int len = str.length();
        //使用AbsoluteSizeSpan改变字体大小；
        //0-inds表示的是从0开始至inds位置，这样是表示改变“12.00”的大小
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, inds, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), inds, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * str needs at least one character, because the spans end at length - 1; an empty string gives
     * a negative index and setSpan throws.
     */
    private SpannableString getStageText(String str) {
        SpannableString spannableString = new SpannableString(str);//创建SpannableString对象
        int len = str.length();
        //使用AbsoluteSizeSpan改变字体大小；最后一个字符用小号字
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * This needs str.length() >= 3 + ind so that the red span fits. For example, a length of 8
     * with ind 2 gives grey 0..3, red 3..5 and grey 5..8.
     */
    private SpannableString getStageText(String str, int ind) {
        SpannableString spannableString = new SpannableString(str);//创建SpannableString对象
        int len = str.length();
        //前3个字符和ind之后为灰色，中间ind个字符为红色
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42)), 3, 3 + ind, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999)), ind + 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Holder for the header row, used when live_group_info is null. It looks up an image view, but
     * showViewHolder binds nothing to it.
     */
    public class EmptyHolder extends BaseRecyclerViewHolder {

        ImageView iv_goods;


        public EmptyHolder(View root) {
            super(root);
            iv_goods = (ImageView) root.findViewById(R.id.iv);

        }

    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder vh;
        // viewType 3 from getItemViewType lands in the final branch, as would any other value.
        if (viewType == 2) {
            View view = mInflater.inflate(R.layout.item_home_layout, parent, false);
            vh = new ViewHolder(view);
        } else if (viewType == 1) {
            View view = mInflater.inflate(R.layout.item_list_playtogerther, parent, false);
            vh = new GroupHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.new_goods_head, parent, false);
            vh = new EmptyHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        GoodsTypeDao data = mDatas.get(position).live_group_info;
        // The null check comes first, so a record without live_group_info is never dereferenced
        // and gets type 3.
        if (data != null && data.live_type == 1) {
            return 1;
        } else if (data != null && data.live_type != 1) {
            return 2;
        } else {
            return 3;
        }
    }


    /**
     * Holds the group-buy row's views, looked up once per inflated item_list_playtogerther layout
     * and reused when the row is recycled.
     */
    public class GroupHolder extends BaseRecyclerViewHolder {
        RelativeLayout rl_content;

        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_commission;
        TextView tv_limit_num;
        TextView tv_new_price;
        TextView tv_old_price;
        ImageView iv_flag;
        TextView tv_end_time;
        TextView tv_sign_up_num;
        TextView live_time;
        ProgressBar tv_signup_rate;
        TextView tv_new;
        LinearLayout ll_signup_num;
        TextView tv_new_iv;


        public GroupHolder(View root) {
            super(root);
            rl_content = (RelativeLayout) root.findViewById(R.id.rl_content);
            iv_goods = (ImageView) root.findViewById(R.id.iv_goods);
            tv_goods_name = (TextView) root.findViewById(R.id.tv_goods_name);
            tv_commission = (TextView) root.findViewById(R.id.tv_commission);
            tv_limit_num = (TextView) root.findViewById(R.id.tv_limit_num);
            tv_new_price = (TextView) root.findViewById(R.id.tv_new_price);
            tv_old_price = (TextView) root.findViewById(R.id.tv_old_price);
            live_time = (TextView) root.findViewById(R.id.live_time);
            tv_end_time = (TextView) root.findViewById(R.id.tv_end_time);
            tv_sign_up_num = (TextView) root.findViewById(R.id.tv_sign_up_num);
            iv_flag = (ImageView) root.findViewById(R.id.iv_flag);
            tv_signup_rate = (ProgressBar) root.findViewById(R.id.tv_signup_rate);
            tv_new = (TextView) root.findViewById(R.id.tv_new);
            ll_signup_num = (LinearLayout) root.findViewById(R.id.ll_signup_num);
            tv_new_iv = (TextView) root.findViewById(R.id.tv_new_iv);
        }

    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        MallGoodsCommonView mallGoodsCommonView;

        public ViewHolder(View root) {
            super(root);
            mallGoodsCommonView = (MallGoodsCommonView) root.findViewById(R.id.mallgoodsview);

        }

    }

    /**
     * Builds a small outlined tag chip. A tag such as "Hot#3366FF" shows "Hot" and uses #3366FF
     * for both the border and the text; only the first two parts of the split are read. A tag
     * without "#" uses #E3375D. Padding, margin and height are raw pixels, while text size 9 is in
     * sp.
     */
    private TextView addText(String tag) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置TextView上下左右边框的距离
        tv.setPadding(10, 0, 10, 0);
        // The params are read back and changed after being set, so the margin lands on the same
        // LinearLayout params the view carries.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tv.getLayoutParams();
        p.setMargins(0, 0, 15, 0);
        tv.setLayoutParams(p);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(30);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(3);
        tv.setTextSize(9);
        // Alpha 00 makes the fill transparent, so only the stroke shows.
        drawable.setColor(Color.parseColor("#00FFFFFF"));
        if (tag.contains("#")) {
            String[] tags = tag.split("#");
            tv.setText(tags[0]);
            drawable.setStroke(1, Color.parseColor("#" + tags[1]));
            tv.setTextColor(Color.parseColor("#" + tags[1]));
        } else {
            tv.setText(tag);
            tv.setTextColor(Color.parseColor("#E3375D"));
            drawable.setStroke(1, Color.parseColor("#E3375D"));
        }
        tv.setBackgroundDrawable(drawable);
        return tv;
    }

}
