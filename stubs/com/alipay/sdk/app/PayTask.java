// Stand-in for the Alipay SDK (com.alipay.sdk), a payment service that is not rebuilt here: every
// payment ends cancelled by the user (6001), and nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /**
     * Takes over Alipay's H5 payment pages only.
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        if (url == null || !url.contains("alipay.com")) {
            return false;
        }
        callback.onPayResult(new H5PayResultModel("6001", ""));
        return true;
    }
}
