/*
 * Stand-in for lzy imagepicker's ImageLoader (com.lzy.imagepicker.loader), which no registry
 * serves: how the picker shows an image file in a grid cell, supplied by the app.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
