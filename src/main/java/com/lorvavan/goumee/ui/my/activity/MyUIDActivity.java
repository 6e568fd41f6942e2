/*
 * Shows the UID saved in preferences under "dy_uid", or a "tap to set" prompt when none is saved,
 * and opens EditMyUIDActivity when its row is tapped.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityDyUidBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.util.InitTitleView;

/**
 * 功能描述：抖音ID
 */
public class MyUIDActivity extends BasicActivity<ActivityDyUidBinding, MyViewModel> {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_dy_uid;
    }

    @Override
    protected MyViewModel attachViewModel() {
        MyViewModel viewModel = new MyViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    String pid;

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "抖音UID");
        mViewBind.rlUid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyUIDActivity.this, EditMyUIDActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than init, so a value saved in EditMyUIDActivity shows as soon
        // as the user comes back.
        String dyId = PreferenceHelper.getIntance().readString("dy_uid");
        // An empty or missing value shows the prompt text instead.
        if (TextUtils.isEmpty(dyId)) {
            mViewBind.tvUid.setText("点击设置");
        } else {
            mViewBind.tvUid.setText(dyId);
        }
    }
}
