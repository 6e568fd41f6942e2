/*
 * Wraps SpecShopDao summaries in a results list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class SpecShopListDao extends BaseDao {
    public List<SpecShopDao> results = new ArrayList<>();

}
