/*
 * Sends each message to Android's log at the matching level under the caller's tag.
 */
package com.brilavik.mvvmframework.utils;

import android.util.Log;

/**
 * description:Log工具类
 */
public class Logger {
    /**
     * Public and mutable, and not used by any method in this class.
     */
    public static String TAG = "mylog";
    /**
     * A compile-time true constant, so every call reaches Log.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String key, String msg) {
        if (LOG_ENABLE) {
            Log.i(key, msg);
        }
    }

    public static void v(String key, String msg) {
        if (LOG_ENABLE) {
            Log.v(key, msg);
        }
    }

    public static void d(String key, String msg) {
        if (LOG_ENABLE) {
            Log.d(key, msg);
        }
    }

    public static void w(String key, String msg) {
        if (LOG_ENABLE) {
            Log.w(key, msg);
        }
    }

    public static void e(String key, String msg) {
        if (LOG_ENABLE) {
            Log.e(key, msg);
        }
    }
}
