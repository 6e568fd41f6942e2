/*
 * One specification with a title, an id and its SpecificationsItemDao options.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsDao extends BaseDao {
    public String title;
    public String id;
    public List<SpecificationsItemDao> items = new ArrayList<>();

}
