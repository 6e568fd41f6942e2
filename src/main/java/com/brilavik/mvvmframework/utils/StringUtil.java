package com.brilavik.mvvmframework.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtil {
    /**
     * True for null and for a value whose text is empty or blank.
     */
    public static boolean isEmpty(Object o) {
        // The object's toString decides, so any object whose text is blank counts as empty.
        return o == null || o.toString().trim().length() == 0;
    }

    /**
     * At most two decimals, rounded half up, without trailing zeros: "12.50" gives "12.5", "3.00"
     * gives "3". Text that is not a number gives "0".
     */
    public static String numberFormatting(String number) {
        return format(number, RoundingMode.HALF_UP);
    }

    public static String numberFormatting(float number) {
        // String.valueOf(float) can give E notation, such as "1.0E-5"; BigDecimal reads it.
        return numberFormatting(String.valueOf(number));
    }

    /**
     * Like numberFormatting but cut down to two decimals: "1.2345" gives "1.23".
     */
    public static String numberFormattingRoundDown(String number) {
        return format(number, RoundingMode.DOWN);
    }

    /**
     * The number without unnecessary zeros, keeping all its decimals: "9.90" gives "9.9".
     */
    public static String numberFormattingUnnecessary(String number) {
        try {
            BigDecimal v = new BigDecimal(number.trim()).stripTrailingZeros();
            // Zero at any scale prints as "0". toPlainString writes 100 as "100", not the "1E+2"
            // that stripTrailingZeros leaves.
            return v.signum() == 0 ? "0" : v.toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String numberFormattingUnnecessary(float number) {
        return numberFormattingUnnecessary(String.valueOf(number));
    }

    private static String format(String number, RoundingMode mode) {
        // Locale.US symbols keep the decimal separator a dot whatever the device locale.
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(mode);
        try {
            // BigDecimal keeps the exact value of the text, so "2.675" rounds to "2.68". The
            // double nearest 2.675 would round to 2.67.
            return format.format(new BigDecimal(number.trim()));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Two decimals, rounded half up: "12.5" gives "12.50". Text that is not a number gives "0.00".
     */
    public static String keepScaleTwo(String number) {
        try {
            // HALF_UP: "2.345" gives "2.35".
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String keepScaleTwo(double number) {
        return keepScaleTwo(String.valueOf(number));
    }

    /**
     * Thousands split by commas: 1234567 gives "1,234,567".
     */
    public static String formatNumberWithCommaSplit(long number) {
        // The grouping separator follows the default locale.
        return new DecimalFormat("#,##0").format(number);
    }

    /**
     * Keeps Chinese characters out of the field.
     */
    public static void filterChinese(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.subSequence(start, end).toString();
                // Only the range U+4E00 to U+9FA5 is removed; other characters typed with them
                // stay.
                String kept = s.replaceAll("[\\u4e00-\\u9fa5]", "");
                // null keeps the input as typed. setFilters replaces any filters the field had,
                // such as a length limit.
                return kept.equals(s) ? null : kept;
            }
        }});
    }

    /**
     * Cuts a price in the field to two decimals and puts "0" before a leading dot.
     */
    public static void setPricePoint(EditText editText) {
        String s = editText.getText().toString();
        String t = s.startsWith(".") ? "0" + s : s;
        int dot = t.indexOf('.');
        // Example: "12.345" becomes "12.34", and ".5" becomes "0.5".
        if (dot >= 0 && t.length() - dot > 3) {
            t = t.substring(0, dot + 3);
        }
        // Only on change: setText fires text watchers again, so an unchanged text would loop.
        if (!t.equals(s)) {
            editText.setText(t);
            // The cursor goes to the end after the text is replaced.
            editText.setSelection(t.length());
        }
    }
}
