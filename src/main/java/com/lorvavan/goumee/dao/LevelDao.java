/*
 * Level record with account identity, fan count, status codes, a level and a list of picture
 * strings that starts empty. It also nests a LevelChildDao in auth.
 */
package com.lorvavan.goumee.dao;

import java.util.ArrayList;
import java.util.List;

public class LevelDao extends BaseDao {

    public int auth_type;

    public String avatar;
    public String taobao_douyin_level;

    public String user_level_status;
    public String douyin_account;
    /**
     * 昵称
     */
    public String nickname;
    public String create_time;
    /**
     * 粉丝数量
     */
    public int fans_count;

    public int id;
    /**
     * 用户ID
     */
    public String userid;
    /**
     * 审批状态: 1利益同步中,2已冻结,3已过期
     */
    public int status;
    public int level;
    /**
     * Repeats fields such as nickname, avatar and fans_count; these are separate values from the
     * outer record's.
     */
    public LevelChildDao auth;
    /**
     * 是否可以重新提交认证
     */
    public boolean can_grade_again;
    public boolean douyin_auth_expire;
    /**
     * 认证图片
     */
    public List<String> pic_list = new ArrayList<>();
}
