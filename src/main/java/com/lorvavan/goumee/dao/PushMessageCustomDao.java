/*
 * Carries a push type code and a resource_id string for the message body.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

/**
 * 推送消息的自定义参数
 */

public class PushMessageCustomDao extends BaseBean {
    public int type;    //1商品 2拼团 3商品push
    public String resource_id;
}
