package com.lorvavan.goumee.util;

/**
 * A view that shows one item handed to it by its adapter or screen.
 */
public interface Populatable<T> {

    /**
     * Shows the given item; each implementation decides what null shows.
     */
    void populate(T data);
}
