package com.brilavik.mvvmframework.model;

/**
 * A row of a local (not loaded) grid list.
 */
public class LocalItemBean extends BaseBean {
}
