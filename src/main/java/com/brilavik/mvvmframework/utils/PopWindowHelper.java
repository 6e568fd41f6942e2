/*
 * Wraps one PopupWindow built around a given content view and size. The constructor sets a
 * background, turns off outside touches and sets an animation style. Every show method makes the
 * window focusable before showing it, and dismiss clears focusability before closing. The window
 * is created once, so it is reused across show and dismiss cycles.
 */
package com.brilavik.mvvmframework.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.brilavik.mvvmframework.R;

/**
 * 弹出框辅助类
 */
public class PopWindowHelper {
    private PopupWindow popupWindow;

    public PopWindowHelper(View view, int w, int h){
        popupWindow=new PopupWindow(view, w, h);
        // Gives the window a background drawable before it is shown.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener){
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Shows with gravity 0 and zero offsets by delegating to the four-argument overload.
     */
    public void showAtLocation(View parent){
        popupWindow.setFocusable(true);
        showAtLocation(parent, 0, 0, 0);
    }

    public void showAtLocation(View parent, int gravity, final int x, final int y){
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent,gravity, x,y);
    }

    /**
     * Shows right below the anchor with no offset by delegating to the three-argument overload.
     */
    public void showAsDropDown(View anchor){
        popupWindow.setFocusable(true);
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor,int xOffset,int yOffset){
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor,xOffset,yOffset);
    }

    public void setAnimationStyle(int id){
        popupWindow.setAnimationStyle(id);
    }

    public void dismiss(){
        // Focusability is cleared first, so a later show must set it again, which every show
        // method does.
        popupWindow.setFocusable(false);
        popupWindow.dismiss();
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }
}
