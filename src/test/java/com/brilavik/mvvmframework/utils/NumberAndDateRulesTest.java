/*
 * Checks StringUtil's decimal formatting and DateUtils' round trip of a date string through a
 * seconds count, using fixed example values.
 */
package com.brilavik.mvvmframework.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The rules that prices, amounts and dates on every screen are shown by. */
public class NumberAndDateRulesTest {

    @Test
    public void pricesKeepAtMostTwoDecimals() {
        assertEquals("3", StringUtil.numberFormatting("3.00"));
        assertEquals("12.5", StringUtil.numberFormatting("12.50"));
        assertEquals("1.24", StringUtil.numberFormatting("1.235"));
        assertEquals("1.23", StringUtil.numberFormattingRoundDown("1.239"));
        assertEquals("12.50", StringUtil.keepScaleTwo("12.5"));
        assertEquals("0", StringUtil.numberFormatting("null"));
    }

    @Test
    public void datesPassAsSecondsBetweenPatterns() {
        // The result is handed to timeFormat as a decimal string, and the test name treats it as
        // seconds. An input that cannot be parsed gives 0.
        long seconds = DateUtils.getMillis("2026-12-14 08:30:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2026.12.14 08:30", DateUtils.timeFormat("" + seconds, "yyyy.MM.dd HH:mm"));
        assertEquals(0, DateUtils.getMillis("not a date", "yyyy-MM-dd"));
    }
}
