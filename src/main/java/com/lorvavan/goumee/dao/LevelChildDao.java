/*
 * Account details for a level record: auth type, nickname, id, avatar, fan count, status and an
 * expiry flag.
 */
package com.lorvavan.goumee.dao;

public class LevelChildDao extends BaseDao {
    public int auth_type;
    public String nickname;
    public int id;
    public String avatar;
    public int fans_count;
    public int status;
    public boolean douyin_auth_expire;
}
