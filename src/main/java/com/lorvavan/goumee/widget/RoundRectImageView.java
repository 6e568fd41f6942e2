/*
 * Clips the image to a rounded rectangle that covers the whole view. The constructor sets the
 * radius in pixels from 8dp, and subclasses overwrite the protected radius field.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a rounded rectangle (corner radius 8dp).
 */
public class RoundRectImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    protected float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused on every draw, so reset drops the previous frame's rectangle. The
        // save and restore calls keep the clip from reaching anything drawn after this view.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
