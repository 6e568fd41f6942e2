/*
 * Holds MessageCenterDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailDao extends BaseBean {
    public List<MessageCenterDao> results = new ArrayList<>();
}
