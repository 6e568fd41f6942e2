package com.brilavik.mvvmframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key and value store on SharedPreferences. init(context) must run first, as MyApplication does.
 * A missing string reads as "", a missing int as 0 and a missing boolean as false.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private SharedPreferences sp;

    private PreferenceHelper(Context context) {
        // packageName + "_preferences" is the name of the default shared preferences, so values
        // are shared with PreferenceManager's default. The application context keeps no activity
        // alive.
        sp = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Each call replaces the instance; getIntance returns null before the first call.
        instance = new PreferenceHelper(context);
    }

    public static PreferenceHelper getIntance() {
        return instance;
    }

    public String readString(String key) {
        return readString(key, "");
    }

    public String readString(String key, String def) {
        return sp.getString(key, def);
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background; the value reads back at once from memory.
        sp.edit().putString(key, value).apply();
    }

    public int readInt(String key) {
        return sp.getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean readBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
