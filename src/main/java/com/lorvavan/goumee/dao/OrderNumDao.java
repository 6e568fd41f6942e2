/*
 * Holds four int order counters matching the keys in the JSON sample; any counter not set stays
 * zero.
 */
package com.lorvavan.goumee.dao;

/**
 * {
 *     "send_count": 12,
 *     "audited_count": 0,
 *     "back_count": 0,
 *     "receiving_count": 0
 * }
 */
public class OrderNumDao extends BaseDao{
    public int audited_count;
    public int send_count;
    public int receiving_count;
    public int back_count;
}
