/*
 * Describes one sample goods item with prices, count, links and a nested GoodsTypeDao;
 * related_goods holds further SampleGoodsDao entries of the same type, so the data can nest to any
 * depth.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名： 寄样商品
 */

public class SampleGoodsDao extends BaseDao {
    public String good;
    public String good_pict_url;
    /**
     * show_price and sale_price are floats, while kuran_price and final_price below are strings.
     */
    public float show_price;
    public float sale_price;
    public int good_count;
    public String item_id;
    public String good_item_url;
    public String good_short_title;
    public  int user_type;
    public  int goods_channel;//商品来源 0=大淘客,1=敖银云
    public List<SampleGoodsDao> related_goods= new ArrayList<>();
    // 尺码、颜色分类 ,多套sku情况 示例：189[30],189[40]
    public String  spec_str;

    public GoodsTypeDao live_group_info;
    //开始时间，精确秒
    public String  start_time;
    //类型 4  库燃价格
    public String  kuran_price;
    //类型 4 最终价
    public String  final_price;
    public String  id;

}
