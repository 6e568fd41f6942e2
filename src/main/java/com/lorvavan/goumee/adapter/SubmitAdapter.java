/*
 * Lists the goods of an order being submitted, one row per ShopCartItemDao. Each row shows the
 * name, a platform icon chosen from kuran_good.user_type, the picture, the SKU spec text and a
 * price. The price comes from the SKU when it has a sale price and from the goods otherwise.
 * setPriceTextSize draws it with the integer part larger than the decimal part. Only the last row
 * hides its divider.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.utils.StringUtil;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ShopCartItemDao;
import com.lorvavan.goumee.widget.RoundSmImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 订单提交
 */
public class SubmitAdapter extends BaseRecyclerAdapter<ShopCartItemDao> {
    public View.OnClickListener onClickListener;

     public SubmitAdapter(Context context, List<ShopCartItemDao> datas) {
         super(context, datas);
     }

     @Override
     protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
         final  ViewHolder vh = (ViewHolder) holder;
         final ShopCartItemDao itemDao = mDatas.get(position);
         vh.tvName.setText("       "+itemDao.kuran_good.item_name);
         // user_type 0 and 1 each get their own icon; any other value falls through to the third
         // icon.
         if(itemDao.kuran_good.user_type==0){//淘宝
             vh.iv_shop_type.setImageResource(R.mipmap.icon_taobao_list);
         }else  if(itemDao.kuran_good.user_type==1){//天猫
             vh.iv_shop_type.setImageResource(R.mipmap.icon_tianmao_list);
         }else {
             vh.iv_shop_type.setImageResource(R.mipmap.icon_douyin_list);
         }
         GlideUtils.loadImage(mContext,3,itemDao.kuran_good.pict_url,vh.imageView);
         // A missing sku_info or an empty spec_str sets the spec text to blank rather than leaving
         // text from a recycled row.
         vh.tvGuige.setText(itemDao.sku_info !=null && !TextUtils.isEmpty(itemDao.sku_info.spec_str)?itemDao.sku_info.spec_str:"");
         // The SKU sale price wins when present; otherwise the goods' price is turned into text by
         // concatenation, so a null value arrives as the string "null".
         if(itemDao.sku_info !=null && !TextUtils.isEmpty(itemDao.sku_info.sale_price)){
             setPriceTextSize(vh.tvBuyPrice,itemDao.sku_info.sale_price);
         }else {
             setPriceTextSize(vh.tvBuyPrice,TextUtils.isEmpty(itemDao.kuran_good.sale_price+"")?itemDao.kuran_good.show_price+"":itemDao.kuran_good.sale_price+"");
         }
         // Only the last row hides its divider, so no line is drawn below the final item.
         if(position==mDatas.size()-1){
             vh.div.setVisibility(View.GONE);
         }else {
             vh.div.setVisibility(View.VISIBLE);
         }
     }
    /**
     * Both null and the text "null" blank the view, which covers prices built by concatenating a
     * null value.
     */
    private void setPriceTextSize(TextView textView,
                                  String textStr) {
        if (textStr == null || "null".equals(textStr)) {
            textView.setText("");
        } else {
            // After StringUtil.keepScaleTwo, the first '.' splits the text: for "12.50" the dot is
            // at index 2, so "12" is drawn at 17dp and ".50" at 12dp.
            textStr = StringUtil.keepScaleTwo(textStr);
            int beginNum = 0;
            if(textStr.contains(".")){//包含
                beginNum = textStr.indexOf(".");
                textView.setText(priceTextSize(textStr,beginNum));
            }else {//不包含
                // Text without a dot is drawn entirely at 17dp.
                textView.setText(priceTextSize(textStr));
            }
        }
    }
     /**
      * Applies one 17dp size across the whole string; the sizes are in dp because the second
      * AbsoluteSizeSpan argument is true.
      */
     private SpannableString priceTextSize(String priceStr){
        SpannableString ss = new SpannableString(priceStr);
        int length = priceStr.length();
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17,
                true);
        ss.setSpan(ass, 0,
                length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

     /**
      * beginNum is the index of the first '.', so the characters before it get 17dp and the dot
      * with everything after it gets 12dp.
      */
     private SpannableString priceTextSize(String priceStr,int beginNum){
         SpannableString ss = new SpannableString(priceStr);
         int length = priceStr.length();
         AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17,
                 true);
         ss.setSpan(ass, 0,
                 beginNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(12,
                 true);
         ss.setSpan(ass1, beginNum,
                 length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         return ss;
     }

     @Override
     protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
         View view = mInflater.inflate(R.layout.item_submit_goods, parent, false);
         return new ViewHolder(view);
     }

     public void setData(List<ShopCartItemDao> list) {
         this.mDatas = list;
         notifyDataSetChanged();
     }


     public class ViewHolder extends BaseRecyclerViewHolder {
         View div;
         TextView tv_flag;
         TextView tvGuige;
         TextView tvBuyPrice;
         TextView tvLivePrice;
         RoundSmImageView imageView;
         TextView tvName;
         RelativeLayout rRoot;
         ImageView iv_shop_type;
         TextView tv_paiqi;


          public ViewHolder(View itemView) {
              super(itemView);
              div = itemView.findViewById(R.id.div);
              tv_flag = itemView.findViewById(R.id.tv_flag);
              tvGuige = itemView.findViewById(R.id.tv_guige);
              tvBuyPrice = itemView.findViewById(R.id.tv_buy_price);
              imageView = itemView.findViewById(R.id.iv_goods);
              tvName = itemView.findViewById(R.id.tv_goods_name);
              iv_shop_type = itemView.findViewById(R.id.iv_shop_type);
              tvLivePrice = itemView.findViewById(R.id.tv_live_price);
              rRoot = itemView.findViewById(R.id.rl_root);
              tv_paiqi = itemView.findViewById(R.id.tv_paiqi);
          }
      }
 }
