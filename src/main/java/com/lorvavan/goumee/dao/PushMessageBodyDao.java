/*
 * Holds a push message's title, ticker and text, plus a PushMessageCustomDao carrying its extra
 * parameters.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

/**
 * 推送消息内容
 */

public class PushMessageBodyDao extends BaseBean {
    public String title;
    public String ticker;
    public String text;
    public PushMessageCustomDao custom;
}
