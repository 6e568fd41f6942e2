/*
 * Product record from another source with price, coupon, commission, schedule and sku data.
 * Amounts such as sale_price, commission and coupon_amount are floats, while kuran_price,
 * show_price and show_commission_rate are strings. Yes/no values use three forms: ints such as
 * is_on_sale, the string is_support_new, and the boolean kuran_fuli.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.List;

public class KuranGoods extends BaseBean {

    public String id;
    public String pict_url;
    public String item_id;
    public int is_kuran_selected;
    public String item_name;
    public float reduction_amount;
    public int is_on_sale;
    public float sale_price;
    public String sell_point;
    public String kuran_price;
    /**
     * Has no initializer, so it stays null until assigned; check before iterating.
     */
    public List<RequirementDao> apply_conditions;
    public float commission;
    public float commission_rate;
    public String douyin_shop;
    public String new_inventory;
    public String coupon_end_time;
    public int is_support_send;
    public String coupon_url;
    public String is_support_new;
    public float coupon_amount;
    public String commission_code;
    public String coupon_start_time;
    /**
     * 同意时间
     */
    public String schedule_end_date;
    public String schedule_start_date;
    /**
     * 标签
     */
    public String tb_status;
    public String commission_url;
    public boolean kuran_fuli;
    /**
     * 1淘客商品，2余兴商品
     */
    public int source;
    /**
     * The show_ fields are strings even though commission_rate and commission above are floats.
     */
    public String show_commission_rate;
    public String show_price;
    public String show_commission;
    public int is_recycle;
    public int user_type;
    /**
     * 1:速卖通货源 2:淘宝货源 3:拼多多货源 4:拼趣多货源 5:苏宁易购 8:天虹商场 9:苏宁推客
     */
    public int data_source;

    public String buy_remark;

    public String benefit;


    /**
     * sku
     */
    public SkuInfoListDao sku_info;
    /**
     * 赠品
     */
    public String gift_info;

    public BuySend buy_send;
}
