/*
 * Makes every subclass Serializable; its fixed serialVersionUID covers this class only.
 */
package com.lorvavan.goumee.dao;

import java.io.Serializable;

public class BaseDao implements Serializable {
    private static final long serialVersionUID = 407724677531788876L;
}
