/*
 * Wraps a single PlayTogetherDao under data.
 */
package com.lorvavan.goumee.dao;

public class GroupGoodsDetailDao extends BaseDao {

    public PlayTogetherDao data;


}
