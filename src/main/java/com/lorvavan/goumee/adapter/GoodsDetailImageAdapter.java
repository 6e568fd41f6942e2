/*
 * Shows a list of image URLs as square pictures whose side is StaticConstant.sWidth, loading each
 * one through GlideUtils when its row is bound. Every row uses the single item_image layout and
 * its ViewHolder. getImgWH and addText are helpers that the binding methods do not call.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.adapter.BaseRecyclerAdapter;
import com.brilavik.mvvmframework.adapter.BaseRecyclerViewHolder;
import com.brilavik.mvvmframework.constants.StaticConstant;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.lorvavan.goumee.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.List;

public class GoodsDetailImageAdapter extends BaseRecyclerAdapter<String> {

    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public GoodsDetailImageAdapter(Context context, List<String> data) {
        super(context, data);
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder vh, int position) throws ParseException {
        ViewHolder holder = (ViewHolder) vh;
        String str = mDatas.get(position);


        // New params are set on every bind, so the square size overrides the layout file's size
        // and follows the value sWidth holds at bind time.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(StaticConstant.sWidth, StaticConstant.sWidth);
        holder.img.setLayoutParams(params);
        // Each position's string is passed to GlideUtils as the image source, with the same 3
        // argument used by the goods list adapter.
        GlideUtils.loadImage(mContext, 3, str, holder.img);
    }



    /**
     * 根据url获取网络图片size
     */
    public int[] getImgWH(final String urls) throws Exception {
        // The array is returned at once while a new thread opens the URL, decodes the whole image
        // and writes the width into index 0 and the height into index 1. Until that thread writes
        // them, both entries read 0, and they stay 0 after a malformed URL or an I/O error. The
        // bitmap is recycled right after it is measured, since only the two sizes are kept.
        final int[] imgSize = new int[2];
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL picUrl = new URL(urls);
                    HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    int bitWidth = bitmap.getWidth();
                    int bitHeight = bitmap.getHeight();
                    imgSize[0] = bitWidth;
                    imgSize[1] = bitHeight;
                    bitmap.recycle();
                    is.close();
                    conn.disconnect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        thread.start();
        return imgSize;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        ImageView img;

        public ViewHolder(View root) {
            super(root);
            img = (ImageView) root.findViewById(R.id.item_img);
        }
    }

    /**
     * A tag such as "Hot#3366FF" shows "Hot" with a border and text in #3366FF, while a tag
     * without "#" uses #E3375D. Padding, margin and height are pixels, and the text size is 9sp.
     */
    private TextView addText(String tag) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置TextView上下左右边框的距离
        tv.setPadding(10, 0, 10, 0);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tv.getLayoutParams();
        p.setMargins(0, 0, 15, 0);
        tv.setLayoutParams(p);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(30);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(3);
        tv.setTextSize(9);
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
