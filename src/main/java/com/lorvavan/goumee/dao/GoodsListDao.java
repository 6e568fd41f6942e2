/*
 * Holds a count, a next string and GoodsInfoDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class GoodsListDao extends BaseDao {

    public int count;
    public String next;
    public List<GoodsInfoDao> results = new ArrayList<>();
}
