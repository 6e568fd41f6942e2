/*
 * One saved address: realname, mobile and address text, province, city and area names with their
 * ids, and two boolean flags.
 */
package com.lorvavan.goumee.dao;

public class AddressItemDao extends BaseDao {
    public String province_id;

    public boolean is_default;
    public String id;
    public String province;
    public String user;
    public String address;
    public String area;
    public String city;
    public String mobile;
    public String city_id;

    public String district_id;

    public String realname;
    public boolean is_check;

}
