/*
 * Top level of a push message: a display_type string and a PushMessageBodyDao body.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

/**
 * 推送消息
 */

public class PushMessageDao extends BaseBean {
    public String display_type;
    public PushMessageBodyDao body;
}
