package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for R.layout.activity_explain, a static page: no variables, no views to expose, and
 * nothing calls its inflate or bind methods.
 */
public abstract class ActivityExplainBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * ActivityExplainBindingImpl passes 0.
     */
    protected ActivityExplainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
