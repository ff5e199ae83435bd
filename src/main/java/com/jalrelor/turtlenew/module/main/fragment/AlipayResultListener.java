/*
 * Receives the Alipay H5 payment result for BuyWebFragment and, only for the success code, shows a
 * success toast through the fragment's activity.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import android.text.TextUtils;

import com.alipay.sdk.util.H5PayResultModel;

class AlipayResultListener implements com.alipay.sdk.app.H5PayCallback {
    final BuyWebFragment fragment;

    AlipayResultListener(BuyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        String resultStatus = result.getResultCode();
        // Other statuses are ignored silently.
        if (TextUtils.equals(resultStatus, "9000")) {// resultStatus 为“9000”代表支付成功
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise, so the toast is always shown from the main thread.
            fragment.baseActivity.runOnUiThread(new ShowPaySuccessTask(this));
        }
    }
}
