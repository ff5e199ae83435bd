/*
 * Submit handler for the coupon dialog. It reads and trims the typed code, then sends a non-empty
 * code through PayApi.setExchange with a CouponRedeemCallback, which closes the dialog. Empty
 * input only shows a toast and leaves the dialog open.
 */
package com.jalrelor.turtlenew.module.coupon.dialog;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.util.ToastUtil;

class CouponSubmitListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        String code = input.getText().toString().trim();
        // Because of the trim, a code of only spaces counts as empty.
        if (ObjectUtils.isNotEmpty(code))
            PayApi.setExchange(code, new CouponRedeemCallback(this), this);
        else
            ToastUtil.show("兑换码为空");
    }

    CouponSubmitListener(CouponDialogFragment dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    final CouponDialogFragment dialog;
    final EditText input;
}
