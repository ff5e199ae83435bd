package com.jalrelor.turtlenew.entity;

import java.io.Serializable;

/**
 * A purchase: the order and its package, how it was paid, and whether it is paid (status "1").
 */
public class PayRecordBean implements Serializable {
    private String orderSn;
    private String pakSn;
    private String name;
    /**
     * price, payType and status are all strings as sent.
     */
    private String price;
    private String payType;
    /**
     * Compare with "1" to tell a paid order.
     */
    private String status;
    private String time;

    public String getOrderSn() {
        return orderSn;
    }

    public String getPakSn() {
        return pakSn;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
