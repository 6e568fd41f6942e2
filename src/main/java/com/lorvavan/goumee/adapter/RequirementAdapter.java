/*
 * Binds RequirementDao entries into rows that show the name as the title and the value as the
 * content. Dividers follow the position: even positions show div and use the left-margin line
 * params, and odd positions hide div and use the right-margin ones. Both param objects are built
 * once per holder and swapped in on each bind.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.RequirementDao;

import java.text.ParseException;
import java.util.List;

public class RequirementAdapter extends BaseRecyclerAdapter<RequirementDao> {
    public View.OnClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener<RequirementDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public RequirementAdapter(Context context, List<RequirementDao> list) {
        super(context, list);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holders, int i) throws ParseException {
        ViewHolder holder = (ViewHolder) holders;
        RequirementDao dao = mDatas.get(i);
        // E.g. position 4 is even: div is shown and div_line gets an 8dp left margin; position 5
        // hides div and gets an 8dp right margin. This is set on every bind because a holder can
        // move between even and odd positions.
        if (i % 2 == 0) {
            holder.div.setVisibility(View.VISIBLE);
            holder.div_line.setLayoutParams(holder.lp1);
        } else {
            holder.div.setVisibility(View.GONE);
            holder.div_line.setLayoutParams(holder.lp2);
        }
        // Positions 0 and 1 never show div_line; all later positions do.
        if (i == 0 || i == 1) {
            holder.div_line.setVisibility(View.GONE);

        } else {
            holder.div_line.setVisibility(View.VISIBLE);
        }
        // Only the kuran_level_require key is wrapped as a level, e.g. value 3 gives "Lv3及以上";
        // other keys show their value unchanged.
        if ("kuran_level_require".equals(dao.key)) {
            holder.content.setText("Lv" + dao.value + "及以上");
        } else {
            holder.content.setText(dao.value);
        }
        holder.title.setText(dao.name);
    }


    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_requirement, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView title, content;
        View div, div_line;
        RelativeLayout.LayoutParams lp1;
        RelativeLayout.LayoutParams lp2;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
            div = view.findViewById(R.id.div);
            div_line = view.findViewById(R.id.div_line);
            // Both params are full width and 1dp tall, differing only in which side has the 8dp
            // margin.
            lp1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1));
            lp1.leftMargin = DensityUtils.dp2px(8);
            lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1));
            lp2.rightMargin = DensityUtils.dp2px(8);
        }
    }
}
