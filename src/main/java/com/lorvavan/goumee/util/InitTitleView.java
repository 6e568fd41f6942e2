package com.lorvavan.goumee.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorvavan.goumee.R;

/**
 * Sets up the title bar a screen's layout carries: the text in R.id.tv_title, and R.id.iv_back
 * closing the screen (R.id.tv_right is left to the screens that use it).
 */
public class InitTitleView {

    /**
     * The layout must hold R.id.tv_title and R.id.iv_back, or findViewById gives null and this
     * throws.
     */
    public static void setTitle(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        activity.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes only this screen.
                activity.finish();
            }
        });
    }
}
