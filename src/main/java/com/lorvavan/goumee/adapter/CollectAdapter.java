/*
 * Binds a RecyclerView list of collected items to one of two row layouts. getItemViewType checks
 * each item's live_group_info to pick type 1 (group row, GroupHolder) or type 2 (goods row,
 * GoodsViewHolder). createViewHOldeHolder inflates the matching layout, and showViewHolder uses
 * instanceof on the holder to choose which branch fills it from the item's good, kurangoods and
 * live_group_info. Prices go through setPriceTextSize, which draws the whole part and the decimals
 * at two text sizes. The cancel button on each row forwards clicks to the listener given to the
 * constructor, while a tap on the row body starts a detail activity directly.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.lorvavan.goumee.dao.CollectItemDao;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDatailTogetherPlayActivity;
import com.lorvavan.goumee.ui.mallgoods.activity.GoodsDetailActivity;
import com.lorvavan.goumee.widget.MallGoodsCommonView;
import com.lorvavan.goumee.widget.RoundSmImageView;

import java.text.ParseException;
import java.util.List;

/**
 * Items live in mDatas from the base class; each CollectItemDao supplies good, kurangoods and
 * live_group_info, and showViewHolder reads good without a null check, so every item needs one.
 */
public class CollectAdapter extends BaseRecyclerAdapter<CollectItemDao>{
    /**
     * One listener shared by the cancel button of every row; when it fires, the clicked view's tag
     * is that row's GoodsInfoDao, set in showViewHolder.
     */
    public View.OnClickListener onClickListener;
    /**
     * Only delegates to the base class and adds no behaviour of its own.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener<CollectItemDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }
    /**
     * The listener is stored before any binding happens, so every holder bound later gets the same
     * instance.
     */
    public CollectAdapter(Context context, List<CollectItemDao> datas, View.OnClickListener onClickListener) {
        super(context, datas);
        this.onClickListener = onClickListener;
    }
    /**
     * Returns 1 only when live_group_info exists, has a non-empty id and has live_type 1; every
     * other case, a missing group included, returns 2. Example: a group with an id and live_type 2
     * gives 2, so that item still shows as a goods row.
     */
    @Override
    public int getItemViewType(int position) {
        GoodsTypeDao live_group_info = mDatas.get(position).live_group_info;
        if (live_group_info!=null&&!TextUtils.isEmpty(live_group_info.id)){
            if (live_group_info.live_type==1)
                return 1;
            else
                return 2;
        }else {
            return 2;
        }
    }
    /**
     * Type 2 inflates the goods layout and any other value, which getItemViewType makes 1,
     * inflates the group layout. The holder class created here decides which branch showViewHolder
     * takes.
     */
    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        if (viewType==2){
            View layout = mInflater.inflate(R.layout.item_collect_goods_new, parent, false);
            return new CollectAdapter.GoodsViewHolder(layout);
        }else {
            View layout = mInflater.inflate(R.layout.item_collcet_group, parent, false);
            return new CollectAdapter.GroupHolder(layout);
        }
    }

    /**
     * Fills one row. Both branches read good and kurangoods, and each branch sets visibility, text
     * and colour on every bind so that a recycled holder does not keep values from the item it
     * showed before.
     */
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        GoodsInfoDao good = this.mDatas.get(position).good;
        // This writes into the item's GoodsInfoDao itself, so the same object, tagged on the
        // cancel button and sent to the detail screen, also carries kurangoods.
        good.kurangoods = this.mDatas.get(position).kurangoods;
        //收藏商品显示排期的开始和结束时间
        if (holder instanceof CollectAdapter.GoodsViewHolder){
            CollectAdapter.GoodsViewHolder homeHolder = (CollectAdapter.GoodsViewHolder) holder;
            // With kurangoods present, the schedule line shows whenever at least one of the two
            // dates is set, and the title drops to one line to leave room for it. With neither
            // date, or with no kurangoods, the schedule line is hidden and the title gets two
            // lines.
            if (good.kurangoods!=null){
                if (TextUtils.isEmpty(good.kurangoods.schedule_start_date)&&TextUtils.isEmpty(good.kurangoods.schedule_end_date)){
                    homeHolder.tv_paiqi.setVisibility(View.GONE);
                    homeHolder.tvName.setMaxLines(2);

                }else {
                    homeHolder.tv_paiqi.setVisibility(View.VISIBLE);
                    homeHolder.tvName.setMaxLines(1);

                    String mContent="";
                    // Only an end date: the text is 至 plus that date. Each date arrives as
                    // yyyy-MM-dd, is turned into milliseconds by DateUtils.getMillis and is
                    // formatted back as yyyy.MM.dd, so the dashes become dots.
                    if (TextUtils.isEmpty(good.kurangoods.schedule_start_date)&&!TextUtils.isEmpty(good.kurangoods.schedule_end_date)){
                        String schedule_end_date = DateUtils.timeFormat("" + DateUtils.getMillis(good.kurangoods.schedule_end_date, "yyyy-MM-dd"), "yyyy.MM.dd");
                        mContent="至"+schedule_end_date;
                        homeHolder.tv_paiqi.setText("直播排期:"+mContent);
                    }else if (!TextUtils.isEmpty(good.kurangoods.schedule_start_date)&&TextUtils.isEmpty(good.kurangoods.schedule_end_date)) {
                        String schedule_start_date = DateUtils.timeFormat("" + DateUtils.getMillis(good.kurangoods.schedule_start_date, "yyyy-MM-dd"), "yyyy.MM.dd");
                        mContent = schedule_start_date+"开始";
                        homeHolder.tv_paiqi.setText("直播排期:"+mContent);

                    }else{
                        String schedule_start_date = DateUtils.timeFormat("" + DateUtils.getMillis(good.kurangoods.schedule_start_date, "yyyy-MM-dd"), "yyyy.MM.dd");
                        String schedule_end_date = DateUtils.timeFormat("" + DateUtils.getMillis(good.kurangoods.schedule_end_date, "yyyy-MM-dd"), "yyyy.MM.dd");
                        mContent=schedule_start_date+"-"+schedule_end_date;
                        homeHolder.tv_paiqi.setText("直播排期:"+mContent);
                    }
                }
            }else {
                homeHolder.tv_paiqi.setVisibility(View.GONE);
                homeHolder.tvName.setMaxLines(2);
            }
            // The tag is the mutated GoodsInfoDao, which is what the shared onClickListener gets
            // back from the view.
            homeHolder.tv_commission.setTag(good);
            homeHolder.tv_commission.setOnClickListener(onClickListener);
            homeHolder.tv_commission.setText("取消收藏");
            // Typeface, colour and background are set again on every bind, so the group layout's
            // cancel button and this one look the same.
            homeHolder.tv_commission.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            homeHolder.tv_commission.setTextColor(mContext.getResources().getColor(R.color.text_666));
            homeHolder.tv_commission.setBackgroundResource(R.drawable.circle_666_kuang);
            // The position is stored as a string and parsed back inside the click handler to look
            // up the CollectItemDao in mDatas.
            homeHolder.rRoot.setTag("" + position);
            homeHolder.rRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live_type extra is 1 when there is no group or when the group's
                    // live_type is 2, and 0 for any other live_type. Example: a group with
                    // live_type 1 sends 0 to GoodsDetailActivity along with good.good.
                    int typeplay = 1;
                    CollectItemDao good = mDatas.get(Integer.valueOf(v.getTag().toString()));
                    if (good.live_group_info!=null){
                        if (good.live_group_info.live_type==2){
                            typeplay = 1;
                        }else {
                            typeplay = 0;
                        }
                    }else{
                        typeplay = 1;
                    }
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goods", good.good).putExtra("live_type",typeplay));
                }
            });


            // kurangoods with is_kuran_selected 1 shows the kuran flag. Otherwise the other label
            // icon is set, and it is visible only when the group exists with live_type 2, hidden
            // in every other case.
            GoodsTypeDao item = this.mDatas.get(position).live_group_info;
            if (good.kurangoods!=null&&good.kurangoods.is_kuran_selected==1){
                homeHolder.iv_label.setImageResource(R.mipmap.kuran_flag);
                homeHolder.iv_label.setVisibility(View.VISIBLE);
            }else {
                homeHolder.iv_label.setImageResource(R.mipmap.home_mfjy_label_icon);
                if (item != null && item.live_type == 2) {
                    homeHolder.iv_label.setVisibility(View.VISIBLE);
                } else if (item != null && item.live_type == 2) {
                    homeHolder.iv_label.setVisibility(View.VISIBLE);
                } else {
                    homeHolder.iv_label.setVisibility(View.GONE);
                }
            }
            // user_type 0 and 1 each pick their own shop icon and add the _300x300.jpg suffix to
            // the image URL; any other user_type picks a third icon and loads the URL unchanged.
            // white_image is used when it is not empty, with pict_url as the fallback.
            if (good.user_type == 0) {
                homeHolder.iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
                GlideUtils.loadImage(mContext,3,TextUtils.isEmpty(good.white_image)?good.pict_url+"_300x300.jpg":good.white_image+"_300x300.jpg",homeHolder.imageView);

            }  else if (good.user_type == 1) {
                homeHolder.iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
                GlideUtils.loadImage(mContext,3,TextUtils.isEmpty(good.white_image)?good.pict_url+"_300x300.jpg":good.white_image+"_300x300.jpg",homeHolder.imageView);
            } else {
                homeHolder.iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
                GlideUtils.loadImage(mContext,3,TextUtils.isEmpty(good.white_image)?good.pict_url:good.white_image,homeHolder.imageView);
            }

            // The title is always shown behind seven leading spaces, in both the one-line and
            // two-line cases.
            homeHolder.tvName.setText("       "+good.title);
            // user_type 2 hides sales with INVISIBLE, which keeps the view's space in the layout.
            // Otherwise a volume of 10000 or more is divided by 10000 before formatting, e.g.
            // 25600 becomes 2.56 and is passed to StringUtil.numberFormattingRoundDown. volume
            // must parse as an int, or Integer.valueOf throws NumberFormatException.
            if (good.user_type==2){
                homeHolder.tvSale.setVisibility(View.INVISIBLE);
            }else {
                if (!TextUtils.isEmpty(good.volume)) {
                    if (Integer.valueOf(good.volume) >= 10000) {
                        double number = Double.valueOf(good.volume) / 10000d;
                        homeHolder.tvSale.setText("月销量" + StringUtil.numberFormattingRoundDown("" + number) + "万件");
                    } else {
                        homeHolder.tvSale.setText("月销量" + good.volume + "件");
                    }
                    homeHolder.tvSale.setVisibility(View.VISIBLE);
                } else {
                    homeHolder.tvSale.setVisibility(View.INVISIBLE);
                }
            }

            // kurangoods prices are used only when kurangoods exists and its data_source is not 1;
            // a data_source of 1 falls through to the good's own prices in the else branch.
            if (good.kurangoods != null && good.kurangoods.data_source != 1) {
                homeHolder.tv_new_flag.setVisibility(View.VISIBLE);
                // For user_type 2, kuran_price is compared with final_price; for other types it is
                // compared with zk_final_price. The struck-through old price shows only when
                // kuran_price is strictly lower. Example: kuran_price 9.9 against zk_final_price
                // 19.9 shows zk_final_price struck through, while equal prices hide it.
                if (good.user_type==2){
                    if (good.kurangoods.kuran_price!=null) {
                        if (Double.valueOf(good.kurangoods.kuran_price) < Double.valueOf(good.final_price)) {
                            homeHolder.tvOldPrice.setVisibility(View.VISIBLE);
                            homeHolder.tvOldPrice.setText("¥" + StringUtil.numberFormatting("" + good.final_price));
                            // setFlags replaces the paint's whole flag set, not just one flag,
                            // which is why anti-aliasing is switched back on right after.
                            homeHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            homeHolder.tvOldPrice.getPaint().setAntiAlias(true);
                        } else {
                            homeHolder.tvOldPrice.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (good.kurangoods.kuran_price!=null) {
                        if (Double.valueOf(good.kurangoods.kuran_price) < Double.valueOf(good.zk_final_price)) {
                            homeHolder.tvOldPrice.setVisibility(View.VISIBLE);
                            homeHolder.tvOldPrice.setText("¥" + StringUtil.numberFormatting("" + good.zk_final_price));
                            homeHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            homeHolder.tvOldPrice.getPaint().setAntiAlias(true);
                        } else {
                            homeHolder.tvOldPrice.setVisibility(View.GONE);
                        }
                    }
                }

                // The coupon box hides when the amount, run through StringUtil.numberFormatting,
                // comes out as "0"; otherwise it shows the formatted amount after a ¥ sign.
                if (TextUtils.isEmpty(""+good.kurangoods.coupon_amount)|| "0".equals("" + StringUtil.numberFormatting("" + good.kurangoods.coupon_amount))) {
                    homeHolder.llCoupon.setVisibility(View.GONE);
                } else {
                    homeHolder.llCoupon.setVisibility(View.VISIBLE);
                    homeHolder.quan_price.setText("¥" + StringUtil.numberFormatting("" + good.kurangoods.coupon_amount));
                }

                float invocationHandellerRate;
                if (!"0".equals(StringUtil.numberFormatting("" + good.kurangoods.commission_rate))) {
                    invocationHandellerRate = good.kurangoods.commission_rate;
                } else {
                    invocationHandellerRate = good.commission_rate;
                }
                // Concatenating show_price with an empty string turns a null into the text "null",
                // which setPriceTextSize treats as empty and clears the view.
                setPriceTextSize(homeHolder.tv_new_price, "" + good.kurangoods.show_price);

            } else {
                // Without kurangoods pricing, final_price is the main price. The struck-through
                // zk_final_price shows only next to a non-zero coupon; with no coupon, both the
                // coupon box and the old price are hidden.
                homeHolder.quan_price.setText("¥" + StringUtil.numberFormatting("" + good.coupon_amount));
                setPriceTextSize(homeHolder.tv_new_price, good.final_price);
                if (TextUtils.isEmpty(""+good.coupon_amount) || "0".equals("" + StringUtil.numberFormatting("" + good.coupon_amount))) {
                    homeHolder.llCoupon.setVisibility(View.GONE);
                    // The text is cleared as well as hidden, so a recycled holder drops the old
                    // price it showed for an earlier item.
                    homeHolder.tvOldPrice.setText("");
                    homeHolder.tvOldPrice.setVisibility(View.GONE);
                } else {
                    homeHolder.llCoupon.setVisibility(View.VISIBLE);
                    homeHolder.tvOldPrice.setText("¥" + StringUtil.numberFormatting("" + good.zk_final_price));
                    homeHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    homeHolder.tvOldPrice.getPaint().setAntiAlias(true);
                    homeHolder.tvOldPrice.setVisibility(View.VISIBLE);
                }
                float invocationHandellerRate = good.commission_rate;
                homeHolder.tv_new_flag.setVisibility(View.GONE);
            }




        }else {
            // This branch is reached only for view type 1, where getItemViewType already required
            // live_group_info to be non-null with a non-empty id. That is why its fields are read
            // here without checks.
            GroupHolder viewHolder = (GroupHolder) holder;
            GoodsTypeDao groupInfoData = this.mDatas.get(position).live_group_info;
            // The group detail screen receives the group id as its "id" extra. It is read back from
            // the tag on click.
            viewHolder.rl_content.setTag(groupInfoData.id);
            viewHolder.tv_commission.setTag(good);
            viewHolder.tv_commission.setOnClickListener(onClickListener);
            viewHolder.tv_commission.setText("取消收藏");
            viewHolder.tv_commission.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            viewHolder.tv_commission.setTextColor(mContext.getResources().getColor(R.color.text_666));
            viewHolder.tv_commission.setBackgroundResource(R.drawable.circle_666_kuang);

            viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, GoodsDatailTogetherPlayActivity.class).putExtra("id", v.getTag().toString()));
                }
            });
            // Unlike the goods row, the group row loads white_image or pict_url with no size
            // suffix added.
            GlideUtils.loadImage(mContext,3,TextUtils.isEmpty(good.white_image)?good.pict_url:good.white_image,viewHolder.iv_goods);
            viewHolder.tv_goods_name.setText(good.title);

            int length = 0;
            if (good.kurangoods != null && good.kurangoods.data_source != 1) {
                if ("0".equals(StringUtil.numberFormatting("" + good.kurangoods.commission / 100f))) {
                    length = ((good.commission_rate / 100f + "%")).length();
                } else {
                    length = ((good.kurangoods.commission_rate / 100f + "%")).length();
                }
            } else {
                length = ((good.commission_rate / 100f + "%")).length();
            }

            // Stock is shown as a limit line only when it is a non-empty string, and the view is
            // hidden otherwise.
            if (!TextUtils.isEmpty(groupInfoData.stock)){
                viewHolder.tv_limit_num.setText("限量" + groupInfoData.stock+" 件");
                viewHolder.tv_limit_num.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_limit_num.setVisibility(View.GONE);
            }
            // With no price tiers, final_price is shown. With one tier, its price is shown. With
            // several tiers, only the first and last are compared and the smaller one is shown.
            // Example: first 29.9 and last 19.9 shows 19.9.
            if (groupInfoData.price_json==null||groupInfoData.price_json.size()==0){
                setPriceTextSize(viewHolder.tv_new_price, good.final_price);
            }else{
                if (groupInfoData.price_json.size()==1) {
                    setPriceTextSize(viewHolder.tv_new_price, groupInfoData.price_json.get(0).price);
                }else {

                    // A null or empty endpoint price skips this block. Float.valueOf
                    // then needs each endpoint price to parse as a number.
                    if (!TextUtils.isEmpty(groupInfoData.price_json.get(0).price) && !TextUtils.isEmpty(groupInfoData.price_json.get(groupInfoData.price_json.size() - 1).price)) {
                        double finalPriceLow = 0;
                        double finalPrice = 0;
                        // Equal endpoints take the else branch and show the last tier's price,
                        // which is the same value.
                        if (Float.valueOf(groupInfoData.price_json.get(groupInfoData.price_json.size() - 1).price) > Float.valueOf(groupInfoData.price_json.get(0).price)) {
                            setPriceTextSize(viewHolder.tv_new_price, groupInfoData.price_json.get(0).price);
                            finalPriceLow = Float.valueOf(groupInfoData.price_json.get(0).price);
                            finalPrice = Float.valueOf(groupInfoData.price_json.get(groupInfoData.price_json.size() - 1).price);
                        } else {
                            setPriceTextSize(viewHolder.tv_new_price, groupInfoData.price_json.get(groupInfoData.price_json.size() - 1).price);
                            finalPriceLow = Float.valueOf(groupInfoData.price_json.get(groupInfoData.price_json.size() - 1).price);
                            finalPrice = Float.valueOf(groupInfoData.price_json.get(0).price);
                        }
                    }
                }
            }
            // zk_final_price goes straight to StringUtil.numberFormatting, with a space after the
            // ¥ sign, unlike the goods row.
            viewHolder.tv_old_price.setText("¥ " + StringUtil.numberFormatting(good.zk_final_price));
            viewHolder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tv_old_price.getPaint().setAntiAlias(true);
            // get_status 1 colours the price labels with color_00bb3d, shows the registration
            // start time and hides the sign-up count. Any other status uses color_f43324 for the
            // prices and color_ff7810 for the time, shows the deadline and shows the count.
            if (groupInfoData.get_status == 1) {
                viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                viewHolder.tv_new_iv.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));
                if (!TextUtils.isEmpty(groupInfoData.end_time_format)) {
                    // start_time is parsed with seconds, yyyy-MM-dd HH:mm:ss, and shown as
                    // yyyy.MM.dd HH:mm, so seconds are dropped.
                    String end_time_str = DateUtils.getMillis(groupInfoData.start_time, "yyyy-MM-dd HH:mm:ss") + "";
                    String time = DateUtils.timeFormat(end_time_str, "yyyy.MM.dd HH:mm");
                    viewHolder.tv_end_time.setText("报名开始：" + time);
                } else {
                    viewHolder.tv_end_time.setText("");
                }
                viewHolder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_00bb3d));

                // The visibility is set in both branches, so a recycled holder shows the count
                // block only for the status that wants it.
                viewHolder.ll_signup_num.setVisibility(View.GONE);
            } else {
                viewHolder.ll_signup_num.setVisibility(View.VISIBLE);
                viewHolder.tv_new.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                viewHolder.tv_new_price.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                viewHolder.tv_new_iv.setTextColor(mContext.getResources().getColor(R.color.color_f43324));
                if (!TextUtils.isEmpty(groupInfoData.end_time_format)) {
                    // end_time goes through the same parse-then-format path as start_time above,
                    // into the deadline label.
                    String end_time_str = DateUtils.getMillis(groupInfoData.end_time, "yyyy-MM-dd HH:mm:ss") + "";
                    String time = DateUtils.timeFormat(end_time_str, "yyyy.MM.dd HH:mm");
                    viewHolder.tv_end_time.setText("报名截止:" + time);
                } else {
                    viewHolder.tv_end_time.setText("");
                }
                viewHolder.tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_ff7810));
            }
            viewHolder.live_time.setBackgroundResource(R.drawable.circle_bottom_4dp_pin);
            // The maximum is set before the progress because ProgressBar clamps progress to the
            // current maximum. Example: max_usercount 50 and usercount 30 fill the bar three
            // fifths and read (30/50).
            viewHolder.tv_signup_rate.setMax(groupInfoData.max_usercount);
            viewHolder.tv_signup_rate.setProgress(groupInfoData.usercount);
            viewHolder.tv_signup_rate.setVisibility(View.VISIBLE);
            viewHolder.tv_sign_up_num.setText("已报名  (" + groupInfoData.usercount + "/" + groupInfoData.max_usercount + ")");
            // An empty live_time clears the text from this view's previous binding.
            if (!TextUtils.isEmpty(groupInfoData.live_time)) {
                // The year is dropped: live_time is parsed with seconds and shown as MM.dd HH:mm,
                // followed by 开播.
                String end_time_str = DateUtils.getMillis(groupInfoData.live_time, "yyyy-MM-dd HH:mm:ss") + "";
                String time = DateUtils.timeFormat(end_time_str, "MM.dd HH:mm");
                viewHolder.live_time.setText(time + " 开播");
            } else {
                viewHolder.live_time.setText("");
            }
        }
    }

    /**
     * A null or the literal text "null" clears the view, which also catches values built as "" +
     * null. Any other price goes through StringUtil.numberFormatting. If the result has a decimal
     * point, the whole part is drawn at 18dp and the point and decimals at 12dp; a result without
     * a point is shown plain.
     */
    private void setPriceTextSize(TextView textView, String price) {
        if(price==null||"null".equals(price)){
            textView.setText("");
        }else{
            price = StringUtil.numberFormatting(price);
            if (price.contains(".")) {
                textView.setText(priceTextSize(price, price.indexOf(".")));
            } else {
                textView.setText(price);
            }
        }

    }

    /**
     * 设置字体大小
     */
    private SpannableString priceTextSize(String text, int startIndex) {
        // Example: "19.90" with startIndex 2 sizes "19" at 18dp and ".90" at 12dp. The true
        // argument makes AbsoluteSizeSpan read the sizes as dip, not pixels.
        SpannableString spannableString = new SpannableString(text);
        int length = text.length();
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(absoluteSizeSpan, 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, startIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Every character but the last is drawn at 18dp and the last one at 13dp; e.g. "12%" gives
     * "12" large and "%" small. An empty string gives a span end of -1, which setSpan rejects with
     * an exception.
     */
    private SpannableString getStageText(String spannString) {
        SpannableString ss = new SpannableString(spannString);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 0, spannString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new AbsoluteSizeSpan(13, true), spannString.length() - 1, spannString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The first three characters get text_999, the next start characters get color_cf3c42, and the
     * rest get text_999 again. The string must be at least start + 3 long. Example: length 8 with
     * start 3 colours 0 to 3, 3 to 6 and 6 to 8.
     */
    private SpannableString getStageText(String spannString,int start) {
        SpannableString ss = new SpannableString(spannString);

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
        ss.setSpan(foregroundColorSpan3, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42));
        ss.setSpan(foregroundColorSpan2, 3, start+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
        ss.setSpan(foregroundColorSpan1, start+3, spannString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Only swaps the list reference and notifies nothing itself. The caller's list object becomes
     * mDatas, so later changes to it show up on the next bind.
     */
    public void setNewData(List<CollectItemDao> data) {
        this.mDatas = data;
    }

    /**
     * Looks up tv_collect, rl_root and tv_mall_tag once, in the view passed to the constructor.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvCollect;
        RelativeLayout rRoot;
        MallGoodsCommonView mallGoodsCommonView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCollect = (TextView) itemView.findViewById(R.id.tv_collect);
            rRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            mallGoodsCommonView = (MallGoodsCommonView) itemView.findViewById(R.id.tv_mall_tag);
        }
    }

    /**
     * View references for item_collect_goods_new, looked up once per inflated row so that each
     * bind in showViewHolder only sets values. tv_paiqi holds the schedule line, which switches
     * tvName between one and two lines.
     */
    public class GoodsViewHolder extends BaseRecyclerViewHolder {
        //标签图
        ImageView iv_label;
        TextView tv_new_flag;
        RoundSmImageView imageView;
        TextView tvName;
        ImageView iv_shop_type;
        TextView tvOldPrice;

        TextView tvSale;
        TextView tv_new_price;
        TextView tv_commission;
        TextView tv_invalid;
        RelativeLayout rRoot;

        LinearLayout llCoupon;
        TextView quan_price;
        TextView tv_paiqi;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            iv_label = (ImageView) itemView.findViewById(R.id.iv_label);
            tv_new_flag = (TextView) itemView.findViewById(R.id.tv_new_flag);
            imageView = (RoundSmImageView) itemView.findViewById(R.id.iv_goods);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            iv_shop_type = (ImageView) itemView.findViewById(R.id.iv_shop_type);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);

            tvSale = (TextView) itemView.findViewById(R.id.tv_sale);
            tv_new_price = (TextView) itemView.findViewById(R.id.tv_new_price);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);
            tv_invalid = (TextView) itemView.findViewById(R.id.tv_invalid);
            rRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);

            //显示券
            llCoupon = (LinearLayout) itemView.findViewById(R.id.ll_coupon);
            quan_price = (TextView) itemView.findViewById(R.id.quan_price);
            //排期
            tv_paiqi = (TextView) itemView.findViewById(R.id.tv_paiqi);
        }
    }

    /**
     * View references for item_collcet_group. rl_content carries the group id as its tag and
     * tv_commission carries the GoodsInfoDao, both set on every bind. tv_signup_rate is a
     * ProgressBar whose range comes from max_usercount.
     */
    public class GroupHolder extends BaseRecyclerViewHolder {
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
        TextView tv_new_iv;
        ProgressBar tv_signup_rate;
        TextView tv_new;
        LinearLayout ll_signup_num;
        TextView tvCollect;

        public GroupHolder(View itemView) {
            super(itemView);

            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_limit_num = (TextView) itemView.findViewById(R.id.tv_limit_num);
            tv_new_price = (TextView) itemView.findViewById(R.id.tv_new_price);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            live_time = (TextView) itemView.findViewById(R.id.live_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            tv_sign_up_num = (TextView) itemView.findViewById(R.id.tv_sign_up_num);
            tv_new_iv = (TextView) itemView.findViewById(R.id.tv_new_iv);
            tv_signup_rate = (ProgressBar) itemView.findViewById(R.id.tv_signup_rate);
            tv_new = (TextView) itemView.findViewById(R.id.tv_new);
            ll_signup_num = (LinearLayout) itemView.findViewById(R.id.ll_signup_num);
            tvCollect = (TextView) itemView.findViewById(R.id.tv_collect);
        }
    }
}
