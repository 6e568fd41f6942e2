/*
 * Empty-state panel that inflates a fixed layout into itself when constructed, and shows the tip
 * text and icon image resource from an EmptyDao when populate is called.
 */
package com.lorvavan.goumee.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.EmptyDao;
import com.lorvavan.goumee.util.Populatable;

public class EmptyView extends ConstraintLayout implements Populatable<EmptyDao> {

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Every constructor calls this, so the child views exist before populate looks them up by
        // id.
        inflate(getContext(), R.layout.empty_view, this);
    }

    @Override
    public void populate(EmptyDao data) {
        // The views are looked up again on each call, and data must not be null because its fields
        // are read directly.
        ImageView icon = findViewById(R.id.ic_empty);
        TextView textView = findViewById(R.id.tv_tips);
        textView.setText(data.tips);
        icon.setImageResource(data.res);
        // Setting a listener makes the root clickable, so taps on the panel are consumed here and
        // do not reach views behind it.
        findViewById(R.id.empty_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
