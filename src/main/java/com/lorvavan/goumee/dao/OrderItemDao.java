/*
 * Holds one order or sample-collection record as public fields with no methods, nesting
 * GoodsInfoDao, GoodsTypeDao and two ExpressDao objects plus a SampleGoodsDao list; callers read
 * and write the fields directly.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class OrderItemDao extends BaseBean {
    public int get_status;
    public String id; // ID
    public String no;// 采集单号/订单号
    public GoodsInfoDao good;// 商品对象
    public int status;// 审核状态  0=待审核  1=审核通过  2=审核拒绝
    public String spec_str;
    public GoodsTypeDao live_group_info;

    public String good_pict_url;
    public String realname;// 用户的名称
    public String area;
    public String white_image;// 白底图的
    public String start_time;// 采集开始时间
    public String good_title;// 采集的商品名称
    /**
     * Money values such as kuran_price, show_price and pay_price are strings, so they must be
     * parsed before any arithmetic.
     */
    public String kuran_price;// 库燃价格
    public String show_price;// 采集预期价格
    public String address;// 订单收货地址
    public String user_delivery_time;// 最早送达时间
    public String delivery_time;// 预计到货时间

    public String province;
    public String city;
    public String mobile;
    public String is_recycle;// 是否可以回收
    public String cancel_time;// 取消时间


    public String pay_price;// 订单实付  支付金额
    public int live_type;
    public String live_group_id;
    public String pay_time;// 支付时间
    /**
     * This field is separate from mobile and receiver_mobile, and nothing here keeps the three
     * phone fields in step.
     */
    public String user__mobile;// 手机号


    //< 审核原因/拒绝原因>
    public String examine_remark;

    //< 是否购买订单/1是 0否>
    public int is_buy_order;
    //< 采集订单商品数量>
    public int pay_order_good_count;
    //< 样品申请类型>
    public int apply_type;
    public String apply_time;
    public ExpressDao send_express;
    /**
     * Starts as an empty list, not null, so it can be iterated before any items are added.
     */
    public List<SampleGoodsDao> samplegoods = new ArrayList<>();

    //< 退货收件地址>
    public String delivery_address;
    public String arrival_time;

    public String receiver;
    //< 更换地址次数>
    public int change_count;

    public String receiver_mobile;
  /**
   * Object fields such as this one stay null until assigned.
   */
  public ExpressDao sendback_express;

    public String express_company;
    public String back_arrival_time;
    public String express_no;

}
