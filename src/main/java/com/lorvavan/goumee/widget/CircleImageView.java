package com.lorvavan.goumee.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn inside a circle: the corner radius is half the shorter side.
 */
public class CircleImageView extends RoundRectImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after the parent on each resize and replaces the 8dp radius; a 100x60 view gets
        // radius 30.
        radius = Math.min(w, h) / 2f;
    }
}
