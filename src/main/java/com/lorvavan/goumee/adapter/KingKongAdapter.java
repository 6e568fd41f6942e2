/*
 * Lays out image tiles from ItemContentDao items, each with a text label. showViewHolder sizes
 * every tile's image from StaticConstant.sWidth, the column count and the w:h ratio given to the
 * constructor. It then loads dao.imgUrl through GlideUtils and tags the image with its item, so
 * the one shared onClickListener can tell which tile was tapped. createViewHOldeHolder always
 * inflates item_kingkong, and the inner ViewHolder looks up that layout's views once.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;

import java.text.ParseException;
import java.util.List;

public class KingKongAdapter extends BaseRecyclerAdapter<ItemContentDao> {
    /**
     * Tiles per row; 0 gives each image a width of sWidth - 30 instead of a share of the row.
     */
    private int column;
    /**
     * w and h act only as a ratio, since only h / w enters the height; a w of 0 lets the height
     * wrap the content.
     */
    private int w;
    private int h;
    public View.OnClickListener onClickListener;
    private String colorValue;
    private int type;

    @Override
    public void setOnItemClickListener(OnItemClickListener<ItemContentDao> itemClickListener) {
        super.setOnItemClickListener(itemClickListener);
    }

    public KingKongAdapter(Context context, List<ItemContentDao> listData, int column, int w, int h,
                           View.OnClickListener onClickListener, String colorValue) {
        super(context, listData);
        this.column = column;
        this.w = w;
        this.h = h;
        this.colorValue = colorValue;
        this.onClickListener = onClickListener;
    }

    public void setType(int type){
        this.type = type;
    }
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) throws ParseException {
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        ItemContentDao dao = mDatas.get(i);
        // Example with sWidth 1080 and column 4: (1080 - 16 - 4 * 5) / 4 = 1044 / 4 = 261 pixels.
        int width = column == 0 ? StaticConstant.sWidth - 30 : (StaticConstant.sWidth - 16 - (column * 5)) / column;
        // h is multiplied before dividing by w so integer division loses less; with w 3, h 2 and
        // width 261 the height is 522 / 3 = 174. Testing w for 0 first keeps the division from
        // throwing.
        int height = w == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : h * width / w;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        holder.img.setLayoutParams(lp);
        // The listener receives only the View, so the item travels on its tag; rebinding a
        // recycled holder overwrites the tag with the current item.
        holder.img.setTag(dao);

        holder.img.setOnClickListener(onClickListener);
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImage(mContext, 3, dao.imgUrl, holder.img);
        holder.tvlabel.setText(dao.label);
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, such as one
        // without a leading '#'; an empty value keeps the layout's color.
        if (!TextUtils.isEmpty(colorValue)) {
            holder.tvlabel.setTextColor(Color.parseColor(colorValue));
        }

    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int layoutResId) {
        View view = mInflater.inflate(R.layout.item_kingkong, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        private ImageView img;
        private RelativeLayout root;
        private TextView tvlabel;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tvlabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

}
