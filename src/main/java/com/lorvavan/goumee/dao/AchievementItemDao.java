/*
 * One achievement record with ids, creation and update times, a date, and paid and settled income
 * figures. Every figure is kept as a string, so any arithmetic needs parsing first.
 */
package com.lorvavan.goumee.dao;

public class AchievementItemDao extends BaseDao {

    public int id;
    public String create_time;
    /**
     * 结算总预估收入,账户结算佣金
     */
    public String settled_pre_income__sum;
    public String update_time;
    public String user;
    /**
     * 支付总预估收入,预估总收入
     */
    public String paid_pre_income__sum;
    /**
     * 支付预估收入,预估收入
     */
    public String paid_pre_income;
    /**
     * 支付商品数量
     */
    public String paid_num;
    /**
     * 结算预估收入,账户结算佣金
     */
    public String settled_pre_income;
    public String date;
    public String settled_income__sum;
}
