package com.lorvavan.goumee.dao;

/**
 *
 * 文件名： 图片基本信息
 */

public class PicDao extends BaseDao {
    public int height;//高
    /**
     * This field holds the width despite its name; height and width are pixel ints.
     */
    public int weight;//宽
    public String pic_url;//图片地址
    public String pic_name;

}
