/*
 * Shows a two-page pager of list fragments under a tab header, a filter dialog for a date and a
 * time slot, and a badge for the user's group count. init styles the header, wires tab clicks that
 * switch page and ask the matching list fragment to reload, then initViewPage creates both pages.
 * The filter dialog is built on the first filter tap and reused afterward; its confirm button
 * works out a date and time range and passes it to both list fragments. onResume asks the view
 * model for the group count, which comes back through onViewModelNotify and drives the badge.
 */
package com.lorvavan.goumee.ui.mallgoods.Fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.base.BaseFragment;
import com.brilavik.mvvmframework.utils.AndroidUtils;
import com.brilavik.mvvmframework.widget.MainDialog;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.adapter.ClassificationAdapter;
import com.lorvavan.goumee.adapter.PlayTogetherViewpagerAdapter;
import com.lorvavan.goumee.adapter.ScreenAdapter;
import com.lorvavan.goumee.dao.ScreenDao;
import com.lorvavan.goumee.databinding.FragmentPlayTogetherBinding;
import com.lorvavan.goumee.ui.livescheduling.activity.MySpellingActivity;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PlayTogetherFragment extends BaseFragment<FragmentPlayTogetherBinding, PlayTogetherViewModel> {
    /**
     * Page 0, created with argument type "2" in initViewPage; the tab handlers and screenSure
     * dereference both page fields, so initViewPage must have run first.
     */
    private PlayTogetherListFragment playTogetherListFragment1;
    private PlayTogetherListFragment playTogetherListFragment2;
    /**
     * Assigned only when the dialog view is first built; screenSure and showDate read it, and both
     * are reached only from inside that dialog.
     */
    private TextView tvDate;

    /**
     * Set to 1 when the first tab is tapped and 2 for the second; onViewModelNotify's parameter of
     * the same name shadows it.
     */
    private int type = 1;
    /**
     * Keeps the last picked date so the picker reopens on it.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private MainDialog couponDialog;//筛选的dialog
    private ClassificationAdapter classificationAdapter;
    /**
     * Three time-slot entries shared by the adapter, the click handlers and screenSure, so flags
     * set in the dialog are the ones read on confirm.
     */
    private List<ScreenDao> timeList;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_together;
    }

    /**
     * Jumps the pager only; unlike the tab clicks it neither restyles the header nor reloads a
     * list.
     */
    public void setmCurrentPosition(int Position){
        mViewBind.viewager.setCurrentItem(Position);
    }
    public void initViewPage(){

        // Page order matters: page 0 gets type "2" and page 1 type "1", matching the values the
        // tab handlers pass to getClassification.
        playTogetherListFragment1=new PlayTogetherListFragment();
        playTogetherListFragment2=new PlayTogetherListFragment();

        List<Fragment> fragmentList = new ArrayList<>();

        Bundle bundle1 = new Bundle();
        bundle1.putString("type","2");
        playTogetherListFragment1.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","1");
        playTogetherListFragment2.setArguments(bundle2);

        fragmentList.add(playTogetherListFragment1);
        fragmentList.add(playTogetherListFragment2);


        // Sizes the spacer view to the status bar height so the header sits below the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.getStatusBarHeight(getContext()));
        mViewBind.statusbarH.setLayoutParams(params);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        PlayTogetherViewpagerAdapter playTogethverViewpageradapter = new PlayTogetherViewpagerAdapter(getChildFragmentManager(),fragmentList);
        mViewBind.viewager.setAdapter(playTogethverViewpageradapter);
        // A limit of 1 keeps the neighbouring page alive, and with two pages that is both, so
        // screenSure can update each list.
        mViewBind.viewager.setOffscreenPageLimit(1);
        // All callbacks are empty, so swiping between pages leaves the header styling as it was;
        // only tab taps restyle it.
        mViewBind.viewager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mViewBind.rlScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap builds the dialog, which shows itself; later taps reshow the same
                // instance, keeping its date and slot selections.
                if (couponDialog == null) {
                    ShowDialog();
                } else {
                    couponDialog.show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, e.g. after returning from the group screen, so the badge count
        // stays current; the result arrives in onViewModelNotify.
        super.onResume();
        //获取我的拼团数量
        mViewModel.getMyGroupNum();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts with tab 1 styled as selected (dark, 16, bold, indicator shown) to match the
        // pager's default page 0.
        mViewBind.tvPinbo1.setTextColor(getResources().getColor(R.color.text_333));
        mViewBind.tvPinbo1.setTextSize(16);
        mViewBind.tvPinbo1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        mViewBind.zhishiqi1.setVisibility(View.VISIBLE);
        mViewBind.tvPinbo2.setTextSize(15);
        mViewBind.tvPinbo2.setTextColor(getResources().getColor(R.color.text_666));
        mViewBind.zhishiqi2.setVisibility(View.GONE);
        mViewBind.tvPinbo2.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mViewBind.rlPinbo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBind.tvPinbo1.setTextColor(getResources().getColor(R.color.text_333));
                mViewBind.tvPinbo1.setTextSize(16);
                mViewBind.tvPinbo1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                mViewBind.zhishiqi1.setVisibility(View.VISIBLE);

                mViewBind.tvPinbo2.setTextSize(15);
                mViewBind.tvPinbo2.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.zhishiqi2.setVisibility(View.GONE);
                mViewBind.tvPinbo2.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                // Switches to page 0 and has its fragment reload with "2", the same type it was
                // created with.
                mViewBind.viewager.setCurrentItem(0);
                type = 1;
                playTogetherListFragment1.getClassification("2");
            }
        });
        mViewBind.rlPinbo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewBind.tvPinbo2.setTextColor(getResources().getColor(R.color.text_333));
                mViewBind.tvPinbo2.setTextSize(16);
                mViewBind.tvPinbo2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

                mViewBind.zhishiqi2.setVisibility(View.VISIBLE);

                mViewBind.tvPinbo1.setTextSize(15);
                mViewBind.tvPinbo1.setTextColor(getResources().getColor(R.color.text_666));
                mViewBind.zhishiqi1.setVisibility(View.GONE);
                mViewBind.tvPinbo1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                // Switches to page 1 and has its fragment reload with "1", the same type it was
                // created with.
                mViewBind.viewager.setCurrentItem(1);
                type = 2;
                playTogetherListFragment2.getClassification("1");
            }
        });
        // Creates the page fragments that the tab handlers above dereference when tapped.
        initViewPage();
        //我的拼团
        mViewBind.rlMyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), MySpellingActivity.class));
            }
        });
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected PlayTogetherViewModel attachViewModel() {
        // The view model is built directly from the context and bound to the layout;
        // executePendingBindings applies the binding at once instead of on the next frame.
        PlayTogetherViewModel playTogetherViewModel=new PlayTogetherViewModel(getContext());
        mViewBind.setViewModel(playTogetherViewModel);
        mViewBind.executePendingBindings();
        return playTogetherViewModel;
    }
    /**
     * Labels use the "HH:MM - HH:MM" form that screenSure splits on "-"; every entry starts
     * unselected.
     */
    private void setTimeList(){
        timeList=new ArrayList<>();
        ScreenDao screen1=new ScreenDao();
        screen1.name="00:00 - 12:00";
        screen1.isChoise=false;
        ScreenDao screen2=new ScreenDao();
        screen2.name="12:00 - 18:00";
        screen2.isChoise=false;
        ScreenDao screen3=new ScreenDao();
        screen3.name="18:00 - 24:00";
        screen3.isChoise=false;
        timeList.add(screen1);
        timeList.add(screen2);
        timeList.add(screen3);
    }
    /**
     * Finds the flagged slot, converts it to start and end times, updates the filter icon, and
     * sends the date and times to both lists. If several were flagged, the loop keeps the last,
     * though the click handler allows only one.
     */
    private void screenSure(){
        String startTime,endTime;
        ScreenDao Choice = null;
        boolean hasChoice = false;
        for (ScreenDao screenDao: timeList) {
            if (screenDao.isChoise) {
                hasChoice = screenDao.isChoise;
                Choice = screenDao;
            }
        }
        if(hasChoice) {
            String currentShip = Choice.name.trim();
            // For "12:00 - 18:00" the split gives "12:00 " and " 18:00", trimmed to "12:00" and
            // "18:00".
            String[] timeQuantum = currentShip.split("-");
             startTime = timeQuantum[0].trim();
             endTime = timeQuantum[1].trim();
            // "18:00 - 24:00" yields end "24:00", which is rewritten to "00:00".
            if ("24:00".equals(endTime.trim())) {
                endTime = "00:00";
            }
        }else{
             // No slot chosen sends empty strings, so only the date, if any, filters.
             startTime = "";
             endTime = "";
        }

        // The filter shows as inactive only when both the date and the slot are empty; either one
        // alone marks it active.
        if(TextUtils.isEmpty(tvDate.getText().toString())&&(TextUtils.isEmpty(startTime))){
            mViewBind.ivScree.setImageResource(R.mipmap.pinbo_screening_icon);
            mViewBind.tvShaixuan.setTextColor(getResources().getColor(R.color.text_333));
        }else {
            mViewBind.ivScree.setImageResource(R.mipmap.pinbo_screening_icon_check);
            mViewBind.tvShaixuan.setTextColor(getResources().getColor(R.color.color_d72e51));
        }
        // Both pages receive the same values, so the filter applies whichever page is showing.
        playTogetherListFragment1.screenSure(tvDate.getText().toString(),startTime,endTime);
        playTogetherListFragment2.screenSure(tvDate.getText().toString(),startTime,endTime);
    }
    /**
     * 筛选
     */
    private void ShowDialog() {
        // myFindview runs when the dialog view is inflated; setTimeList there gives the new dialog
        // a fresh, unselected list.
        couponDialog = new MainDialog(getActivity(), 1.0F,1) {
            @Override
            protected int getMyDialogView() {
                return R.layout.window_playtogether_screen;
            }

            @Override
            protected void myFindview(View inflate) {


                RecyclerView rvProfit = (RecyclerView) inflate.findViewById(R.id.rv_profit);
                rvProfit.setLayoutManager(new GridLayoutManager(PlayTogetherFragment.this.getActivity(), 2));
                setTimeList();
                final ScreenAdapter screenTimeAdapter = new ScreenAdapter(PlayTogetherFragment.this.getActivity(), timeList);
                rvProfit.setAdapter(screenTimeAdapter);
                screenTimeAdapter.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the row index from the tapped view's tag; clearing every flag
                        // before setting one keeps the choice single-select.
                        int position = Integer.valueOf(v.getTag().toString());

                        for (ScreenDao screenDao: timeList) {
                            screenDao.isChoise=false;
                        }
                        timeList.get(position).isChoise=true;
                        screenTimeAdapter.setData(timeList);
                    }
                };

                tvDate = (TextView) inflate.findViewById(R.id.tv_date);
                tvDate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDate();
                    }

                });
                inflate.findViewById(R.id.v_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                inflate.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {//重置
                    @Override
                    public void onClick(View v) {
                        // Reset clears the date and slots only in the dialog; the lists and the
                        // filter icon change only when confirm runs screenSure.
                        tvDate.setText("");
                        for (ScreenDao screenDao: timeList) {
                            screenDao.isChoise=false;
                        }
                        screenTimeAdapter.setData(timeList);
                    }
                });
                inflate.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the filter before closing so tvDate and the slot flags are read
                        // while still set.
                        screenSure();
                        dismiss();
                    }
                });
            }
        };
        couponDialog.show();

    }

    /**
     * 选择日期
     */
    public void showDate() {

        // The picker opens on the stored calendar date and writes the pick back into it. Month
        // arrives zero-based, so it is incremented and padded: month index 2 and day 5 give
        // "-03-05" after the year.
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String yearStr = "" + year;
                String mouthStr;
                String dateStr;
                month = month + 1;
                if (month < 10) {
                    mouthStr = "-0" + month;
                } else {
                    mouthStr = "-" + month;
                }
                if (dayOfMonth < 10) {
                    dateStr = "-0" + dayOfMonth;
                } else {
                    dateStr = "-" + dayOfMonth;
                }
                tvDate.setText(yearStr + mouthStr + dateStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onViewModelNotify(Bundle bundle, int type) {
        super.onViewModelNotify(bundle, type);
        // A null, empty or "0" count hides the badge; otherwise "7" shows as "7" and "120" shows
        // as "99+".
        if("0".equals(bundle.getString("num"))||TextUtils.isEmpty(bundle.getString("num"))){
            mViewBind.tvAuditedNum.setVisibility(View.GONE);
            mViewBind.tvAuditedNum.setText("0");

        }else{
            mViewBind.tvAuditedNum.setVisibility(View.VISIBLE);
            if(Integer.valueOf(bundle.getString("num"))>99){
                mViewBind.tvAuditedNum.setText("99+");

            }else{
                mViewBind.tvAuditedNum.setText(bundle.getString("num"));

            }
        }

    }
}
