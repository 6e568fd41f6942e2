/*
 * Stand-in for lzy imagepicker's ImageItem (com.lzy.imagepicker.bean), which no registry serves:
 * one picked image file.
 */
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Only the path is kept, and unlike the library's ImageItem, equals is not overridden.
 */
public class ImageItem implements Parcelable, Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source.readString());
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
