/*
 * Lists the specification groups of a product, one row per SkuInfoDao. Each row has a title and a
 * GoodsSpecificationsLayout, which receives the group's option list, the shared click listener
 * passed to the constructor, and the row position. The private getStageText helpers build styled
 * text: one sets character sizes, the other sets colours.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.SkuInfoDao;
import com.lorvavan.goumee.widget.GoodsSpecificationsLayout;

import java.text.ParseException;
import java.util.List;

/**
 * 商品规格描述界面adapter
 */
public class SpecificationsAdapter extends BaseRecyclerAdapter<SkuInfoDao> {
    public View.OnClickListener onClickListener;

     @Override
     public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<SkuInfoDao> onItemClickListener) {
         super.setOnItemClickListener(onItemClickListener);
     }

     public SpecificationsAdapter( Context context, List<SkuInfoDao> datas,View.OnClickListener onClickListener) {
         super(context, datas);
         this.onClickListener = onClickListener;
     }

     @Override
     protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
         final  ViewHolder vh = (ViewHolder) holder;
         final SkuInfoDao dao = mDatas.get(position);
         vh.titleTv.setText(dao.name);
         // The same onClickListener instance goes to every row; apart from its option list, the
         // position is the only per-row value handed to the layout.
         vh.history_search_layout.setList(dao.list,onClickListener,position);
     }

     /**
      * Sizes every character except the last at 18dp and the last one at 13dp; for "12.5k", the
      * text "12.5" is 18dp and "k" is 13dp. An empty string gives a span end of -1, which setSpan
      * rejects, so stage must be non-empty.
      */
     private SpannableString getStageText(String stage) {
         SpannableString ss = new SpannableString(stage);
         int length = stage.length();
         AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
         ss.setSpan(ass, 0, stage.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(13, true);
         ss.setSpan(ass1, stage.length() - 1, stage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         return ss;
     }

     /**
      * Colours the first three characters with text_999, the next type characters with
      * color_cf3c42, and the rest with text_999 again. For "abc12de" with type 2, "abc" and "de"
      * take text_999 and "12" takes color_cf3c42. stage must be at least 3 + type characters long,
      * or setSpan throws.
      */
     private SpannableString getStageText(String stage, int type) {
         SpannableString ss = new SpannableString(stage);
         int length = stage.length();
         ForegroundColorSpan ass = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
         ss.setSpan(ass, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         int last = 3 + type;
         ForegroundColorSpan ass1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cf3c42));
         ss.setSpan(ass1, 3, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         ForegroundColorSpan ass2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_999));
         ss.setSpan(ass2, last, stage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         return ss;
     }

     @Override
     protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
         View view = mInflater.inflate(R.layout.goods_specifications, parent, false);
         return new ViewHolder(view);
     }

     public void setData(List<SkuInfoDao> list) {
         this.mDatas = list;
         notifyDataSetChanged();
     }


     public class ViewHolder extends BaseRecyclerViewHolder {
         GoodsSpecificationsLayout history_search_layout;
         TextView titleTv;


          public ViewHolder(View itemView) {
              super(itemView);
             history_search_layout =itemView.findViewById(R.id.history_search_layout);
              titleTv = itemView.findViewById(R.id.title);

          }
      }
 }
