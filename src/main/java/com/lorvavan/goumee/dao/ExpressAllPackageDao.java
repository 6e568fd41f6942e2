/*
 * Holds ExpressPackageDao results in a list that starts empty; extends BaseBean rather than
 * BaseDao.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹列表
 */
public class ExpressAllPackageDao extends BaseBean {
    public List<ExpressPackageDao> results = new ArrayList<>();

}
