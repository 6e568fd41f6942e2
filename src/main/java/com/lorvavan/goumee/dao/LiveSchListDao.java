/*
 * Holds LiveSchDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LiveSchListDao extends BaseBean {
    public List<LiveSchDao> results = new ArrayList<>();
}
