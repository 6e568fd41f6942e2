/*
 * Holds a count, a next string and BalanceItemDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class BalanceDao extends BaseDao {

    public int count;
    public String next;
    public List<BalanceItemDao> results = new ArrayList<>();

}
