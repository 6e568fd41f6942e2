/*
 * Plain data holder for one content entry of a home section; every field is public and set
 * directly, with no logic.
 */
package com.lorvavan.goumee.dao.home_coutom;

import com.brilavik.mvvmframework.model.BaseBean;
import com.lorvavan.goumee.dao.HomeListItemDao;

public class ItemContentDao extends BaseBean {
    public String imgUrl;

    public String type;//项内容类型

    public String value;//值

    public int item_id__user_type;

    public String goodId;

    public String colorValue; //颜色分割线颜色值

    public String label;//标签

    /**
     * Starts as a fresh empty HomeListItemDao rather than null.
     */
    public HomeListItemDao tempGoodsData = new HomeListItemDao();//商品信息

    public String liveType;//视频跳转类型

}
