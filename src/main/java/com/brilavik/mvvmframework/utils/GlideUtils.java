package com.brilavik.mvvmframework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class GlideUtils {
    /**
     * Loads the url into the view. type 1 loads the picture as it is, 2 fits it whole in the view
     * (big pictures, card photos), any other type crops it to fill the view (goods, logos, heads).
     */
    public static void loadImage(Context context, int type, String url, ImageView imageView) {
        // dontAnimate shows the picture at once, with no fade, which matters on reused views.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).dontAnimate();
        if (type == 2) {
            request = request.fitCenter();
        } else if (type != 1) {
            request = request.centerCrop();
        }
        request.into(imageView);
    }
}
