/*
 * Stand-in for bigkoo pickerview's OptionsPickerView (com.bigkoo.pickerview.view), which no
 * registry serves: three linked wheels (the second lists the first's choice's entries, the third
 * the second's), laid over the activity; confirm hands the three indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, false, null, 0x60000000, true);
        this.builder = builder;
        addBar(builder.titleText, null);
        LinearLayout row = new LinearLayout(context);
        container.addView(row);
        wheel1 = wheel(row);
        wheel2 = wheel(row);
        wheel3 = wheel(row);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        setItems(wheel1, options1);
        onWheel();
    }

    @Override
    protected void onWheel() {
        int i1 = wheel1.getValue();
        setItems(wheel2, options2 == null || i1 >= options2.size() ? null : options2.get(i1));
        List<List<T>> third = options3 == null || i1 >= options3.size() ? null : options3.get(i1);
        setItems(wheel3, third == null || wheel2.getValue() >= third.size() ? null : third.get(wheel2.getValue()));
    }

    @Override
    public void returnData() {
        builder.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
    }
}
