package com.lorvavan.goumee.dao;

/**
 * app升级的bean
 */
public class UpVersion extends BaseDao{
    public int id;// 版本id
    public String version = "";// 至新版本
    public String donwload = "";// 下载链接
    public String update_prompt = "";// 升级说明
    /**
     * A String: "1" means forced upgrade, "0" not; the empty default means neither.
     */
    public String update_status = "";// 强制升级 0=不需要 1=需要
}
