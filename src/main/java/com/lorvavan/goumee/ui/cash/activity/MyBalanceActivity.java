/*
 * Shows the user's available balance and routes the withdraw tap by identity status. onResume asks
 * CashViewModel for user info each time the screen comes back into view. onViewModelNotify stores
 * the reply in userInfoDao and shows can_use_money. Tapping withdraw before the first reply does
 * nothing, because the routing reads the stored user info.
 */
package com.lorvavan.goumee.ui.cash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.dao.UserInfoDao;
import com.lorvavan.goumee.databinding.ActivityMyBalanceBinding;
import com.lorvavan.goumee.ui.authentication.activity.AuthImgActivity;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.util.InitTitleView;

public class MyBalanceActivity extends BasicActivity<ActivityMyBalanceBinding, CashViewModel> {
    /**
     * Last user info received; null until the first notification arrives.
     */
    UserInfoDao userInfoDao;
    @Override
    protected CashViewModel attachViewModel() {
        CashViewModel cashViewModel=new CashViewModel(this);
        mViewBind.setViewModel(cashViewModel);
        mViewBind.executePendingBindings();
        return cashViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this,"余额");
        mViewBind.rlCash.setOnClickListener(this);
        mViewBind.rlBalance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent=new Intent();
        if (v.getId()==R.id.rl_balance){
            intent.setClass(this, BalanceListActivity.class);
        }else if (v.getId()==R.id.iv_cash){
            intent.setClass(this, AuthImgActivity.class);
        }else if (v.getId()==R.id.rl_cash){
            if (userInfoDao==null){
                return;
            }
            //0:未提交资料，1审核中，2审核驳回，3审核通过
            if ("3".equals(userInfoDao.identity_status)){
                intent.setClass(this, CashActivity.class);
                intent.putExtra("bankinfo",userInfoDao.bank + "(" + userInfoDao.bank_card_num.substring(userInfoDao.bank_card_num.length() - 4, userInfoDao.bank_card_num.length()) + ")");
                intent.putExtra("can_user_money",userInfoDao.can_use_money);
                intent.putExtra("bank_photo",userInfoDao.bank_logo);

            }else if ("2".equals(userInfoDao.identity_status)){
                intent.setClass(this,CashwithdrawalOverActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("fail_content",userInfoDao.identity_fail_reasons);
            }else if ("1".equals(userInfoDao.identity_status)){
                intent.setClass(this,CashwithdrawalOverActivity.class);
                intent.putExtra("type",1);
            }else {
                intent.setClass(this,AuthImgActivity.class);
            }


        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the balance and status are current after returning from
        // the withdrawal or verification screens.
        mViewModel.getUserInfo();
    }

    @Override
    public void onViewModelNotify(Bundle data, int state) {
        super.onViewModelNotify(data, state);
        // Every notification is read as user info and replaces the stored copy.
        userInfoDao= (UserInfoDao) data.getSerializable("DATA");
        mViewBind.tvBalance.setText(userInfoDao.can_use_money);
    }
}
