/*
 * Describes one SKU with prices and a checked flag; final_price is a float while sale_price and
 * kuran_price are strings, and project starts at 2.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class PageStatistics extends BaseBean {
    public String name;
    public float final_price;
    public String id;
    public String code;
    public String full_path;
    public int project=2;//1：代表商品详情skumanager2代表其他页面sku
    public boolean ischeck;
    public String sale_price;
    public String spec_str;
    public String kuran_price;
    public String imei;

}
