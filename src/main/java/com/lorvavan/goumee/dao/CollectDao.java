/*
 * Holds a count, a next string and CollectItemDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class CollectDao extends BaseDao {

    public int count;
    public String next;
    public List<CollectItemDao> results = new ArrayList<>();

}
