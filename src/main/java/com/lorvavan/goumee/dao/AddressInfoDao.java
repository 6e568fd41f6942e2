/*
 * A name and a code, both plain strings.
 */
package com.lorvavan.goumee.dao;

public class AddressInfoDao extends BaseDao {
    public String name;
    public String code;
}
