/*
 * Builds system AlertDialogs that offer a list of choices, either as plain items or as
 * single-choice radio items. Each method shows the dialog before returning it, so callers get a
 * visible dialog they can dismiss later.
 */
package com.brilavik.mvvmframework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brilavik.mvvmframework.R;

/**
 * 系统默认弹出框Dialog工具类,对系统默认Dialog进行了包装。
 *
 */
public class DialogUtils {
    /**
     * 创建弹出框
     *
     * @param context
     * @param titleId      如果为0则显示默认Title R.string.dialog_choose,否则显示传入的id对应的字符串
     * @param choiceArray  选项数组
     * @param onClickListener 选项监听
     */
    public static AlertDialog createAlertDialog(Context context, int titleId,
                                                CharSequence[] choiceArray,
                                                DialogInterface.OnClickListener onClickListener) {
        // With setItems the dialog closes after a tap, and the listener receives the tapped index
        // as which.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleId == 0 ? R.string.dialog_choose : titleId)
                .setItems(choiceArray, onClickListener)
                .create();
        // show() needs a context that can host a window, such as an Activity.
        dialog.show();
        return dialog;
    }

    /**
     * 创建单选弹出框
     *
     * @param context
     * @param titleId           如果为0则显示默认Title R.string.dialog_choose,否则显示传入的id对应的字符串
     * @param choiceArray       选项数组
     * @param selectId          默认选中项
     * @param onClickListener   选项监听
     */
    public static AlertDialog createSingleAlertDialog(Context context, int titleId,
                                                      CharSequence[] choiceArray, int selectId,
                                                      DialogInterface.OnClickListener onClickListener) {
        // Single-choice items do not close the dialog on tap; selectId marks the initially checked
        // index, and -1 checks none.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleId == 0 ? R.string.dialog_choose : titleId)
                .setSingleChoiceItems(choiceArray, selectId, onClickListener)
                .create();
        dialog.show();
        return dialog;
    }

}
