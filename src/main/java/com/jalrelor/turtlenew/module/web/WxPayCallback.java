package com.jalrelor.turtlenew.module.web;

import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.WxPayEvent;
import com.jalrelor.turtlenew.util.ToastUtil;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信 H5 支付回调：成功 Toast + 发送 WxPayEvent + 支付成功弹窗（关闭后 finish）；失败调用 Navigator.showFailDialog
 */
class WxPayCallback extends BaseResultCallback<ApiResponse<Void>> {

    final WxWebFragment fragment;

    WxPayCallback(WxWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(ApiResponse<Void> data) {
        ToastUtil.success(fragment.getString(R.string.toast_payment_success));
        // Needs payInfo set before the callback fires; the event carries the order id so listeners
        // can match the payment.
        EventBus.getDefault().post(new WxPayEvent(fragment.payInfo.getOrderId()));
        // getActivity() is null once the fragment is detached, so a late response would throw
        // here. The page closes when the dialog does (WxWebFragment.onPaySuccessClosed).
        Navigator.showPayFragment(fragment.getActivity(), fragment.payInfo);
    }

    @Override
    public void onFail(ApiException error) {
        // The same dialog is shown whatever the error.
        Navigator.showFailDialog(fragment.getActivity());
    }
}
