package com.brilavik.mvvmframework.widget.datepicker;

/**
 * Hears a wheel's current item change.
 */
public interface OnWheelChangedListener {
    /**
     * oldValue and newValue are item indexes, not the numbers shown.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
