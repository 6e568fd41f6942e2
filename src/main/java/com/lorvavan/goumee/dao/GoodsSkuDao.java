/*
 * Holds sku_list, a list of PageStatistics that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuDao extends BaseDao {
    public List<PageStatistics> sku_list = new ArrayList<>();

}
