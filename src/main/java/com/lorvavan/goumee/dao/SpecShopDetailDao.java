/*
 * Detail view of one special shop: the summary fields plus status, an is_apply flag, instruction
 * and introduce text, and its goods list, which starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class SpecShopDetailDao extends BaseDao {
    public int special_type;
    public int goods_count;
    public int goods_channel;
    public int status;
    public String tag1;
    public String tag2;
    public String id;
    public boolean is_apply;
    public String title;//--------------------------专场标题
    public String kuran_level_require;//---------------视频类型
    public String special_pic;//-----------------------专场图片
    public String instruction;//--------------------专场说明
    public String introduce;//-------------------专场简介
    public List<GoodsInfoDao> goods_infos = new ArrayList<>();
}
