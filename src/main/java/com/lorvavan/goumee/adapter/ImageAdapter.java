/*
 * Shows images from ItemContentDao.imgUrl and sizes each ImageView from StaticConstant.sWidth, a
 * column count and a w:h ratio given to the constructor. Each image is tagged with its item and
 * wired to the shared click listener.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.home_coutom.ItemContentDao;

import java.text.ParseException;
import java.util.List;

/**
 * 图片适配器
 */
public class ImageAdapter extends BaseRecyclerAdapter<ItemContentDao> {
    public View.OnClickListener onClickListener;
    private int w, h;
    private int column;
    private int type;

    @Override
    public void setOnItemClickListener(final OnItemClickListener<ItemContentDao> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public ImageAdapter(Context context, List<ItemContentDao> datas, int column, int w, int h, View.OnClickListener onClickListener, int type) {
        super(context, datas);
        this.column = column;
        this.w = w;
        this.h = h;
        this.type = type;
        this.onClickListener = onClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemContentDao itemData = mDatas.get(position);

        int sWith;
        // column 0 means one full-width image; otherwise the width minus 30 is split evenly, so an
        // sWidth of 1080 with 2 columns gives 525 each.
        if (column == 0) {
            sWith = StaticConstant.sWidth - 30;
        } else {
            sWith = (StaticConstant.sWidth - 30) / column;
        }
        // w 0 keeps the natural height; otherwise the height follows h:w. With w 750, h 300 and
        // width 525, 300*525/750 gives 210; the multiplication comes first, so integer division
        // truncates only once.
        int sHeight = w == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : h * sWith / w;
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(
                sWith,
                sHeight
        );
        viewHolder.img.setLayoutParams(itemParams);
        viewHolder.img.setTag(itemData);
        viewHolder.img.setOnClickListener(onClickListener);
        // FIT_XY stretches the bitmap to the computed box, so the shape comes from w and h, not
        // from the image.
        viewHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtils.loadImage(mContext, 3, itemData.imgUrl, viewHolder.img);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img);
        }
    }
}
