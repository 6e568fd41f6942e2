/*
 * Bank names, card and bank numbers, a url, a dataType and dataValue pair, and a success flag.
 */
package com.lorvavan.goumee.dao;

public class BankDao extends BaseDao {

    public String bank;
    public String dataType;
    public String bank_name;
    public String dataValue;
    public String bank_card_num;
    public String bank_number;
    public String card_num;
    public String url;
    public boolean success;
}
