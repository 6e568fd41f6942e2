package com.lorvavan.goumee.dao;

public class UserInfoDao extends BaseDao {

    public String sum_settled_income; //已结算收益

    public String is_agreed_sample_agreement;    //是否同意采集协议  0-否 1-是

    /**
     * Typed Object because the payload type of mobile is not fixed; cast carefully.
     */
    public Object mobile;
    public String pid;
    public LevelDao user_level;
    public String anchor_name;  //和实名相同
    //当前根据的用户的身份类型
    public int user_type;
    public String day_paid_pre; //今日付款预估金额
    public String month_paid_pre;//本月付款预估
    /**
     * 0 and 1, 3 and 5 are live channels; 2 and 4 are deprecated.
     */
    public int channel;    // 渠道类型：0=大淘客渠道 1=阿里妈妈渠道 2=媒介渠道（废弃） 3=自取链接渠道 4=普通主播渠道（废弃）5=库燃主播渠道
    public String bank_card_num;

    /**
     * 验证卡燃唯一推广身份
     */
    public String douyin_account;

    public boolean douyin_auth_expire;

    public String avatar;
    public String uid;
    public String nickname;
    public String name;
    public String token;
    public String username;
    public String id;
    public String user_level_status;
    public String bank_logo;
    public String money;            //总金额
    public String can_use_money;    //可用余额
    public String frozen_money;     //冻结余额
    public boolean is_new;
    public String bank;
    public String good_categorys;    //审核必传
    /**
     * Status codes arrive as strings: "0" unreviewed, "1" waiting, "2" rejected, "3" approved.
     */
    public String identity_status;   //当前状态 0未审核  1 等待审核  2驳回  3审核通过  （ pid 状态）
    public String identity_fail_reasons; //被拒绝原因，如果由原因，显示驳回

    public String pid_attr;

    /**
     * Java default is false, matching the closed-by-default note.
     */
    public boolean allow_group;          //默认关闭
    public boolean allow_kuran_selected; //默认关闭
    public boolean allow_sample;         //默认关闭
}
