/*
 * Shows a fixed success toast when run on the UI thread; it reads nothing from its owner.
 */
package com.jalrelor.turtlenew.module.web;

import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * 支付成功后显示 Toast
 */
class PaySuccessToastRunnable implements Runnable {

    final AlipayResultCallback owner;

    PaySuccessToastRunnable(AlipayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.success("支付成功");
    }
}
