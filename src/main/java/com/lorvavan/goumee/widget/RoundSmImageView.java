/*
 * Draws like its parent with a smaller corner. The radius is overwritten after super sets 8dp; for
 * example, 4 times a density of 2 gives 8px.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView with small rounded corners (radius 4dp).
 */
public class RoundSmImageView extends RoundRectImageView {

    public RoundSmImageView(Context context) {
        this(context, null);
    }

    public RoundSmImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }
}
