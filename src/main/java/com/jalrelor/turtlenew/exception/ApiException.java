package com.jalrelor.turtlenew.exception;

/**
 * A failed request: the server's code and message, or -1 when no answer was read.
 */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    /**
     * code is -1 when no answer was read.
     */
    public ApiException(int code, String msg) {
        // Passing msg to super makes getMessage() return the same text as getMsg().
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", msg=" + msg + "}";
    }
}
