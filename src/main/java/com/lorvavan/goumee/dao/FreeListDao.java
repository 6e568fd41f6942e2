/*
 * A count plus a list of PlayTogetherDao results that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class FreeListDao extends BaseDao {
    public int count;
    public List<PlayTogetherDao> results = new ArrayList<>();
}
