/*
 * Pair of callbacks through which PayManager and its helpers report a payment's outcome: success
 * carries the server order id, while failure carries no detail.
 */
package com.jalrelor.turtlenew.module.pay.payment;

/**
 * 订阅支付结果的监听
 */
public interface PayResultListener {
    void onPaySuccess(String orderId);
    void onPayFailed();
}
