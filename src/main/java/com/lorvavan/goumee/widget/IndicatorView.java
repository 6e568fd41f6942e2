/*
 * Draws one drawable resource as a bitmap, scaled and center-cropped to a set width and height, at
 * a horizontal offset. setBmwidth supplies the size and resource id and setBmleft supplies the x
 * offset. Neither setter invalidates the view, so new values appear only on the next redraw.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.goumee.R;

public class IndicatorView extends View {

    int bmwidth;
    int bmheigh;
    int resId;
    public void setBmwidth(int bmwidth , int bmheigh,int resId) {
        this.bmwidth = bmwidth;
        this.bmheigh = bmheigh;
        this.resId = resId;
    }

    public void setBmleft(float bmleft) {
        this.bmleft = bmleft;
    }

    float bmleft;
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is decoded and cropped again on every draw. If decoding fails,
        // extractThumbnail returns null, and the check below then skips drawing.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap,bmwidth,bmheigh);

        if (bitmap != null){
            canvas.drawBitmap(bitmap, bmleft, 0, null);
        }
        super.onDraw(canvas);
    }
}
