/*
 * Maps an index to min plus index: min 1 and max 12 give 12 items, and index 0 reads "1", or "01"
 * with "%02d". Any index is accepted, with no range check.
 */
package com.brilavik.mvvmframework.widget.datepicker;

/**
 * The numbers min to max, written with the format (e.g. "%02d").
 */
public class NumericWheelAdapter {
    private int min;
    private int max;
    private String format;

    public NumericWheelAdapter(int min, int max) {
        this(min, max, null);
    }

    public NumericWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public String getItem(int index) {
        int value = min + index;
        return format == null ? Integer.toString(value) : String.format(format, value);
    }
}
