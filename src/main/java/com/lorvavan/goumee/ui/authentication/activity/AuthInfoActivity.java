/*
 * Moves on to CashwithdrawalOverActivity with type 1 as soon as UpUserInfoViewModel sends any
 * notification, then calls AndroidUtils.killActivity and finishes itself; init does no setup of
 * its own.
 */
package com.lorvavan.goumee.ui.authentication.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.BankDao;
import com.lorvavan.goumee.dao.IdCardInfoDao;
import com.lorvavan.goumee.databinding.ActivityAuthInfoBinding;
import com.lorvavan.goumee.ui.authentication.viewmodel.UpUserInfoViewModel;
import com.lorvavan.goumee.ui.cash.activity.CashwithdrawalOverActivity;

/**
 * 实名认证
 */
public class AuthInfoActivity extends BasicActivity<ActivityAuthInfoBinding, UpUserInfoViewModel> {
    private IdCardInfoDao idCardFaceDao;
    private IdCardInfoDao idCardBackDao;
    private BankDao bankDao;

    private String IdCardFaceUrl;
    private String IdCardBackUrl;
    private String bankUrl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_auth_info;
    }

    @Override
    protected UpUserInfoViewModel attachViewModel() {
        // The view model is bound into the layout and pending bindings run at once, so the views
        // reflect it immediately.
        UpUserInfoViewModel viewModel = new UpUserInfoViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onViewModelNotify(Bundle bundle, int notifyID) {
        // Neither notifyID nor the bundle is checked, so every notification takes this path.
        super.onViewModelNotify(bundle, notifyID);
        startActivity(new Intent(this, CashwithdrawalOverActivity.class).putExtra("type", 1));
        // This activity is passed as the Activity argument here.
        AndroidUtils.killActivity(this,1);
        finish();
    }
}
