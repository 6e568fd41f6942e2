/*
 * One collected entry: an active flag, a user, and nested good, live_group_info and kurangoods
 * records.
 */
package com.lorvavan.goumee.dao;

public class CollectItemDao extends BaseDao {
    public boolean is_active;
    public String user;
    public GoodsInfoDao good;
    public GoodsTypeDao live_group_info;
    public KuranGoods kurangoods;
}
