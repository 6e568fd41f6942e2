/*
 * Holds a next string, a count and PlayTogetherDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class MyGroupDao extends BaseDao {
    public String next;
    public int count;
    public List<PlayTogetherDao> results = new ArrayList<>();
}
