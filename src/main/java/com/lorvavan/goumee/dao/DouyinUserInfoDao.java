/*
 * User profile fields: a string user_id, avatar, nickname, an int id and a count.
 */
package com.lorvavan.goumee.dao;

public class DouyinUserInfoDao extends BaseDao {
    public String user_id;
    public String avatar;
    public String nickname;
    public int id;
    public int count;
}
