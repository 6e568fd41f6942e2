package com.lorvavan.goumee.dao;

/**
 * 首页图标
 */
public class HomePicDao extends BaseDao {
    /**
     * 免费佳样
     */
    public PicDao mianfeijiyang;
    /**
     * 拼团返现
     */
    public PicDao bairenpinbo;

}
