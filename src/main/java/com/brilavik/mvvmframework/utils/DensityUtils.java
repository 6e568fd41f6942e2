/*
 * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the cast: 10 dp at
 * density 2.625 gives 26.25 + 0.5, cut to 26.
 */
package com.brilavik.mvvmframework.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px with the system display density.
     */
    public static int dp2px(float dp) {
        // Uses the system resources, so no context is needed.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        return AndroidUtils.getNavigationBarH(context);
    }
}
