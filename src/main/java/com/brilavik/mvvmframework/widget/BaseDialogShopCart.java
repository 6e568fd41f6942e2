package com.brilavik.mvvmframework.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.constants.StaticConstant;

/**
 * A dialog whose view comes from getLayout(); initView gets it while the dialog is built, so the
 * views can be used right after the constructor. It is shown by show().
 */
public abstract class BaseDialogShopCart extends Dialog {

    public BaseDialogShopCart(Context context) {
        super(context, R.style.Dialog);
        // getLayout and initView run inside the base constructor, before any subclass field
        // initializer, so they may use only the inflated view and the context.
        View view = LayoutInflater.from(context).inflate(getLayout(), null);
        setContentView(view);
        initView(view);
    }

    /**
     * The dialog width as a part of the screen width, 1 for the whole width.
     */
    public void setScreen(float screen) {
        // StaticConstant.sWidth must already hold the width in pixels. For example, 1080 * 0.8f
        // gives 864 px, and the height wraps the content.
        getWindow().setLayout((int) (StaticConstant.sWidth * screen), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The window animation style, 0 for none.
     */
    public void setAnim(int anim) {
        getWindow().setWindowAnimations(anim);
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);
}
