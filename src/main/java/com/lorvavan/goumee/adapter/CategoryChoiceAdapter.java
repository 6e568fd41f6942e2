/*
 * Shows a grid of selectable category cells, each a framed box with an icon and a name taken from
 * a ClassificationDao, where a true ischeck flag turns the frame, icon and text red.
 * createViewHOldeHolder inflates each cell, and its ViewHolder fixes the cell width once.
 * showViewHolder binds a row by tagging the cell with its position and attaching the shared
 * onClickListener, then setUI paints it. Nothing here changes ischeck, so a new look needs the
 * data updated and refreshed, for example through setDate.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.ClassificationDao;

import java.text.ParseException;
import java.util.List;

public class CategoryChoiceAdapter extends BaseRecyclerAdapter<ClassificationDao> {

    /**
     * Shared by every cell. The handler can read the clicked index from the view's tag, for
     * example "3" for the fourth cell. It must be assigned before rows are bound, since a cell
     * only picks it up in showViewHolder.
     */
    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<ClassificationDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public CategoryChoiceAdapter(Context context, List<ClassificationDao> zjBeanList) {
        super(context, zjBeanList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder viewHolder, int position) throws ParseException {
        // The cast relies on createViewHOldeHolder producing this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        ClassificationDao know = mDatas.get(position);
        // The index is stored as a String, so a listener has to parse it to get the int back.
        holder.rl.setTag(position + "");
        holder.rl.setOnClickListener(onClickListener);
        setUI(position, holder);
    }

    /**
     * The frame depends only on ischeck. The icon and text color are chosen by the item's position
     * in the list, not by which item it is, so reordering the list changes which icon a name gets.
     */
    private void setUI(int position, ViewHolder holder) {
        ClassificationDao know = mDatas.get(position);
        if (know.ischeck) {
            holder.rl.setBackgroundResource(R.drawable.circle_3dp_red_kuang);
        } else {
            holder.rl.setBackgroundResource(R.drawable.circle_3dp_gray_kuang);
        }
        holder.tvName.setText(know.name);
        // Only positions 0 to 10 have a case. A cell at position 11 or beyond gets no icon or
        // color here and keeps whatever its holder last showed. Each case shows a _choice icon
        // with red text when checked, and an _unchoice icon with text_333 text otherwise.
        switch (position) {
            case 0:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.meizhuanggehu_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.meizhuanggehu_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 1:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.meishi_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.meishi_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 2:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.jujia_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.jujia_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 3:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.muying_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.muying_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 4:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.zhubao_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.zhubo_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 5:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.jiadian_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.jiadian_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 6:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.chepin_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.chepin_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;

            case 7:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.nvzhuang_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.nvzhuang_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 8:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.nanzhuang_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.nanzhuang_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 9:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.xiangbao_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.xiangbao_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
            case 10:
                if (know.ischeck) {
                    holder.imageView.setImageResource(R.mipmap.huwaiyundong_choice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    holder.imageView.setImageResource(R.mipmap.huwaiyundong_unchoice);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_333));
                }
                break;
        }
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for inflation; the layout params it produces are replaced in
        // the ViewHolder constructor.
        View view = mInflater.inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Finds the cell's frame, icon and name views once and fixes the frame's size and margins, so
     * binding only has to change content.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        RelativeLayout rl;
        ImageView imageView;
        TextView tvName;
        RelativeLayout.LayoutParams lp;

        public ViewHolder(View itemView) {
            super(itemView);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // Width left after reserving 80dp, split three ways. For example, with sWidth 1080 and
            // dp2px(80) returning 240, each cell is (1080 - 240) / 3 = 280 pixels wide.
            int dp = StaticConstant.sWidth - DensityUtils.dp2px(80);
            lp = new RelativeLayout.LayoutParams(dp / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dp2px(20);
            lp.topMargin = DensityUtils.dp2px(20);
            // The width is computed once per holder, so it reflects sWidth at the moment the
            // holder is created.
            rl.setLayoutParams(lp);
        }

    }

    /**
     * Keeps the given list reference rather than a copy, so later edits to data2 appear on the
     * next refresh. notifyDataSetChanged rebinds every visible cell.
     */
    public void setDate(List<ClassificationDao> data2) {
        mDatas = data2;
        notifyDataSetChanged();
    }
}
