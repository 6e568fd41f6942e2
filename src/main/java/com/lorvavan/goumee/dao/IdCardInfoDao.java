/*
 * Identity card fields: name, sex, nationality, address, number, issuer, start and end dates, and
 * faceUrl and backUrl images, all strings.
 */
package com.lorvavan.goumee.dao;

public class IdCardInfoDao extends BaseDao {
    public String nationality;
    public String start_date;
    public String address;
    public String backUrl;
    public String sex;
    public String num;
    public String faceUrl;
    public String end_date;
    public String issue;
    public String name;
}
