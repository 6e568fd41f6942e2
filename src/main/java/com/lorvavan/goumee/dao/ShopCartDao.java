/*
 * Wraps the cart's items in a results list that starts empty, not null.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 shopcatDao
 */

public class ShopCartDao extends BaseDao {
    public List<ShopCartItemDao> results = new ArrayList<>();
}
