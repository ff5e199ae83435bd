package com.jalrelor.turtlenew.entity;

/**
 * A WeChat payment's end: type "0" paid, "1" not.
 */
public class PayEvent {
    /**
     * A string, so compare with "0" for paid and "1" for not paid.
     */
    private final String type;

    public PayEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
