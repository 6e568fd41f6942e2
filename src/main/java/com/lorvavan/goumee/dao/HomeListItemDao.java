/*
 * Product row whose item_id__ prefixed fields carry product data under flattened names. Those
 * fields sit beside display price, commission and rate values, a live type and a channel code.
 * show_commission_rate is a float while show_commission and show_price are strings.
 */
package com.lorvavan.goumee.dao;

public class HomeListItemDao extends BaseDao {
    public String item_id__final_price;
    /**
     * 展示佣金
     */
    public String show_commission;
    /**
     * 展示价格
     */
    public String show_price;
    public String item_id__pict_url;
    public String item_id__white_image;
    public String item_id__id;
    public String item_id__title;
    public String item_id__item_id;
    public String item_id__zk_final_price;
    public String coupon_amount;
    public String live_group_id;
    public String data_source;
    /**
     * 1:拼团,2秒杀
     */
    public int live_type;
    /**
     * 展示佣金比例
     */
    public float show_commission_rate;
	/**
	 * 推荐渠道
	 */
    public int goods_channel;
}
