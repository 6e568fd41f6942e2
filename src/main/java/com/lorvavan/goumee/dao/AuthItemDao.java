/*
 * Holds a limit, an is_infinite flag, a dataValue and a title.
 */
package com.lorvavan.goumee.dao;

public class AuthItemDao extends BaseDao {
    public String limit;
    public boolean is_infinite;
    public String dataValue;

    public String title;
}
