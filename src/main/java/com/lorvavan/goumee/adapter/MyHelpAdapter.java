/*
 * Shows a fixed four-card help grid in which each card's image, caption and click target depend
 * only on its adapter position, 0 to 3, not on the Integer values in the list. Every bind sizes
 * the card to half the screen width minus spacing, fills it from the position and attaches a fresh
 * click listener. Positions 0 to 2 open a video player and position 3 opens a web page, each
 * passing the address as a "url" extra.
 */
package com.lorvavan.goumee.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lorvavan.goumee.ui.my.activity.VideoPlayerActivity;
import com.lorvavan.goumee.ui.webview.WebViewActivity;

import java.text.ParseException;
import java.util.List;

/**
 * 帮助教程列表
 */
public class MyHelpAdapter extends BaseRecyclerAdapter<Integer> {

    public View.OnClickListener onClickListener;

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<Integer> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    public MyHelpAdapter(Context context, List<Integer> datas) {
        super(context, datas);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Two cards share the width that remains after 24dp is taken away. For a screen width of
        // 1080 px at density 3, dp2px(24) is 72, so the width is (1080 - 72) / 2 = 504.
        int width = (StaticConstant.sWidth - DensityUtils.dp2px( 24)) / 2;
        // Keeps a 335:170 aspect ratio using integer math. With the width of 504, the height is
        // 504 * 170 / 335 = 255, truncated.
        int height = width * 170 / 335;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width
                , height);

        // The right and bottom margins separate the cards. They sit inside the space left over by
        // the 24dp subtracted above.
        params.rightMargin = DensityUtils.dp2px(8);
        params.bottomMargin = DensityUtils.dp2px(8);

        viewHolder.rlContent.setLayoutParams(params);

        int datasPosition = (int) mDatas.get(position);

        //图片
        ImageView imageView = viewHolder.itemView;

        //点击事件
        viewHolder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0){
                    mContext.startActivity(new Intent(mContext, VideoPlayerActivity.class).putExtra("url", "https://media.example/kaitong-chuchuang.mp4"));
                }else if (position == 1){
                    mContext.startActivity(new Intent(mContext, VideoPlayerActivity.class).putExtra("url", "https://media.example/taobao-pid.mp4"));
                }else if (position == 2){
                    mContext.startActivity(new Intent(mContext, VideoPlayerActivity.class).putExtra("url", "https://media.example/shangjia-douyin.mp4"));
                }else if (position == 3){
                    // The web page also receives a "title" extra, which the video entries do not
                    // send.
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", "https://app.example/h5/guide.html").putExtra("title", "新手教程"));
                }
            }
        });

        //内容
        if (position == 0){
            imageView.setImageResource(R.mipmap.icon_bind_douyin);
            viewHolder.tvContent.setText("如何绑定抖音商品橱窗？");
        }else if (position == 1){
            imageView.setImageResource(R.mipmap.icon_my_bind_pid);
            viewHolder.tvContent.setText("如何绑定抖音淘宝PID？");
        }else if (position == 2){
            imageView.setImageResource(R.mipmap.icon_shangjia);
            viewHolder.tvContent.setText("如何上架商品到抖音？");
        }else if (position == 3){
            imageView.setImageResource(R.mipmap.app_jiaocheng);
            viewHolder.tvContent.setText("如何使用库然APP？");
        }

    }

    @Override
    protected BaseRecyclerViewHolder createViewHOldeHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can attach the inflated card. showViewHolder
        // then replaces its layout params with the computed size.
        View view = mInflater.inflate(R.layout.item_my_help, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        RelativeLayout rlContent;
        ImageView itemView;
        TextView tvContent;

        /**
         * The three views are looked up once when the holder is created. The image is found under
         * the id iv_img, and rl_content is the card whose size is set in showViewHolder.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            itemView = convertView.findViewById(R.id.iv_img);
            rlContent = convertView.findViewById(R.id.rl_content);
            tvContent = convertView.findViewById(R.id.tv_content);
        }
    }
}
