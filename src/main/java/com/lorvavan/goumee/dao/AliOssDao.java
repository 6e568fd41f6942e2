/*
 * Six public string fields: signature, host, dir, policy, expire and accessid.
 */
package com.lorvavan.goumee.dao;

public class AliOssDao extends BaseDao {
    public String signature;
    public String host;
    public String dir;
    public String policy;
    public String expire;
    public String accessid;
}
