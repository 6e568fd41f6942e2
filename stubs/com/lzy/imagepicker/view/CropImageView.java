/*
 * Stand-in for lzy imagepicker's CropImageView (com.lzy.imagepicker.view), which no registry
 * serves: the crop frame style, and the crop itself (the centre of the image at the output's
 * aspect, scaled to the output size), done without a crop screen.
 */
package com.lzy.imagepicker.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A plain class here, not a View like the library's; only the static crop exists.
 */
public class CropImageView {
    public enum Style {
        RECTANGLE
    }

    /** Writes the crop of the image at path to out as JPEG; returns false if it cannot be read. */
    public static boolean crop(String path, int outX, int outY, File out) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null || outX <= 0 || outY <= 0) {
            return false;
        }
        int w = source.getWidth(), h = source.getHeight();
        int cw = Math.min(w, h * outX / outY), ch = Math.min(h, w * outY / outX);
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            Bitmap.createScaledBitmap(cut, outX, outY, true).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return true;
    }
}
