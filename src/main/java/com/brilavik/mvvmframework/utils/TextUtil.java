package com.brilavik.mvvmframework.utils;

public class TextUtil {
    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(CharSequence text) {
        // trim() strips leading and trailing characters up to the space character, so text of only
        // spaces or newlines also counts as empty.
        return text == null || text.toString().trim().length() == 0;
    }
}
