/*
 * Shows a monthly earnings screen. On start it expands a header panel and asks the view model for
 * the current month's item list and totals. The user can then pick another year and month, which
 * requests both again. Results come back through onViewModelNotify with code 1: a bundle type of
 * "list" fills or refreshes the list adapter, and any other type fills the three header totals.
 * The header date label and the picker callback drive the same pair of view model calls, so the
 * label shows the month last requested.
 */
package com.lorvavan.goumee.ui.my.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BasicActivity;
import com.brilavik.mvvmframework.utils.DateUtils;
import com.brilavik.mvvmframework.utils.DensityUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.AchieveAdapter;
import com.lorvavan.goumee.dao.AchievementItemDao;
import com.lorvavan.goumee.databinding.ActivityAchievementCenterBinding;
import com.lorvavan.goumee.ui.my.viewmodel.AchievementViewModel;
import com.lorvavan.goumee.util.InitTitleView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AchievementCenterActivity extends BasicActivity<ActivityAchievementCenterBinding, AchievementViewModel> {

    /**
     * Created on the first list result and reused after that, so later months only swap its data.
     */
    AchieveAdapter achieveAdapter;
    /**
     * Kept in a field because the finish and cancel listeners, which are built inside the picker's
     * own builder, must reach the finished picker.
     */
    private TimePickerView pvTime;
    /**
     * Flipped on each performAnim2 call; it starts false, so the first call expands the panel.
     */
    boolean show = false;

    @Override
    protected AchievementViewModel attachViewModel() {
        AchievementViewModel viewModel = new AchievementViewModel(this);
        mViewBind.setViewModel(viewModel);
        // Applies the binding at once so the layout sees the view model before init runs.
        mViewBind.executePendingBindings();
        return viewModel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        InitTitleView.setTitle(this, "业绩中心");
        // Called only here, so the panel grows from 0 to 137dp when the screen opens.
        performAnim2();
        mViewBind.tvHeadDate.setText(DateUtils.getCurrentYear()+"年"+DateUtils.getCurrentMonth()+"月");

        // Both requests use the same year and month; their results arrive separately through
        // onViewModelNotify.
        mViewModel.getAchievementList(DateUtils.getCurrentYear()+"",DateUtils.getCurrentMonth()+"");
        mViewModel.getAchievement(DateUtils.getCurrentYear()+"",DateUtils.getCurrentMonth()+"");

        mViewBind.tvHeadDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new picker on every tap instead of reusing pvTime.
                initTimePicker();
            }
        });
        mViewBind.tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AchievementCenterActivity.this,ExplainActivity.class));
            }
        });
    }


    /**
     * Animates the height of the relative layout between 0 and 137dp over 500 ms, with the
     * direction chosen by toggling show. Each frame writes the animated int into the layout params
     * and calls requestLayout so the new height takes effect.
     */
    private void performAnim2() {
        ValueAnimator valueAnimator;
        show = !show;
        if (show) {
            valueAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(137));
        } else {
            valueAnimator = ValueAnimator.ofInt(DensityUtils.dp2px(137), 0);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = mViewBind.relative.getLayoutParams();
                layoutParams.height = currentValue;
                mViewBind.relative.requestLayout();
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int code) {
        super.onViewModelNotify(bundle, code);
        // Only code 1 is handled here; other codes reach just the superclass.
        if (code==1){
            if ("list".equals(bundle.getString("type"))){
                List list= (List) bundle.getSerializable("DATA");

                // A null list returns before any visibility or adapter change, so the rows of the
                // previous month stay on screen.
                if (list==null){
                    return;
                }
                // An empty list hides the llList section but is still handed to the adapter below.
                if (list == null||list.size()==0){
                    mViewBind.llList.setVisibility(View.GONE);
                }else {
                    mViewBind.llList.setVisibility(View.VISIBLE);
                }


                if (achieveAdapter == null) {
                    achieveAdapter = new AchieveAdapter(list);
                    mViewBind.list.setAdapter(achieveAdapter);
                } else {
                    achieveAdapter.setData(list);
                }
            }else {
                // Any type other than "list" is treated as the totals result, so the bundle's DATA
                // must then be an AchievementItemDao.
                AchievementItemDao itemDao= (AchievementItemDao) bundle.getSerializable("DATA");
                // Concatenating with an empty string turns each sum into its text form.
                mViewBind.tvHeadPayPer.setText(""+itemDao.paid_pre_income__sum);
                mViewBind.tvHeadSettlementReal.setText(""+itemDao.settled_income__sum);
                mViewBind.tvHeadSettlementPer.setText(""+itemDao.settled_pre_income__sum);

            }

        }
    }

    /**
     * Builds and shows a year-and-month wheel bounded from a fixed start date up to now, drawn
     * inside fragmenFragment with a custom layout. Choosing a month goes through onTimeSelect,
     * which refetches both results and relabels the header.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), 28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Button btnTime = (Button) v;
                String time = getTime(date);
                String[] split = time.split("年");
                // getTime yields the year, then 年, then a two-digit month, so the split gives the
                // year and, for example, "03" as the two request arguments.
                mViewModel.getAchievementList(split[0],split[1]);
                mViewModel.getAchievement(split[0],split[1]);
                // Appends 月 to the picker's text so the label matches the form that init builds.
                mViewBind.tvHeadDate.setText(time+"月");
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to onTimeSelect
                                // above before the picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        View ivCancel = v.findViewById(R.id.iv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });

                    }
                }).setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒 的显示与否
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDividerColor(0xFF444444)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(mViewBind.fragmenFragment)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false).build();
        // Together with setOutSideCancelable(false), this stops the back key from closing the
        // picker, so only the finish and cancel views dismiss it.
        pvTime.setKeyBackCancelable(false);
        pvTime.show(true);
    }

    /**
     * Formats with the pattern year, 年, two-digit month; onTimeSelect depends on 年 being the
     * single separator.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM");
        return format.format(date);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_achievement_center;
    }
}
