/*
 * Handles the server's reply to order creation or order lookup for PayManager. It stores the
 * returned order id on the manager, then starts the channel named by the manager's payType. That
 * is Alipay with the returned sign string, WeChat app through a sign request, Google billing
 * through payByPackage, or WeChat H5 by opening a web view on the pay URL. A payType matching none
 * of these only stores the order id.
 */
package com.jalrelor.turtlenew.module.pay.payment;


import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.PayOrderBean;
import com.jalrelor.turtlenew.entity.WebEntity;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

class PayTypeCallback extends BaseResultCallback<ApiResponse<PayOrderBean>> {
    private final PayManager manager;

    PayTypeCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onData(ApiResponse<PayOrderBean> response) {
        PayOrderBean bean = response.data;
        // Set before dispatch because the later result paths (Alipay handler, WeChat event, Google
        // confirmation) all read orderId from the manager.
        manager.orderId = response.data.getOrderId();
        if (PayManager.ALIPAY_JUMP_TYPE.equals(manager.payType)) {
            //支付宝支付
            manager.startAlipay(bean.getAlipaySign());
        } else if (PayManager.WECHAT_APP_TYPE.equals(manager.payType)) {
            //APP微信支付
            try {
                // An exception from this check or the sign request is shown as a toast, and the
                // listener is not told.
                if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm")) {
                    //手机已经安装微信应用
                    manager.requestWxSign(bean.getOrderId());
                    // Payment is re-enabled as soon as the sign request is sent, before WeChat
                    // reports any result.
                    manager.canPay = true;
                } else {
                    manager.listener.onPayFailed();
                    ToastUtil.showError(manager.activity.getString(R.string.content_please_install_wechat_first));
                }
            } catch (Exception e) {
                ToastUtil.showError(e.toString());
            }
        } else if (PayManager.GOOGLE_PAY_TYPE.equals(manager.payType)) {
            //Google支付
            manager.payByPackage();
        } else if (PayManager.WECHAT_H5_TYPE.equals(manager.payType)) {
            //H5微信支付
            Navigator.openWxWebView(
                    manager.activity,
                    new WebEntity(manager.activity.getString(R.string.title_wechat_payment),
                            response.data.getPayUrl(), "", response.data.getOrderId(),
                            TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())))
            );
            LogUtils.e(bean.getPayUrl());
        }
    }

    @Override
    public void onFail(ApiException e) {
        super.onFail(e);
        // Re-enables payment and shows the server's message; the listener is not notified of this
        // failure.
        manager.canPay = true;
        ToastUtil.showWarning(e.getMsg());
    }
}
