package com.jalrelor.turtlenew.entity;

/**
 * The payment voucher for UnifyPay.
 */
public class PayQMBean {
    /**
     * The voucher is passed on as the server sent it.
     */
    private String data;

    public String getData() {
        return data;
    }
}
