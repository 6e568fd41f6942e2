/*
 * Settings screen whose logout button clears the saved token and userId, then starts the login
 * screen in a new task and closes itself.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivitySettingBinding;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.ui.regist.activity.NewLoginActivity;
import com.lorvavan.goumee.util.InitTitleView;

/**
 * 设置: logging out drops the saved login and starts over at the login screen.
 */
public class SettingActivity extends BasicActivity<ActivitySettingBinding, MyViewModel> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected MyViewModel attachViewModel() {
        MyViewModel viewModel = new MyViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "设置");
        mViewBind.tvLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty strings mark the user as logged out; HttpUtil adds no Authorization header
                // when the token is empty.
                PreferenceHelper.getIntance().saveString("token", "");
                PreferenceHelper.getIntance().saveString("userId", "");
                // NEW_TASK together with CLEAR_TASK removes the task's earlier activities, so Back
                // cannot return to signed-in screens.
                startActivity(new Intent(SettingActivity.this, NewLoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }
}
