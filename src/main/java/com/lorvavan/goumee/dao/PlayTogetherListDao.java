/*
 * Groups PlayTogetherDao entries under one live_time; data starts empty, not null.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class PlayTogetherListDao extends BaseDao {
    public List<PlayTogetherDao> data=new ArrayList<>();
    public String live_time;
}
