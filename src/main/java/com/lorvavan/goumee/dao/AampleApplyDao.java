/*
 * Holds an id, a status string, an int change count and a special title.
 */
package com.lorvavan.goumee.dao;

public class AampleApplyDao extends BaseDao {
    public String id;
    public String get_status;
    public int change_count;
    public String special_title;

}
