/*
 * A drag moves a pixel offset that shifts the drawn rows. Each whole row of travel becomes a step
 * of the current item through setCurrentItem, which wraps or clamps the index and tells the
 * listeners. Drawing reads the index, the offset and the adapter, and draws nothing until an
 * adapter with at least one item is set. Letting go or cancelling drops any leftover offset, so
 * the wheel settles on the current item.
 */
package com.brilavik.mvvmframework.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of numbers: the current item in the middle with two above and two below, turned by
 * dragging up and down. A cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends View {
    /**
     * Text size in pixels; a row is twice as high.
     */
    public int TEXT_SIZE = 24;
    /**
     * Rows drawn: the current one and two on each side.
     */
    private static final int VISIBLE_ITEMS = 5;
    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private String label;
    /**
     * Index into the adapter, not the number shown.
     */
    private int currentItem;
    private float lastY;
    /**
     * Pixels the rows are drawn shifted upward; the drag handling keeps it within about half a
     * row.
     */
    private float offset;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // A cyclic wheel of 12 turns -1 into 11 and 13 into 1; otherwise the index is clamped to
        // 0..11.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        // Listeners hear only a real change, with the old and new indexes.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : listeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is five rows, 24*2*5 = 240 pixels at the default text size, within the
        // parent's limits.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(TEXT_SIZE * 2 * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        int rowHeight = TEXT_SIZE * 2;
        paint.setTextSize(TEXT_SIZE);
        // Adding a third of the text size lowers the baseline so the middle row's text sits near
        // the view's centre.
        float centerY = getHeight() / 2f + TEXT_SIZE / 3f;
        // i runs from -2 to 2. A non-cyclic wheel skips rows past either end, leaving blank space
        // near the first and last items.
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index) + (i == 0 && label != null ? label : "");
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text, getWidth() / 2f, centerY + i * rowHeight - offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                int rowHeight = TEXT_SIZE * 2;
                // Rounding takes a step once the drag passes half a row: with 48px rows, an offset
                // of 30 gives one step and leaves -18.
                int steps = Math.round(offset / rowHeight);
                if (steps != 0) {
                    offset -= steps * rowHeight;
                    setCurrentItem(currentItem + steps);
                }
                invalidate();
                break;
            // Up and cancel land here.
            default:
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
