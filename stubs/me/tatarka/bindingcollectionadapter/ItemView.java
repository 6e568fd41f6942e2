/*
 * Stand-in for bindingcollectionadapter 1.x's ItemView (me.tatarka.bindingcollectionadapter), which
 * no registry serves: the layout a list item is shown with and the binding variable its item is
 * set on.
 */
package me.tatarka.bindingcollectionadapter;

/**
 * Unlike the library's ItemView, this one has no getters.
 */
public class ItemView {
    private int bindingVariable;
    private int layoutRes;

    public ItemView setBindingVariable(int bindingVariable) {
        this.bindingVariable = bindingVariable;
        return this;
    }

    public ItemView setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
