/*
 * Same fields and constructors as EventBusDao, but declared as a separate class rather than a
 * subclass. Neither type is assignable to the other, so code expecting one will not accept the
 * other. Each constructor leaves the fields it does not take null.
 */
package com.lorvavan.goumee.dao;

import wendu.dsbridge.CompletionHandler;

public class EventBusLiveDao {
    public String action;
    public String content;
    public CompletionHandler handler;
    public Object data;

    public EventBusLiveDao(String action, String content) {
        this.action = action;
        this.content = content;
    }

    public EventBusLiveDao(String action, CompletionHandler handler) {
        this.action = action;
        this.handler = handler;
    }
    public EventBusLiveDao(String action, String content, Object data) {
        this.action = action;
        this.content = content;
        this.data = data;
    }
}
