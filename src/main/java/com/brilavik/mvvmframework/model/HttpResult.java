package com.brilavik.mvvmframework.model;

/**
 * The server's envelope {"code": int, "msg": String, "data": T}; code 200 is success.
 */
public class HttpResult<T> {
    /**
     * Field names must match the JSON keys code, msg and data.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
