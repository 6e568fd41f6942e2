/*
 * Shows a static explanation page that sets only its title and layout.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.os.Bundle;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.util.InitTitleView;

public class ExplainActivity extends BasicActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this,"说明");
    }

    @Override
    protected BasicViewModel attachViewModel() {
        // No view model is supplied; the page loads no data.
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_explain;
    }
}
