/*
 * Pairs an action string with a content string; the empty constructor leaves both null for later
 * assignment.
 */
package com.lorvavan.goumee.dao;

/**
 * 文件名： rxjava刷新数据的Dao
 */

public class RefreshDao {
    public RefreshDao(String action, String content) {
        this.action = action;
        this.content = content;
    }

    public RefreshDao() {
    }

    public String action;
    public String content;

}
