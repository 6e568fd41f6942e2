/*
 * Summary of one special shop with title, tags, picture and a GoodsInfoDao list; goods_channel is
 * a String here, unlike the int in SpecShopDetailDao.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class SpecShopDao extends BaseDao {
    public int special_type;
    public int goods_count;
    public String tag1;
    public String tag2;
    public String id;
    public String title;//--------------------------专场标题
    public String kuran_level_require;//---------------视频类型
    public String special_pic;//-----------------------专场图片
    public String goods_channel;
    public List<GoodsInfoDao> goods_infos = new ArrayList<>();
}
