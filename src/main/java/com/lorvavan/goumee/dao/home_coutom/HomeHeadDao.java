/*
 * Home header record pairing an id with its list of section entries.
 */
package com.lorvavan.goumee.dao.home_coutom;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.List;

public class HomeHeadDao extends BaseBean {
    public int id;
    public List<ItemTypeDao> frontend_settings;
}
