package com.brilavik.mvvmframework.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 描述：键盘管理类
 */

public class KeyBoardUtils {

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        // The caller must pass a non-null context; it is only used to look up the input method
        // service.
        InputMethodManager m = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The toggle flips the keyboard's state, so it runs only when showSoftInput could not
        // make the request.
        if (!m.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)) {
            m.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flag 0 hides the keyboard however it was opened; a view not attached to a window has no
        // token, and the call then does nothing.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    //关闭键盘
    public static void closeKeyboard(Context context, View htmlTextView) {

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike closeKeybord, this accepts a null view and does nothing with it.
        if (imm.isActive() && htmlTextView != null) {
            imm.hideSoftInputFromWindow(htmlTextView.getWindowToken(), 0);
        }
    }
}
