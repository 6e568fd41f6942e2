package com.brilavik.mvvmframework.cachefile;

/**
 * Names of the app's cache folders (images, cache, downloads).
 */
public class CacheFile {
    /**
     * Names only, with no path or separator.
     */
    public static String getImageFile() {
        return "image";
    }

    public static String getCacheFile() {
        return "cache";
    }

    public static String getTempFile() {
        return "temp";
    }
}
