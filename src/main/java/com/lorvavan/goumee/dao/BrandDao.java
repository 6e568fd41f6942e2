/*
 * Bundles an application's status, start time, user and remark with a nested SpecShopDetailDao
 * held in special.
 */
package com.lorvavan.goumee.dao;

public class BrandDao extends BaseDao {
    /**
     * 入驻次数, 1:第一次申请,2:拒绝后再申请
     */
    public int special_apply_examine_status;
    /**
     * 特卖开始时间
     */
    public String start_time;
    public String id;

    public String user;
    /**
     * 申请备注
     */
    public String examine_remark;
    public SpecShopDetailDao special;

}
