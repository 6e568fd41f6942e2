/*
 * Stand-in for photopicker's TouchImageView (me.iwf.photopicker.widget), which no registry serves:
 * an image view that zooms with two fingers (up to 4 times), pans while zoomed and returns to its
 * own scale type when zoomed back out. A tap that did not zoom or pan is an ordinary click.
 */
package me.iwf.photopicker.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zoom state lives in scale and matrix: the first outward pinch copies the image matrix and scale
 * type and switches to MATRIX, each pinch factor is clamped so scale stays between 1 and 4, and
 * update restores the saved type once scale falls to 1.01 or below.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private ScaleType fitType;
    private boolean moved;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                if (scale == 1f && factor > 1f) {
                    matrix.set(getImageMatrix());
                    fitType = getScaleType();
                    setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    moved = true;
                    update();
                }
                return true;
            }
        });
    }

    private void update() {
        if (scale <= 1.01f && fitType != null) {
            scale = 1f;
            setScaleType(fitType);
        } else if (scale > 1f) {
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            moved = false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        moved |= event.getPointerCount() > 1;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        if (moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(event);
        return true;
    }
}
