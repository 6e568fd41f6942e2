/*
 * Sends messages to Android's log at five levels only after enableLogging has been called;
 * disableLogging stops all output again. Each method checks the same shared static switch, which
 * starts off false.
 */
package com.brilavik.mvvmframework.utils;

import android.util.Log;

/**
 * 日志辅助类
 */

public final class LogHelper {

    /**
     * Marked volatile so that a change made on one thread is seen by logging calls on other
     * threads.
     */
    private static volatile boolean DEBUG = false;

    /**
     * Private, so the class cannot be instantiated.
     */
    private LogHelper() {

    }

    /**
     * 激活日志输出
     */
    public static void enableLogging() {
        LogHelper.DEBUG = true;
    }

    /**
     * 不激活日志输出
     */
    public static void disableLogging() {
        LogHelper.DEBUG = false;
    }

    public static void v(String tag, String msg) {
        if (LogHelper.DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LogHelper.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LogHelper.DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LogHelper.DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LogHelper.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
