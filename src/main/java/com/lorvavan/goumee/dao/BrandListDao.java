/*
 * The results list of BrandDao has no initializer, so it stays null until assigned.
 */
package com.lorvavan.goumee.dao;

import java.util.List;

public class BrandListDao extends BaseDao {
    public List<BrandDao> results;
}
