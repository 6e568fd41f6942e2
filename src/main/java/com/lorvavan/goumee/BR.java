package com.lorvavan.goumee;

/**
 * DataBinding中间类
 * can be used to access generated constants.
 */
public class BR {
    /**
     * Index zero is the catch-all id for notifying every binding property at once.
     */
    public static final int _all = 0;

    public static final int viewModel=1;
}
