/*
 * A tips string and an int res, kept as a serializable holder.
 */
package com.lorvavan.goumee.dao;

public class EmptyDao extends BaseDao {
    public String tips;
    public int res;
}
