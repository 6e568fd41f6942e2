/*
 * One tracking entry: time, ftime and context, all strings.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class ExpressitemDao extends BaseBean {
    public String time;
    public String ftime;
    public String context;
}
