package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

/**
 * 商品物流信息
 */
public class ExpressPackageDao extends BaseBean {

    /**
     * 包裹id号
     */
    public String id;
    /**
     * 0免费试样， 非0  购买试样
     * 1:购买试样已支付 ，0:购买试样未支付
     */
    public int sample_apply;
    /**
     * 发货时间
     */
    public String delivery_time;
    /**
     * 到达时间
     */
    public String arrival_time;

    /**
     * 快递信息
     */
    public ExpressDao express;
}
