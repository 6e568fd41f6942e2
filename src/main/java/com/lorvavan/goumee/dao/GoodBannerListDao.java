/*
 * A list of strings, stored under the field name string, that starts empty.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class GoodBannerListDao extends BaseDao {
    public List<String> string = new ArrayList<>();
}
