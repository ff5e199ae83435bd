/*
 * Handles the order reply for startGooglePay. It stores the returned order id on the manager, so
 * the later server confirmation can use it, then launches the Google purchase for the sku given at
 * construction. It defines no failure handling of its own.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.PayOrderBean;

class SignOrderCallback extends BaseResultCallback<ApiResponse<PayOrderBean>> {

    private final PayManager manager;
    private final String sku;

    SignOrderCallback(PayManager manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void onData(ApiResponse<PayOrderBean> response) {
        manager.orderId = response.data.getOrderId();
        manager.launchPay(sku);
    }
}
