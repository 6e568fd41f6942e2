/*
 * Stand-in for bigkoo pickerview's TimePickerView (com.bigkoo.pickerview.view), which no registry
 * serves: wheels for the date fields the builder's type asks for, within its range; fields without
 * a wheel keep the starting date's value. The caller's own layout, if given, replaces the button bar.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.isDialog, builder.decorView, builder.outSideColor, builder.outSideCancelable);
        this.builder = builder;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, container, false);
            container.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            addBar(null, builder.cancelListener);
        }
        LinearLayout row = new LinearLayout(context);
        container.addView(row);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // Only the year wheel follows the builder's start and end dates; the library also narrows
        // the month, day and time wheels at the range's ends, while here those keep their full
        // spans and getDate clamps an out-of-range choice to the nearer bound instead.
        int[] min = {builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(row);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        fixDays();
    }

    @Override
    protected void onWheel() {
        fixDays();
        if (builder.changeListener != null) {
            builder.changeListener.onTimeSelectChanged(getDate());
        }
    }

    private void fixDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels' date, brought into the builder's range. */
    private Date getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (builder.startDate != null && date.before(builder.startDate)) {
            return builder.startDate.getTime();
        }
        if (builder.endDate != null && date.after(builder.endDate)) {
            return builder.endDate.getTime();
        }
        return date.getTime();
    }

    /** Hands the wheels' date to the builder's listener. */
    @Override
    public void returnData() {
        builder.listener.onTimeSelect(getDate(), clickView);
    }
}
