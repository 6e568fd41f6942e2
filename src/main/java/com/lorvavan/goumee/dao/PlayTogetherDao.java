package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * 一起发版的实体类
 */

public class PlayTogetherDao extends BaseDao {

    /**
     * Client-side selection flag for list items, not part of the server payload.
     */
    public int selectStatus;//是否选择Item

    public String id;
    public String show_price;
    public float commission_rate;
    public String stock;

    //是否设置佣金0=不设 1=设置
    public String lock_rate;

    //全部历史累计拼团次数
    public int usercount;
    //拼团队列人数上限
    public int max_usercount;
    public String live_time_format;
    //拼团类型 1-爆款拼 2-源头拼 3供货拼 4线下拼
    public int live_type;
    //某次拼团的状态 1=拼团中 2=拼团成功 3拼团结束
    public int live_status;

    public String good_name;//商品名称
    public double reduction_amount;//阶梯减金额
    public double coupon_amount;//商品优惠券
    public String commission_url;//商品佣金链接
    public String coupon_url;//商品优惠券连接
    public String item_id_url;//不带参的商品链接

    public int need_commission_apply;//是否需要寄样申请0：不需要1：需要

    public int live_group;// 拼团ID

    public String gift_info;
    public GoodsTypeDao live_group_info;
    public String live_time;
    public String start_time;//开始时间
    public String end_time; //结束时间

    public String create_user;

    public PageStatistics sku_info;

    /**
     * Lists start empty so adapters can bind without null checks.
     */
    public List<GoodsInfoDao> list = new ArrayList<>();
    public GoodsInfoDao good_info;
    public GoodsInfoDao good;
    public AampleApplyDao sample_apply;
    public KuranGoods kurangoods;
    public List<LadderPriceDao> price_json = new ArrayList<>();

    public BuySend buy_send;
    public String buy_remark;  //买手主推私信(买手样品申请重要弹框)

    public UserInfoDao user_info;
    public int user_type;      //1 开发者  2 买手boss 3 买手主播 4 选品员

    public String spec_str;

    //申请状态
    // 0=未申请  1=等待审核  2=审核不通过  3=审核通过
    public int apply_status;
    /**
     * 申请状态  0待处理 1处理成功   2 处理失败
     */
    public int get_status;

    /**
     * 成交返佣比例
     */
    public String  commission;


    /**
     * 是否绑定卡燃戏机组
     */
    public boolean kuran_fuli;

    //拼团状态
    //-1=距离开始时间
    //	0=立即开始
    // -2=距离结束时间
    //-3=已结束
    public int start_time_countdown;//开始倒计时中的倒计时
    public int end_time_countdown;//结束倒计时
    public String start_time_format;//开始倒计时文字
    public String  end_time_format;//结束时间文字



    public  String  coupon_start_time;//锁定优惠券开始时间
    public String  coupon_end_time;//锁定优惠券结束时间

    public String lock_rate_start_time;//锁定佣金开始时间
    public String lock_rate_end_time;//锁定佣金结束时间


    /**
     * Client-side marker used when sharing; camelCase sets it apart from the snake_case payload
     * keys.
     */
    public String startTime;//点击分享时使用的标识
}
