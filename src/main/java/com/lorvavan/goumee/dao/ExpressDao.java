/*
 * Tracking record whose data list of ExpressitemDao entries starts empty. state and ischeck are
 * strings, so codes such as 0 or 3 must be compared as text, not as numbers.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressDao extends BaseBean {

    /**
     * 物流id
     */
    public String id;

    /**
     * 快递公司编号
     */
    public String com_name;
    /**
     * 快递单号
     */
    public String nu;
    /**
     * 物流信息
     */
    public List<ExpressitemDao> data = new ArrayList<>();
    /**
     * 签收状态
     */
    public String ischeck;
    /**
     * 快递单当前状态 ，包括0在途，1揽收，2疑难，3签收，4退签，5派件，6退回，7转投，10待清关，11清关中，12已清关，13清关异常，14拒签等13个状态
     */
    public String state;
    /**
     * 创建时间
     */
    public String create_time;
    /**
     * 更新时间
     */
    public String update_time;
}
