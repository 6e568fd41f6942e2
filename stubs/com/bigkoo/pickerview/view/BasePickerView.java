/*
 * Stand-in for bigkoo pickerview's picker base (com.bigkoo.pickerview.view), which no registry
 * serves: a panel of wheels at the bottom of a full-size layer, shown in a dialog or laid over the
 * decor view (the activity's content by default).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout container;
    protected View clickView;
    private final FrameLayout root;
    private final ViewGroup decorView;
    private Dialog dialog;

    protected BasePickerView(Context context, boolean isDialog, ViewGroup decorView, int outSideColor, final boolean outSideCancelable) {
        this.context = context;
        this.decorView = decorView;
        root = new FrameLayout(context);
        root.setBackgroundColor(isDialog ? 0 : outSideColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    /** Adds a bar with cancel, title and confirm; confirm hands the wheels' choice to the listener. */
    protected void addBar(String title, final View.OnClickListener cancelListener) {
        LinearLayout bar = new LinearLayout(context);
        String[] texts = {"取消", title == null ? "" : title, "确定"};
        for (int i = 0; i < 3; i++) {
            final int which = i;
            TextView text = new TextView(context);
            text.setText(texts[i]);
            text.setGravity(Gravity.CENTER);
            text.setPadding(30, 30, 30, 30);
            bar.addView(text, new LinearLayout.LayoutParams(0, -2, i == 1 ? 2 : 1));
            if (i == 1) {
                continue;
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (which == 2) {
                        returnData();
                    } else if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        container.addView(bar);
    }

    /** Adds a wheel to row; turning it calls onWheel. */
    protected NumberPicker wheel(LinearLayout row) {
        // Uses the platform NumberPicker, unlike the library, which draws its own WheelView.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheel();
            }
        });
        row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /** Shows items (their text) on wheel, keeping its index where it still fits. */
    protected static void setItems(NumberPicker wheel, List<?> items) {
        int size = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            texts[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(size - 1);
        wheel.setDisplayedValues(texts);
    }

    protected void onWheel() {
    }

    public abstract void returnData();

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ViewGroup parent = decorView != null ? decorView
                    : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            parent.addView(root, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    /**
     * Ignores withAnim: this stub never animates, while the library slides the panel in when
     * withAnim is true.
     */
    public void show(boolean withAnim) {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
