/*
 * Checked exception that keeps the error type, code and message with the cause, so handlers can
 * read each back through its getter.
 */
package com.webank.mbank.pinning;

public class RequestException extends Exception {
    private HttpCall.ErrorType errorType;
    private int code;
    private String message;

    public RequestException(HttpCall.ErrorType errorType, int code, String message, Exception e) {
        super(message, e);
        this.errorType = errorType;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public HttpCall.ErrorType getErrorType() {
        return errorType;
    }
}
