/*
 * Flat goods record whose item_id__-prefixed fields sit beside unprefixed ones such as show_price;
 * prices and commission values are floats, while both coupon_amount fields are strings.
 */
package com.lorvavan.goumee.dao;

public class SpecGoodsDao extends BaseDao {
    public String item_id__title;
    public String item_id__pict_url;
    public String item_id__white_image;
    public float item_id__zk_final_price;
    public float show_price;
    public String coupon_amount;
    public String item_id__coupon_amount;
    public float item_id__reserve_price;
    public int item_id__user_type;
    public int item_id__volume;
    public String item_id_id;
    public int goods_channel;
    public int is_support_send;
    public float show_commission;
    public float show_commission_rate;
}
