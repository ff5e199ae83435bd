/*
 * Handles the Alipay SDK's H5 pay result: only result code 9000 leads to a success toast, and any
 * other code, including null, is ignored.
 */
package com.jalrelor.turtlenew.module.web;

import android.text.TextUtils;

/**
 * 支付宝 H5 支付结果：状态码 9000 时在 UI 线程提示支付成功
 */
class AlipayResultCallback implements com.alipay.sdk.app.H5PayCallback {

    final WebNewShareFragment fragment;

    AlipayResultCallback(WebNewShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(com.alipay.sdk.util.H5PayResultModel result) {
        String resultStatus = result.getResultCode();
        if (TextUtils.equals(resultStatus, "9000")) {
            // Posted through runOnUiThread so the toast is shown on the UI thread, whichever
            // thread delivers the result.
            fragment.activity.runOnUiThread(new PaySuccessToastRunnable(this));
        }
    }
}
