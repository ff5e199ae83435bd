/*
 * Handles the reply to a coupon redemption. On success it toasts, posts the refresh string on the
 * default EventBus and dismisses the dialog. On failure it toasts the server's message and also
 * dismisses, so the dialog closes in both cases.
 */
package com.jalrelor.turtlenew.module.coupon.dialog;

import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.net.response.ApiResponse;
import com.jalrelor.turtlenew.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class CouponRedeemCallback extends BaseResultCallback<ApiResponse<Void>> {

    CouponRedeemCallback(CouponSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ApiResponse<Void> answer) {
        ToastUtil.show("兑换成功");
        // ask the coupon list to reload
        EventBus.getDefault().post("REFRESH_COUPONSWITCHFRAGMENT");
        parent.dialog.dismiss();
    }

    @Override
    public void onFail(ApiException exception) {
        ToastUtil.show(exception.getMsg());
        parent.dialog.dismiss();
    }

    final CouponSubmitListener parent;

}
