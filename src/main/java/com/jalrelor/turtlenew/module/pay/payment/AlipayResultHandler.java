/*
 * Turns the raw result string that AlipayTask posts back into user feedback on the thread whose
 * Looper this handler was built on. It wraps the string in AlipayResult and compares the extracted
 * status against a fixed set of codes. For each code it shows a toast and reports to the manager's
 * listener. Only one code leads to onPaySuccess, with the order id stored on the manager. Every
 * other code, including any not listed, leads to onPayFailed.
 */
package com.jalrelor.turtlenew.module.pay.payment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * Built by PayManager's field initializer with no explicit Looper, so it runs on the thread that
 * constructed that manager.
 */
class AlipayResultHandler extends Handler {
    private final PayManager manager;

    AlipayResultHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // AlipayTask sends this code with the SDK's result string in obj; any other code is
        // ignored.
        if (msg.what == PayManager.MSG_ALIPAY_RESULT) {
            AlipayResult alipayResult = new AlipayResult((String) msg.obj);
            String resultStatus = alipayResult.getResultStatus();
            // TextUtils.equals returns false for a null status, so a result with no status falls
            // through to the final else branch.
            if (TextUtils.equals(resultStatus, "9000")) {
                //支付成功
                manager.listener.onPaySuccess(manager.orderId);
                // The listener is called before the toast and receives orderId, which
                // PayTypeCallback set when the order reply arrived.
                ToastUtil.showSuccess(manager.activity.getResources().getString(R.string.pay_success));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                //支付结果确认中
                ToastUtil.showWarning(manager.activity.getResources().getString(R.string.pay_in));
                // A result that is still being confirmed is reported to the listener as a failure.
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "4000")) {
                //支付失败
                ToastUtil.showWarning(manager.activity.getResources().getString(R.string.pay_fial));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                //支付取消
                ToastUtil.showWarning(manager.activity.getResources().getString(R.string.pay_cancel_fial));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "6002")) {
                //网络出错支付失败
                ToastUtil.showWarning(manager.activity.getResources().getString(R.string.pay_network_fial));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "6004")) {
                //支付宝返回结果未知（有可能已经支付成功），请查询订单确认
                ToastUtil.showWarning(manager.activity.getResources().getString(R.string.pay_handle_fial));
                manager.listener.onPayFailed();
            } else {
                //支付失败
                ToastUtil.showWarning(manager.activity.getResources().getString(R.string.pay_other_fial));
                manager.listener.onPayFailed();
            }
        }
    }

}
