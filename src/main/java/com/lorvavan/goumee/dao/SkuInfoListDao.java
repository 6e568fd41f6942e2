/*
 * Wraps spec groups in spec_info, which stays an empty list until filled.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class SkuInfoListDao extends BaseDao {
    public List<SkuInfoDao> spec_info = new ArrayList<>();
}
