/*
 * One price tier: sale_count and price, both kept as strings.
 */
package com.lorvavan.goumee.dao;

import com.brilavik.mvvmframework.model.BaseBean;

public class LadderPriceDao extends BaseBean {
    public String sale_count;
    public String price;
}
