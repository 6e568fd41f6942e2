/*
 * One spec group: its name, the checked id and name, and the PageStatistics options under it.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class SkuInfoDao extends BaseDao {
    public String name;
    public String checkId;
    public String checkName;
    public List<PageStatistics> list= new ArrayList<>();

}
