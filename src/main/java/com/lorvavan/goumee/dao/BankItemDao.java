/*
 * Wraps a single BankDao under the field name image.
 */
package com.lorvavan.goumee.dao;

public class BankItemDao extends BaseDao {
    public BankDao image;
}
