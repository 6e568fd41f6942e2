/*
 * A page of withdrawal records: a total count, a next string and a results list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalDao extends BaseDao {
    public int count;
    public String next;
    public List<WithdrawalItemDao> results = new ArrayList<>();

}
