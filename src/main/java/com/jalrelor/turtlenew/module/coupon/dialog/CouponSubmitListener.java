package com.jalrelor.turtlenew.module.coupon.dialog;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrelor.turtlenew.api.PayApi;
import com.jalrelor.turtlenew.util.ToastUtil;

/**
 * OK button handler that validates the entered code before sending a redemption request.
 */
class CouponSubmitListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Surrounding whitespace is trimmed, so input of only spaces is treated as empty.
        String s = input.getText().toString().trim();
        // A request is sent only when this check passes; otherwise a toast is shown and the dialog
        // stays open.
        if (ObjectUtils.isNotEmpty(s))
            PayApi.setExchange(s, new CouponRedeemCallback(this), this);
        else
            ToastUtil.show("\u5151\u6362\u7801\u4E3A\u7A7A");
    }

    CouponSubmitListener(CouponDialogFragment dialog, EditText edittext) {
        this.dialog = dialog;
        input = edittext;
    }

    final CouponDialogFragment dialog;
    final EditText input;
}
