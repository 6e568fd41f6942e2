/*
 * Holds three string fields: key, name and value.
 */
package com.lorvavan.goumee.dao;

public class RequirementDao extends BaseDao {
    public String key;
    public String name;
    public String value;
}
