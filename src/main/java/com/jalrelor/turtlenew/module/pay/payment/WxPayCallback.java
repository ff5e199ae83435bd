/*
 * Handles the server's acknowledgement of a confirmed Google purchase. It shows a success toast,
 * posts a WxPayEvent carrying the manager's order id for EventBus subscribers, then tells the
 * manager's listener of success.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.WxPayEvent;
import com.jalrelor.turtlenew.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class WxPayCallback extends BaseResultCallback<ApiResponse<Void>> {
    final PayManager manager;

    WxPayCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onData(ApiResponse<Void> response) {
        ToastUtil.showSuccess("购买完成");
        EventBus.getDefault().post(new WxPayEvent(manager.orderId));
        manager.listener.onPaySuccess(manager.orderId);
    }

}
