/*
 * Holds a count, a next string and AddressItemDao results in a list that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class AddressDao extends BaseDao {

    public int count;
    public String next;
    public List<AddressItemDao> results = new ArrayList<>();

}
