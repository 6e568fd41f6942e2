package com.brilavik.mvvmframework.model;

import java.io.Serializable;

/**
 * Serializable so that beans can be passed in a Bundle or Intent.
 */
public class BaseBean implements Serializable {
    /**
     * Kept fixed, so a bean written earlier still reads after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
}
