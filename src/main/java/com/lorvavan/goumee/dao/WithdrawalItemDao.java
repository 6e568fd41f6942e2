/*
 * One withdrawal record; money, status and both times are all strings.
 */
package com.lorvavan.goumee.dao;

public class WithdrawalItemDao extends BaseDao {
    public String  money;
    public String  remark;
    public String  status;
    public String  create_time;
    public String  audit_time;

}
