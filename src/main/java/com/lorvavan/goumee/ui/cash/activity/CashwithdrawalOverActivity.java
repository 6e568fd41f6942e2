/*
 * Shows one of three status screens, chosen by the integer "type" extra. Type 1 is a pending
 * identity review, type 2 a rejected review with its reason and a retry button, and type 3 a
 * finished withdrawal with the amount and account taken from the extras. Each branch sets the
 * visibility and text of the same shared views, so a view a branch leaves untouched keeps its
 * layout default. Any view-model notification closes the screen.
 */
package com.lorvavan.goumee.ui.cash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityWithdrawalOverBinding;
import com.lorvavan.goumee.ui.authentication.activity.AuthImgActivity;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.util.InitTitleView;

public class CashwithdrawalOverActivity extends BasicActivity<ActivityWithdrawalOverBinding, CashViewModel> {

    private int type;//1待审核，2已驳回，3提现成功

    @Override
    protected CashViewModel attachViewModel() {
        CashViewModel cashViewModel = new CashViewModel(this);
        mViewBind.setViewModel(cashViewModel);
        mViewBind.executePendingBindings();
        return cashViewModel;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdrawal_over;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "实名认证");
        // A missing extra yields 0, which matches no branch, so only the layout defaults and the
        // first title show.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mViewBind.tvOne.setText("您的实名认证资料正在审核中");
            mViewBind.tvTwo.setVisibility(View.INVISIBLE);
            mViewBind.tvThird.setVisibility(View.INVISIBLE);
            mViewBind.tvSure.setVisibility(View.GONE);
        } else if (type == 2) {
            mViewBind.tvOne.setText("您的实名认证资料审核未通过");
            mViewBind.ivTag.setImageResource(R.mipmap.weitongguo);
            mViewBind.tvTwo.setVisibility(View.VISIBLE);
            mViewBind.tvTwo.setText(getIntent().getStringExtra("fail_content"));
            mViewBind.tvThird.setVisibility(View.INVISIBLE);
            mViewBind.tvSure.setVisibility(View.VISIBLE);
            mViewBind.tvSure.setText("重新认证");
            // Retry opens the identity upload screen and also calls getReader; the notification
            // that follows finishes this screen.
            mViewBind.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(CashwithdrawalOverActivity.this, AuthImgActivity.class));
                    mViewModel.getReader();
                }
            });
        } else if (type == 3) {//提现成功
            mViewBind.tvOne.setVisibility(View.GONE);
            mViewBind.tvFour.setVisibility(View.VISIBLE);
            mViewBind.tvFour.setText("提现金额："+ getIntent().getStringExtra("money")+"元");
            mViewBind.tvTwo.setText("收款账户："+ getIntent().getStringExtra("bankinfo"));
            mViewBind.tvThird.setText("我们会在1-3个工作日内处理您的提现申请");
            mViewBind.tvThird.setTextColor(getResources().getColor(R.color.text_999));
            mViewBind.tvSure.setBackgroundResource(R.drawable.circle_cash_alpha);
            mViewBind.tvSure.setText("完成");
            mViewBind.tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Replaces the title set at the top of init for the withdrawal case.
            InitTitleView.setTitle(this, "提现");
        }

    }

    @Override
    public void onViewModelNotify(Bundle data, int state) {
        // Finishes for every state, without reading the data.
        super.onViewModelNotify(data, state);
        finish();
    }
}
