package com.jalrelor.turtlenew.module.main.fragment;

import com.blankj.utilcode.util.be;
import com.jalrelor.turtlenew.entity.WxPayEvent;
import com.jalrelor.turtlenew.module.pay.payment.PayResultListener;
import com.jalrelor.turtlenew.navigation.Navigator;

/**
 * Receives the outcome of one payment attempt and detaches itself afterwards, so a later result
 * cannot fire it again.
 */
class BuyPayCallback implements PayResultListener {
    final BuyFragment fragment;

    BuyPayCallback(BuyFragment _pBuyFragment) {
        this.fragment = _pBuyFragment;
    }

    @Override
    public void onPaySuccess(String packageSn) {
        fragment.dismissLoading();
        // Success is broadcast as an event carrying the package serial instead of being handled
        // here.
        org.greenrobot.eventbus.c_2.a().d(new WxPayEvent(packageSn));
        fragment.payHelper.setPayResultListener((PayResultListener) null);
    }

    @Override
    public void onPayFailed() {
        fragment.dismissLoading();
        // Retry reruns the pay-button handler, which starts a fresh attempt and sets a new
        // listener.
        Navigator.showPayCancelDialog(fragment.getActivity(), () -> retryPay());
        be.e("支付失败");
        fragment.payHelper.setPayResultListener((PayResultListener) null);
    }

    private void retryPay() {
        fragment.tvToPayClick(fragment.mTvToPay);
    }
}
