/*
 * Handles the outcome of a payment started through the fragment's pay helper. Success broadcasts a
 * WxPayEvent carrying the order id on the default EventBus. Failure shows a cancel dialog whose
 * retry action reruns the pay button's handler. Both paths dismiss the loading indicator first and
 * detach this listener from the helper.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.entity.WxPayEvent;
import com.jalrelor.turtlenew.module.pay.payment.PayResultListener;
import com.jalrelor.turtlenew.navigation.Navigator;
import org.greenrobot.eventbus.EventBus;

class BuyPayCallback implements PayResultListener {
    final BuyFragment fragment;

    BuyPayCallback(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaySuccess(String orderId) {
        fragment.dismissLoading();
        EventBus.getDefault().post(new WxPayEvent(orderId));
        // After this the helper no longer reports later results to this object.
        fragment.mPayHelper.setListener(null);
    }

    @Override
    public void onPayFailed() {
        fragment.dismissLoading();
        Navigator.showPayCancelDialog(fragment.getActivity(), () -> retryPay());
        LogUtils.e("支付失败");
        fragment.mPayHelper.setListener(null);
    }

    private void retryPay() {
        // The retry passes the stored pay button view to the same handler a real tap uses, so it
        // takes the same path as a fresh tap.
        fragment.tvToPayClick(fragment.mTvToPay);
    }
}
