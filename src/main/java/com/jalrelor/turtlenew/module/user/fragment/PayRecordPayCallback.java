package com.jalrelor.turtlenew.module.user.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.entity.WxPayEvent;
import com.jalrelor.turtlenew.module.pay.payment.PayResultListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment result listener for the records list. On success, the order id is wrapped in a WxPayEvent and
 * handed to EventBus. On failure, the result is only logged.
 */
class PayRecordPayCallback implements PayResultListener {
    final PayRecordFragment fragment;

    PayRecordPayCallback(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    //支付成功
    @Override
    public void onPaySuccess(String orderId) {
        EventBus.getDefault().post(new WxPayEvent(orderId));
    }

    //支付失败
    @Override
    public void onPayFailed() {
        LogUtils.e("支付失败");
    }
}
