/*
 * A classification entry: name, id, an unchoice_id and an ischeck flag.
 */
package com.lorvavan.goumee.dao;

public class ClassificationDao extends BaseDao {
    public String unchoice_id;
    public String name;
    public String id;
    public boolean ischeck;
}
