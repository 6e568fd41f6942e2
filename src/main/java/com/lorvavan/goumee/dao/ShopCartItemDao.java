/*
 * One cart entry with SKU info and a checked flag; kuran_good starts as a new KuranGoods, isOnSale
 * starts at 1, and invalidList holds further items.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 shopcatDao
 */

public class ShopCartItemDao extends BaseDao {
    public String user;
    public PageStatistics sku_info;
    public String id;
    public boolean ischeck;
    public KuranGoods kuran_good = new KuranGoods();
    public int isOnSale = 1;
    public List<ShopCartItemDao> invalidList = new ArrayList<>();
}
