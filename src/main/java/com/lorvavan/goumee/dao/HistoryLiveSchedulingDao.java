/*
 * Holds LiveSchedulingDao entries in result, a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryLiveSchedulingDao extends BaseBean {

    public List<LiveSchedulingDao> result = new ArrayList<>();
}
