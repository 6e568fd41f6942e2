/*
 * Holds err, order_no, a WXPreOrderBean pay_info, a type code and sample_apply.
 */
package com.lorvavan.goumee.dao;

public class SubmitDao extends BaseDao {
    public String err;
    public String order_no;
    public WXPreOrderBean pay_info;
    public int type;
    public String sample_apply;
}
