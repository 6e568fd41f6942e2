/*
 * Shows a single image, loaded with GlideUtils from the "url" intent extra, under a title set by
 * InitTitleView; iv_close finishes the screen.
 */
package com.lorvavan.goumee.ui.regist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.GlideUtils;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.util.InitTitleView;

public class ViewExamplesActivity extends BasicActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        InitTitleView.setTitle(this, "查看示例");
        ImageView imageView = (ImageView) findViewById(R.id.iv);

        // If the "url" extra is missing, getStringExtra returns null, and that null is passed to
        // loadImage unchanged.
        GlideUtils.loadImage(this, 1, getIntent().getStringExtra("url"), imageView);
    }

    @Override
    protected BasicViewModel attachViewModel() {
        // No view model is needed here, so null is returned and BasicActivity is used with raw
        // types.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_view_examples;
    }
}
