package com.jalrelor.turtlenew.net.response;

/**
 * The server's answer: code 0 means success, and data holds the result.
 */
public class ApiResponse<T> {
    /**
     * Callbacks read data without a null check, so a success answer must carry data.
     */
    public int code;
    public String msg;
    public T data;
}
