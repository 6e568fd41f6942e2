/*
 * One schedule entry: id, raw and formatted live time, and a good string.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class LiveSchDao extends BaseBean {

    public String id;
    public String live_time_format;
    public String live_time;
    public String good;


}
