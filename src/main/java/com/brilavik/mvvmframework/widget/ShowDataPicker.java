/*
 * Builds and immediately shows a dialog of five cyclic wheels for year, month, day, hour and
 * minute, each preset from the current Calendar time. Listeners on the year and month wheels
 * rebuild the day adapter with 31, 30, 29 or 28 entries, using month lists and the Gregorian
 * leap-year rule. Confirm writes a "year-MM-dd HH:mm" string into the given view, which must be a
 * TextView, then dismisses; cancel only dismisses.
 */
package com.brilavik.mvvmframework.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilavik.mvvmframework.R;
import com.brilavik.mvvmframework.widget.datepicker.NumericWheelAdapter;
import com.brilavik.mvvmframework.widget.datepicker.OnWheelChangedListener;
import com.brilavik.mvvmframework.widget.datepicker.WheelView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义年月日时分滚动选择器
 */
public class ShowDataPicker {

	private Context context;
	private Dialog dialog;


	/**
	 * Wheel index n stands for year START_YEAR + n, so the current year must fall in this range
	 * for the preset item to be valid.
	 */
	private static int START_YEAR = 1990, END_YEAR = 2100;

	public ShowDataPicker(Context context, View timeview) {
		this.context = context;
		showDateTimePicker(timeview);
	}

	/**
	 * 弹出日期时间选择器
	 */
	@SuppressWarnings("deprecation")
	private void showDateTimePicker(final View timeview) {
		Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based and so matches the month wheel's index directly; month + 1
		// is used for the list lookups.
		final int month = c.get(Calendar.MONTH);
		final int day = c.get(Calendar.DATE);
		final int hour = c.get(Calendar.HOUR_OF_DAY);
		final int minute = c.get(Calendar.MINUTE);

		final String[] bigMonthArray = new String[] { "1", "3", "5", "7", "8",
				"10", "12" };
		final String[] smallMonthArray = new String[] { "4", "6", "9", "11" };
		// Months are compared as strings via String.valueOf, so lookups use 1-based month numbers.
		final List<String> bigMonthList = Arrays.asList(bigMonthArray);
		final List<String> smallMonthList = Arrays.asList(smallMonthArray);
		
		dialog = new Dialog(context, R.style.Dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.time_layout,
				null);

		final WheelView wvYear = (WheelView) view.findViewById(R.id.year);
		wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wvYear.setCyclic(true);
		wvYear.setLabel("年");
		wvYear.setCurrentItem(year - START_YEAR);

		final WheelView wvMonth = (WheelView) view.findViewById(R.id.month);
		wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
		wvMonth.setCyclic(true);
		wvMonth.setLabel("月");
		wvMonth.setCurrentItem(month);

		final WheelView wvDay = (WheelView) view.findViewById(R.id.day);
		wvDay.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (bigMonthList.contains(String.valueOf(month + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (smallMonthList.contains(String.valueOf(month + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// Divisible by 4 but not by 100, or by 400, means a 29-day February.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wvDay.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wvDay.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wvDay.setLabel("日");
		// The day wheel starts at 1, so index is day - 1.
		wvDay.setCurrentItem(day - 1);

		final WheelView wvHours = (WheelView) view.findViewById(R.id.hour);
		wvHours.setAdapter(new NumericWheelAdapter(0, 23));
		wvHours.setCyclic(true);
		wvHours.setCurrentItem(hour);

		final WheelView wvMins = (WheelView) view.findViewById(R.id.mins);
		wvMins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		wvMins.setCyclic(true);
		wvMins.setCurrentItem(minute);

		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (bigMonthList
						.contains(String.valueOf(wvMonth.getCurrentItem() + 1))) {
					wvDay.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (smallMonthList.contains(String.valueOf(wvMonth
						.getCurrentItem() + 1))) {
					wvDay.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					// A year change only alters February's length and does not clamp the selected
					// day, unlike the month listener.
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0)
						wvDay.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wvDay.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				int dayCount;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (bigMonthList.contains(String.valueOf(month_num))) {
					dayCount = 31;
					wvDay.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (smallMonthList.contains(String.valueOf(month_num))) {
					dayCount = 30;
					wvDay.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((wvYear.getCurrentItem() + START_YEAR) % 4 == 0 && 
							(wvYear.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wvYear.getCurrentItem() + START_YEAR) % 400 == 0) {
						dayCount = 29;
						wvDay.setAdapter(new NumericWheelAdapter(1, 29));
					} else {
						dayCount = 28;
						wvDay.setAdapter(new NumericWheelAdapter(1, 28));
					}
				}
				// Clamps an out-of-range day: index 30 (the 31st) moving to a 30-day month becomes
				// index 29.
				if (wvDay.getCurrentItem() >= dayCount) {
					wvDay.setCurrentItem(dayCount - 1);
				}
			}
		};

		wvYear.addChangingListener(wheelListener_year);
		wvMonth.addChangingListener(wheelListener_month);

		// 设置选择器字体的大小
		wvDay.TEXT_SIZE = 40;
		wvHours.TEXT_SIZE = 40;
		wvMins.TEXT_SIZE = 40;
		wvMonth.TEXT_SIZE = 40;
		wvYear.TEXT_SIZE = 40;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view
				.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// DecimalFormat格式化数字不够两位，前面补0
				DecimalFormat format = new DecimalFormat("00");
				((TextView) timeview).setText((wvYear.getCurrentItem() + START_YEAR) + "-"
						+ format.format(wvMonth.getCurrentItem() + 1) + "-"
						+ format.format((wvDay.getCurrentItem() + 1)) + " "
						+ format.format(wvHours.getCurrentItem()) + ":"
						+ format.format(wvMins.getCurrentItem()));
				dialog.dismiss();

			}
		});
		// 取消
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}
}
