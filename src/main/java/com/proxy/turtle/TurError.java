package com.proxy.turtle;

/**
 * Error passed to TurListener with each state; code 0 means none.
 */
public class TurError {
    private int code;

    private String msg;

    /**
     * This is the no-error value, with code 0.
     */
    public TurError() {
        this(0, "");
    }

    public TurError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
