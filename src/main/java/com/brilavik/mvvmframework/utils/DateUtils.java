package com.brilavik.mvvmframework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times pass between getMillis and timeFormat as seconds since the epoch.
 */
public class DateUtils {
    /**
     * The date text read with the pattern, in seconds; 0 when it does not parse.
     */
    public static long getMillis(String date, String pattern) {
        try {
            // The result is seconds, not millis. The text is read in the device time zone.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Seconds (as text) written with the pattern.
     */
    public static String timeFormat(String seconds, String pattern) {
        // Text that is not a whole number throws NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    /**
     * True when the "yyyy-MM-dd" day is today.
     */
    public static boolean IsToday(String day) throws ParseException {
        return isDaysAgo(day, 0);
    }

    /**
     * True when the "yyyy-MM-dd" day is yesterday.
     */
    public static boolean IsYesterday(String day) throws ParseException {
        return isDaysAgo(day, 1);
    }

    private static boolean isDaysAgo(String day, int days) throws ParseException {
        Calendar c = Calendar.getInstance();
        // Time of day is ignored; only the calendar day in the default zone counts.
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day));
        Calendar now = Calendar.getInstance();
        // Stepping back across a year end changes YEAR as well, so both fields are compared.
        now.add(Calendar.DAY_OF_YEAR, -days);
        return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH is 0-based.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
