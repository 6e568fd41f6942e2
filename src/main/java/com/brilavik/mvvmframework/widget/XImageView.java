package com.brilavik.mvvmframework.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * ImageView that loads its picture from a URL.
 */
public class XImageView extends AppCompatImageView {
    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url, showing defaultRes until it arrives and when it fails.
     */
    public void setImageURL(String url, int defaultRes) {
        // One resource serves as both placeholder and error image. dontAnimate shows the result at
        // once, with no fade.
        Glide.with(getContext()).load(url).placeholder(defaultRes).error(defaultRes).dontAnimate().into(this);
    }
}
