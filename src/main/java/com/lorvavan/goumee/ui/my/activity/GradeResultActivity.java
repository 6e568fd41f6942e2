/*
 * Shows the grading result page. It reports statistic 4 through GradeViewModel when the stored
 * "first_grade" preference equals "0", and it closes when the confirm button is tapped.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.os.Bundle;
import android.view.View;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.PreferenceHelper;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.databinding.ActivityGradeResultBinding;
import com.lorvavan.goumee.ui.my.viewmodel.GradeViewModel;
import com.lorvavan.goumee.util.InitTitleView;

/**
 * 功能描述：评级结果页面
 */
public class GradeResultActivity extends BasicActivity<ActivityGradeResultBinding, GradeViewModel> {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_grade_result;
    }

    @Override
    protected GradeViewModel attachViewModel() {
        GradeViewModel viewModel = new GradeViewModel(this);
        mViewBind.setViewModel(viewModel);
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "库然评级");
        String result = PreferenceHelper.getIntance().readString("first_grade");
        // The literal is compared first, so a missing preference simply does not match and sends
        // nothing.
        if ("0".equals(result)) {
            mViewModel.appStatistics(4);
        }
        mViewBind.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
