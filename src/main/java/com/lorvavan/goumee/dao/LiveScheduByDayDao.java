/*
 * Holds PlayTogetherDao results in a list that starts empty, plus a count.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LiveScheduByDayDao extends BaseBean {
    public List<PlayTogetherDao> results = new ArrayList<>();
    public int count;

}
