/*
 * Holds a list of BankItemDao inputs; the field has package access, so only code in this package
 * reads it directly.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class AliOssBankAuthDao extends BaseDao {
    List<BankItemDao> inputs = new ArrayList<>();
}
