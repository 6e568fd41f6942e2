package com.brilavik.mvvmframework.constants;

/**
 * Screen size in pixels, set by MVVMFrame.init from the display metrics.
 */
public class StaticConstant {
    /**
     * 0 until MVVMFrame.init runs. The value is the size at that moment, so a later rotation is
     * not reflected.
     */
    public static int sWidth;
    public static int sHeight;
}
