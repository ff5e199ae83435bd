package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * A payment page and the order it pays.
 */
public class WebEntity implements Serializable {
    /**
     * Immutable: every field is final and set once in the constructor. Serializable so the whole
     * entity can be passed in a Bundle.
     */
    private final String title;
    private final String url;
    /**
     * money is a string as shown to the user.
     */
    private final String money;
    private final String orderId;
    private final String time;

    public WebEntity(String title, String url, String money, String orderId, String time) {
        this.title = title;
        this.url = url;
        this.money = money;
        this.orderId = orderId;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTime() {
        return time;
    }
}
