/*
 * Three int counters, int_value, buy_count and send_count; extends BaseBean rather than BaseDao.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class BuySend extends BaseBean {
    public int int_value;
    public int buy_count;
    public int send_count;
}
