/*
 * Placeholder panel built in code: a white, clickable vertical column centring an image, a hint
 * text and a button, which callers fill through the setters and getBt.
 */
package com.brilavik.mvvmframework.temp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The placeholder a screen shows over its content (empty data, no network): a picture, a hint and
 * a button.
 */
public class TempView extends LinearLayout {
    private ImageView iv;
    private TextView tv;
    private Button bt;

    public TempView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Being clickable makes the panel take touches, so the content beneath it does not receive
        // them.
        setClickable(true);
        iv = new ImageView(context);
        tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        bt = new Button(context);
        addView(iv);
        addView(tv);
        addView(bt);
    }

    public void setTempDrawable(int res) {
        iv.setImageResource(res);
    }

    public void setEmptyHintStr(String hint) {
        tv.setText(hint);
    }

    /**
     * The button is handed out so that callers can set its text and its click handler.
     */
    public Button getBt() {
        return bt;
    }
}
