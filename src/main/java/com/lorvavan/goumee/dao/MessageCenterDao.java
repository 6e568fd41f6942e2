/*
 * One message entry with title, content, time, an int type and unread count, and notice fields. It
 * also carries a resource_id whose meaning follows type, good details, and a refused flag with
 * refuse_content text.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class MessageCenterDao extends BaseBean {

    public String content;
    public String title;
    public String create_time;
    /**
     * 消息类型
     */
    public int type;
    /**
     * 未读数量
     */
    public int count;
    public String phrase;
    public int notice_type;
    public int notice_value;

    /**
     * 资源id   type=3订单id
     */
    public String resource_id;
    /**
     * 0：淘宝，1：抖音
     */
    public int account_type;

    public String good_pict_url;
    public String good_title;
    public String refuse_content;
    public boolean refused;

}
