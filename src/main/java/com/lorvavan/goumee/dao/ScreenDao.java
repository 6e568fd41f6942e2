/*
 * A filter option: a name plus an isChoise flag that marks whether it is selected.
 */
package com.lorvavan.goumee.dao;

/**
 * 筛选对象
 */

public class ScreenDao extends BaseDao {
    public boolean isChoise;
    public String name;
}
