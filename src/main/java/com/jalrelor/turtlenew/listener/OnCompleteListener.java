package com.jalrelor.turtlenew.listener;

/**
 * Result of an account call: errorCode 0 means success, any other value is the server's code.
 */
public interface OnCompleteListener {
    /**
     * Test errorCode against 0 to tell success. The message alone does not decide it.
     */
    void complete(int errorCode, String message);
}
