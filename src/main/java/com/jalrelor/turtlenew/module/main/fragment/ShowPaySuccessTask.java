/*
 * Runnable posted to the UI thread after an Alipay success code; it shows a payment-success toast.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.util.ToastUtil;

class ShowPaySuccessTask implements Runnable {
    final AlipayResultListener listener;

    ShowPaySuccessTask(AlipayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtil.show("支付成功");
    }
}
