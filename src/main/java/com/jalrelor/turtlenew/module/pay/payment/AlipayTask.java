/*
 * Runs the blocking Alipay SDK pay call on a worker thread and hands its result string to the
 * manager's resultHandler as a MSG_ALIPAY_RESULT message, so AlipayResultHandler processes it on
 * the handler's thread.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {

    private final PayManager manager;
    private final String payInfo;

    AlipayTask(PayManager manager,String payInfo) {
        this.manager = manager;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(manager.activity);
        String result = alipay.pay(payInfo, true);
        Message msg = new Message();
        msg.what = PayManager.MSG_ALIPAY_RESULT;
        msg.obj = result;
        manager.resultHandler.sendMessage(msg);
    }
}
