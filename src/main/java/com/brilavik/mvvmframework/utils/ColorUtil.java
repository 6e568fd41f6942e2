/*
 * Reads a string resource holding a color text such as "#FF0000" and parses it into a packed ARGB
 * color int.
 */
package com.brilavik.mvvmframework.utils;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {
    public static int getColor(Context context, int id) {
        return Color.parseColor(context.getApplicationContext().getString(id));
    }
}
