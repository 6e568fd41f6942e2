/*
 * Message carrying an action plus one of three payloads: content text, a dsbridge
 * CompletionHandler, or content with an arbitrary data object. Each constructor sets only its own
 * fields, leaving the others null, so a reader must check which payload is present.
 */
package com.lorvavan.goumee.dao;

import wendu.dsbridge.CompletionHandler;

public class EventBusDao {
    public String action;
    public String content;
    public CompletionHandler handler;
    public Object data;

    public EventBusDao(String action, String content) {
        this.action = action;
        this.content = content;
    }

    public EventBusDao(String action, CompletionHandler handler) {
        this.action = action;
        this.handler = handler;
    }
    public EventBusDao(String action, String content, Object data) {
        this.action = action;
        this.content = content;
        this.data = data;
    }
}
