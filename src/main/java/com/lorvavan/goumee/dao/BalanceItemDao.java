/*
 * One balance entry; current_balance, money and status are strings rather than numbers.
 */
package com.lorvavan.goumee.dao;

public class BalanceItemDao extends BaseDao {

    public String current_balance;
    public String money;
    public String create_time;
    /**
     * 日志类型
     */
    public String log_type;
    public String status;
    /**
     * 标题
     */
    public String title;
}
