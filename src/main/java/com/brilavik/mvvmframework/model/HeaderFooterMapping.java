package com.brilavik.mvvmframework.model;

/**
 * A header or footer of a list: the item layout and the object bound to it.
 */
public class HeaderFooterMapping {
    /**
     * layout is a layout resource id; object is whatever the row binds, of any type.
     */
    private int layout;
    private Object object;

    public HeaderFooterMapping(int layout, Object object) {
        this.layout = layout;
        this.object = object;
    }

    public int getLayout() {
        return layout;
    }

    public Object getObject() {
        return object;
    }
}
