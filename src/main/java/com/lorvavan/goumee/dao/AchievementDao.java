/*
 * Holds a count, a next string and AchievementItemDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class AchievementDao extends BaseDao {

    public int count;
    public String next;
    public List<AchievementItemDao> results = new ArrayList<>();

}
