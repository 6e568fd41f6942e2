/*
 * Plain data holder for one home section: its title, type, size, divider and jump target, plus its
 * content items and a goods list.
 */
package com.lorvavan.goumee.dao.home_coutom;

import com.brilavik.mvvmframework.model.BaseBean;
import com.lorvavan.goumee.dao.GoodsInfoDao;

import java.util.ArrayList;
import java.util.List;

public class ItemTypeDao extends BaseBean {
    public String title;//标题名
    public String desc;
    public String type;//类型
    public int split;//分割线
    public int width;
    public int height;
    public ItemContentDao jumpTo;//跳转
    public String colorValue;
    /**
     * Both lists start empty, not null.
     */
    public List<ItemContentDao> items = new ArrayList<ItemContentDao>();
    public List<GoodsInfoDao> hotsaleList = new ArrayList<GoodsInfoDao>();


}
