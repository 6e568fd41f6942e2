package com.brilavik.mvvmframework;

/**
 * DataBinding中间类: the same ids as the app's BR.
 */
public class BR {
    /**
     * Id 0 stands for every property at once in a change notification.
     */
    public static final int _all = 0;

    /**
     * BasicActivity and BaseFragment pass this id to setVariable, so the layout variable must be
     * named viewModel to receive the view model.
     */
    public static final int viewModel = 1;
}
