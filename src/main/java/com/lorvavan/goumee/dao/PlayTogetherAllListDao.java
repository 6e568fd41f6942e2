/*
 * Wraps a count and a list of PlayTogetherListDao groups that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class PlayTogetherAllListDao extends BaseDao {
    public int count;
    public List<PlayTogetherListDao> result=new ArrayList<>();
}
