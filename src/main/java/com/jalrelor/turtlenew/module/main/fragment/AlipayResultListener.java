package com.jalrelor.turtlenew.module.main.fragment;

import android.text.TextUtils;

import com.alipay.sdk.j.a_2;

/**
 * Alipay result callback, which may arrive off the main thread.
 */
class AlipayResultListener implements com.alipay.sdk.app.b_2 {
    final BuyWebFragment fragment;

    AlipayResultListener(BuyWebFragment _pBuyWebFragment) {
        this.fragment = _pBuyWebFragment;
    }

    @Override
    public void onPayResult(a_2 result) {
        String resultInfo = result.a();
        String resultStatus = result.b();
        // Other statuses are ignored silently, and resultInfo is not used.
        if (TextUtils.equals(resultStatus, "9000")) {// resultStatus 为“9000”代表支付成功
            // The toast must run on the UI thread, so it is posted there.
            fragment.baseActivity.runOnUiThread(new ShowPaySuccessTask(this));
        }
    }
}
