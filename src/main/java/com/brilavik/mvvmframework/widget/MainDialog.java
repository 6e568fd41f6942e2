/*
 * Adapts BaseDialogShopCart for subclasses: the constructor sets the screen fraction and, unless
 * anim is -1, an animation, while the layout id and view lookup are delegated to two abstract
 * hooks.
 */
package com.brilavik.mvvmframework.widget;

import android.content.Context;
import android.view.View;

public abstract class MainDialog extends BaseDialogShopCart {

    public MainDialog(Context context, float screen, int anim) {
        super(context);
        setScreen(screen);
        if (anim != -1) setAnim(anim);
    }

    @Override
    protected int getLayout() {
        return getMyDialogView();
    }

    @Override
    protected void initView(View view) {
        myFindview(view);
    }

    protected abstract int getMyDialogView();

    protected abstract void myFindview(View view);
}
