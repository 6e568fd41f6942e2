/*
 * Holds a next string, a count and OrderItemDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class OrderDao extends BaseDao {
    public String next;
    public int count;
    public List<OrderItemDao> results = new ArrayList<>();
}
