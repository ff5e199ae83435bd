package com.jalrelor.turtlenew.entity;

/**
 * The pay-success dialog closed: code "1" confirmed, "0" not.
 */
public class PaySuccessEvent {
    /**
     * A string, so compare with "1" for confirmed and "0" for not.
     */
    private final String code;

    public PaySuccessEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
