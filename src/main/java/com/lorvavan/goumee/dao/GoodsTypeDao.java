/*
 * Group session record mixing raw time strings, preformatted time text and second-based countdown
 * ints. It also carries stock, participant limits, status codes and a ladder of price tiers.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeDao extends BaseDao {

    public String id;
    public String start_time;
    /**
     * startTime and start_time are separate fields, and nothing here keeps them in step.
     */
    public String startTime;
    public String end_time;
    public String live_time;
    /**
     * 领取数量
     */
    public String stock;
    public String create_user;
    /**
     * Tiers of sale_count and price, both strings; the list starts empty.
     */
    public List<LadderPriceDao> price_json = new ArrayList<>();
    public int get_status;
    /**
     * 参团，参加人数
     */
    public int usercount;
    /**
     * 最大人数
     */
    public int max_usercount;//最大数量
    public int end_time_countdown;//拼团报名结束距离现在秒数
    public int start_time_countdown;//拼团报名距离开始秒数
    public String end_time_format;//"拼团报名结束时间的：月、日 时:分
    public String start_time_format;//"拼团报名开始时间：月、日 时:分"
    public String live_time_format;//"拼团开始时间：月、日 时:分"
    public int apply_status;//报名状态:0未报名,1已报名,2进行中
    public int live_type;//1预约拼团,2正常拼团,3无限拼团
    public String good_name;//商品名称
}
