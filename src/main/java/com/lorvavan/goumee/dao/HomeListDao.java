/*
 * type is a string, so the value 8 in its note is matched as text; items start as an empty list.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class HomeListDao extends BaseDao {
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String desc;
    /**
     * 类型  8无价拼团
     */
    public String type;
    /**
     * 首页列表
     */
    public List<HomeListItemDao> items = new ArrayList<>();
}
