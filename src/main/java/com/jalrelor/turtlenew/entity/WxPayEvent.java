package com.jalrelor.turtlenew.entity;

/**
 * An order was paid.
 */
public class WxPayEvent {
    /**
     * Names the paid order so a listener can ignore events for other orders.
     */
    private final String orderId;

    public WxPayEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
