package com.brilavik.mvvmframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with a sticky menu: the menu (secondView) shows once the scroll passes the height of
 * the view above it (firstView) and hides again above that.
 */
public class ScrollViewTopStay extends ScrollView {
    private View firstView;
    private View secondView;

    public ScrollViewTopStay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If either view is null, the check in onScrollChanged stays off.
     */
    public void listenerFlowViewScrollState(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (firstView != null && secondView != null) {
            // t is the vertical scroll offset. With firstView 300 px high, the menu shows from t =
            // 300 onwards and is GONE below that.
            secondView.setVisibility(t >= firstView.getHeight() ? VISIBLE : GONE);
        }
    }
}
