/*
 * Binds the goods rows nested inside one shop card: image, title, a price label, a formatted
 * price, a commission percentage and an estimated earning. Every row root carries the same shopId
 * tag and the shared listener, so tapping any goods row acts on the shop. showViewHolder picks a
 * pricing branch from live_group_info.live_type and chooses between the kurangoods rate and the
 * goods' own rate. It then passes prices to setPriceTextSize, which formats them and draws the
 * integer part larger through priceTextSize. Rates are divided by 100 before display, so a
 * commission_rate of 1550 becomes 15.5 before formatting.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.GoodsInfoDao;
import com.lorvavan.goumee.dao.GoodsTypeDao;
import com.lorvavan.goumee.widget.RoundSmImageView;

import java.text.ParseException;
import java.util.List;

public class BrandGoodsAdapter extends BaseRecyclerAdapter<GoodsInfoDao> {

    public View.OnClickListener onClickListener;
    /**
     * Set as the tag on every row root; a listener reading the tag gets the shop's id whichever
     * goods row was tapped.
     */
    public String shopId;

    @Override
    public void setOnItemClickListener(OnItemClickListener<GoodsInfoDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public BrandGoodsAdapter(Context context, List<GoodsInfoDao> mDatas, View.OnClickListener listener, String shopId) {
        super(context, mDatas);
        this.onClickListener = listener;
        this.shopId = shopId;
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseHolder, int position) throws ParseException {
        // Holders of any other type are left untouched.
        if (baseHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) baseHolder;
            GoodsInfoDao dao = mDatas.get(position);
            holder.rl_root.setTag(shopId);
            holder.rl_root.setOnClickListener(onClickListener);
            // Prefers white_image and falls back to pict_url when it is null or empty.
            GlideUtils.loadImage(mContext, 3, TextUtils.isEmpty(dao.white_image) ? dao.pict_url : dao.white_image, holder.iv_goods);
            holder.title.setText(dao.title);
            float commission = 0.00f;
            GoodsTypeDao dao1 = mDatas.get(position).live_group_info;
            // live_type 1 is a group-live price; other types show the regular price. With a null
            // live_group_info the price views are cleared.
            if (dao1 != null && dao1.live_type == 1) {
                holder.tv_new_flag.setText("拼播价");
                if (dao.kurangoods != null && dao.kurangoods.data_source != 1) {
                    // The kurangoods rate is used unless its formatted value after dividing by 100
                    // is "0" or its data source is 1; in those cases the goods' own rate applies.
                    if ("0".equals(StringUtil.numberFormatting("" + (float) dao.kurangoods.commission_rate / 100))) {
                        commission = (float) dao.commission_rate / 100;
                        int len = (commission + "%").length();
                    } else {
                        commission = (float) dao.kurangoods.commission_rate / 100;
                        int len = (commission + "%").length();
                    }
                } else {
                    commission = (float) dao.commission_rate / 100;
                    int len = (commission + "%").length();
                }

                holder.tv_commission.setText("佣金" + StringUtil.numberFormatting("" + commission) + "%");
                // With no price_json entries the final price is shown; with one entry, that
                // entry's price; with several, the lower of the first and last. Example: first
                // "39.9" and last "49.9" compare as 49.9 > 39.9, so 39.9 is shown.
                if (dao.live_group_info.price_json == null || dao.live_group_info.price_json.size() == 0) {
                    setPriceTextSize(holder.tv_new_price, dao.final_price);
                } else if (dao.live_group_info.price_json.size() == 1) {
                    setPriceTextSize(holder.tv_new_price, dao.live_group_info.price_json.get(0).price);
                } else {
                    // If either end price is empty nothing is written, so tv_new_price keeps its
                    // previous text; a non-numeric price makes Float.valueOf throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(dao.live_group_info.price_json.get(0).price) && !TextUtils.isEmpty(dao.live_group_info.price_json.get(dao.live_group_info.price_json.size() - 1).price)) {
                        if (Float.valueOf(dao.live_group_info.price_json.get(dao.live_group_info.price_json.size() - 1).price) > Float.valueOf(dao.live_group_info.price_json.get(0).price)) {
                            setPriceTextSize(holder.tv_new_price, dao.live_group_info.price_json.get(0).price);
                            float first = Float.valueOf(dao.live_group_info.price_json.get(0).price);
                            float last = Float.valueOf(dao.live_group_info.price_json.get(dao.live_group_info.price_json.size() - 1).price);
                        } else {
                            setPriceTextSize(holder.tv_new_price, dao.live_group_info.price_json.get(dao.live_group_info.price_json.size() - 1).price);
                            float first = Float.valueOf(dao.live_group_info.price_json.get(dao.live_group_info.price_json.size() - 1).price);
                            float last = Float.valueOf(dao.live_group_info.price_json.get(0).price);
                        }
                    }
                }

                // Shows the kurangoods commission when kurangoods is present.
                holder.tv_old_price.setText(dao.kurangoods != null ? "约赚¥" + StringUtil.numberFormatting(dao.kurangoods.show_commission) : "");
            } else if (dao1 != null && dao1.live_type != 1) {
                // Non-group live types show the kurangoods show_price, or final_price when
                // kurangoods is absent or from data source 1.
                holder.tv_new_flag.setText("库然价");
                holder.tv_old_price.setText(dao.kurangoods != null ? "约赚¥" + StringUtil.numberFormatting(dao.kurangoods.show_commission) : "");
                if (dao.kurangoods == null || dao.kurangoods.data_source == 1) {
                    setPriceTextSize(holder.tv_new_price, dao.final_price);
                    commission = (float) dao.commission_rate / 100;
                    holder.tv_commission.setText("佣金" + StringUtil.numberFormatting(commission + "") + "%");
                } else {
                    // In this branch the raw kurangoods rate is formatted and compared with "0"
                    // before any division, so a zero rate falls back to the goods' own rate.
                    if (!"0".equals(StringUtil.numberFormatting("" + dao.kurangoods.commission_rate))) {
                        commission = (float) dao.kurangoods.commission_rate / 100;
                        holder.tv_commission.setText("佣金" + StringUtil.numberFormatting("" + commission) + "%");

                    } else {
                        commission = (float) dao.commission_rate / 100;
                        holder.tv_commission.setText("佣金" + StringUtil.numberFormatting("" + commission) + "%");
                    }
                    // If show_price is an object that is null, the concatenation yields "null",
                    // which setPriceTextSize turns into empty text.
                    setPriceTextSize(holder.tv_new_price, "" + dao.kurangoods.show_price);
                }
            } else {
                // Without group info all four price views are cleared so a recycled holder shows
                // no stale price.
                holder.tv_new_flag.setText("");
                holder.tv_old_price.setText("");
                holder.tv_new_price.setText("");
                holder.tv_commission.setText("");
            }

        }
    }

    /**
     * 加工显示价格
     */
    private void setPriceTextSize(TextView textView, String str) {
        // Null and the literal string "null" both clear the view. Otherwise the formatted string
        // is split at its first dot when it has one, so "39.9" shows "39" at 18dp and ".9" at
        // 12dp, while a whole number keeps the layout's own size.
        if (str != null && !"null".equals(str)) {
            str = StringUtil.numberFormatting(str);
            if (str.contains(".")) {
                SpannableString spannableString = priceTextSize(str, str.indexOf("."));
                textView.setText(spannableString);
            } else {
                textView.setText(str);
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * The integer part before index is drawn at 18dp; the dot and everything after it at 12dp.
     */
    private SpannableString priceTextSize(String str, int index) {//index:字符串的第一个.的位置
        SpannableString spannableString = new SpannableString(str);
        int length = str.length();
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int type) {
        View view = mInflater.inflate(R.layout.item_brand_goods, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the goods row's views; title comes from the tv_goods_name id.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        RoundSmImageView iv_goods;
        TextView title;
        TextView tv_new_flag;
        TextView tv_old_price;
        TextView tv_new_price;
        TextView tv_commission;
        RelativeLayout rl_root;

        public ViewHolder(View inflate) {
            super(inflate);
            iv_goods = inflate.findViewById(R.id.iv_goods);
            title = inflate.findViewById(R.id.tv_goods_name);
            tv_new_price = inflate.findViewById(R.id.tv_new_price);
            tv_commission = inflate.findViewById(R.id.tv_commission);
            tv_new_flag = inflate.findViewById(R.id.tv_new_flag);
            tv_old_price = inflate.findViewById(R.id.tv_old_price);
            rl_root = inflate.findViewById(R.id.rl_root);
        }
    }

    /**
     * Appends one item to the shared list without notifying the adapter.
     */
    public void setData(GoodsInfoDao dao) {
        this.mDatas.add(dao);
    }
}
