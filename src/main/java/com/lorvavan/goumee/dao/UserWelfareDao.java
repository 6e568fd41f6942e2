/*
 * Groups four AuthItemDao limits: good price, and daily live-group, sample and special
 * applications.
 */
package com.lorvavan.goumee.dao;

public class UserWelfareDao extends BaseDao {
    public AuthItemDao good_price_limit;
    public AuthItemDao daily_live_group_apply_limit;
    public AuthItemDao daily_sample_apply_limit;
    public AuthItemDao daily_special_apply_limit;
}
