/*
 * Product record with price, coupon, commission, shop and category fields, plus nested
 * GoodsTypeDao and KuranGoods records. Amounts use mixed types: commission_rate is a float,
 * commission and coupon_amount are doubles, and prices such as final_price and zk_final_price stay
 * strings. live_type defaults to 0, outside the 1 and 2 values its note lists, and
 * small_images_list starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoDao extends BaseDao {
    /**
     * 商品比例
     */
    public float commission_rate;
    public String final_price;
    public String item_id;
    public String seller_id;
    public String white_image;
    public String id;
    /**
     * 短标题
     */
    public String short_title;
    /**
     * A single string; the list form of the images is held separately in small_images_list.
     */
    public String small_images;
    public String discount;
    /**
     * 优惠券url
     */
    public String coupon_share_url;
    public String real_post_fee;
    public String shop__pict_url;
    public double coupon_amount;
    public String volume;
    public String coupon_end_time;
    public boolean is_invalid_coupon;
    /**
     * 套口令
     */
    public String taokouling;
    public String shop_title;
    public String title;
    public String url;

    /**
     * 佣金
     */
    public double commission;
    /**
     * 优惠券剩余数量
     */
    public String coupon_remain_count;
    /**
     * 锁定比率有效期结束
     */
    public String lock_rate_end_time;
    /**
     * lock_rate and its start and end times are strings, so comparing them with a clock needs
     * parsing.
     */
    public String lock_rate;
    public int user_type;
    public String lock_rate_start_time;
    public String pict_url;
    /**
     * 店铺名称
     */
    public String nick;
    /**
     * 销售点
     */
    public String sell_point;
    public int shop_dsr;
    /**
     * 中文名
     */
    public String category_name;
    public String item_url;
    public boolean is_active;
    public String item_id_url;

    /**
     * 是否收藏
     */
    public boolean is_favorite;
    public String level_one_category_name;
    /**
     * 淘宝零售价
     */
    public String zk_final_price;
    public GoodsTypeDao live_group_info;


    /**
     * 被屏蔽后不可用
     */
    public boolean is_invalid;

    /**
     * 1:拼团,2秒杀
     */
    public int live_type = 0;
    /**
     * 轮播图
     */
    public List<String> small_images_list = new ArrayList<>();


    public KuranGoods kurangoods;
}
