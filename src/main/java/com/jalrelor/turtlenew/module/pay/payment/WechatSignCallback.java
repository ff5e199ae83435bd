/*
 * Passes the signed WeChat payment fields from the server reply to PayManager.sendWxPayRequest,
 * which opens WeChat; a reply with null data sends nothing.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.PayOrderBean;

class WechatSignCallback extends BaseResultCallback<ApiResponse<PayOrderBean>> {
    final PayManager manager;

    WechatSignCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onData(ApiResponse<PayOrderBean> data) {
        manager.sendWxPayRequest(data.data);
    }
}
