/*
 * Per-day counters for a schedule. Every counter is an int, while live_time, live_time_format and
 * countdown are strings, so countdown needs parsing before any arithmetic.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class LiveSchedulingDao extends BaseBean {

    /**
     * 待返佣
     */
    public int waiting_commission;
    /**
     * 当日开团
     */
    public String live_time;
    /**
     * 已到货数量
     */
    public int arrival_count;
    /**
     * 已返佣
     */
    public int apply_commission;
    /**
     * 待发货
     */
    public int unsend_count;
    /**
     * 待审核
     */
    public int no_examine;
    public int good_count;
    /**
     * 已发货
     */
    public int send_count;
    /**
     * 待开团
     */
    public int wating_live;
    /**
     * 倒计时
     */
    public String countdown;
    public String live_time_format;
}
