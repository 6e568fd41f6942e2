/*
 * Four GoodsInfoDao lists, each initialized empty, so unless one is replaced with null it can be
 * iterated without a null check.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class HomeClassificationDao extends BaseDao {
    /**
     * 销量排行榜
     */
    public List<GoodsInfoDao> volume = new ArrayList<>();
    /**
     * 折扣排行榜
     */
    public List<GoodsInfoDao> discount = new ArrayList<>();
    /**
     * 佣金比例
     */
    public List<GoodsInfoDao> commission_rate = new ArrayList<>();
    /**
     * 品牌折扣
     */
    public List<GoodsInfoDao> douyin = new ArrayList<>();


}
