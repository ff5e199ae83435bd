/*
 * Mutable holder for a response code, message and typed body, filled through setters. Fields that
 * are never set keep their defaults, 0 or null.
 */
package com.webank.mbank.pinning;

public class ResultHolder<T> {
    private int code;
    private String message;
    private T body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
