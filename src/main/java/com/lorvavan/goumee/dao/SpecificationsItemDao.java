/*
 * One specification option: a title, its skuId and a checked flag.
 */
package com.lorvavan.goumee.dao;

public class SpecificationsItemDao extends BaseDao {
    public String title;
    public String skuId;
    public boolean ischeck;
}
