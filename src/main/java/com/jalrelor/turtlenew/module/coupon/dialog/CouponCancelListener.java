/*
 * Cancel-button handler for the coupon dialog; a click only dismisses the dialog fragment it was
 * built with.
 */
package com.jalrelor.turtlenew.module.coupon.dialog;

import android.view.View;

class CouponCancelListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    CouponCancelListener(CouponDialogFragment dialog) {
        this.dialog = dialog;
    }

    final CouponDialogFragment dialog;
}
